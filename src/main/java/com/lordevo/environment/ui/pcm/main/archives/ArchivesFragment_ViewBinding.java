/*
 * Binds ArchivesFragment's three radio buttons, radio group, member info icon, pager and toolbar
 * by id inside the source view, casting each to its field type, and unbind sets them all back to
 * null. A missing required view makes the constructor fail.
 */
package com.lordevo.environment.ui.pcm.main.archives;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class ArchivesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind is detected.
   */
  private ArchivesFragment target;

  @UiThread
  public ArchivesFragment_ViewBinding(ArchivesFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the given class under that id in the layout passed as
    // source, or it throws.
    target.rbControlLine = Utils.findRequiredViewAsType(source, R.id.rb_control_line, "field 'rbControlLine'", RadioButton.class);
    target.rbProductLine = Utils.findRequiredViewAsType(source, R.id.rb_product_line, "field 'rbProductLine'", RadioButton.class);
    target.rbProject = Utils.findRequiredViewAsType(source, R.id.rb_project, "field 'rbProject'", RadioButton.class);
    target.rgCP = Utils.findRequiredViewAsType(source, R.id.rg_c_p, "field 'rgCP'", RadioGroup.class);
    target.iv_member_info_archives = Utils.findRequiredViewAsType(source, R.id.iv_member_info_archives, "field 'iv_member_info_archives'", ImageView.class);
    target.vpArchives = Utils.findRequiredViewAsType(source, R.id.vp_archives, "field 'vpArchives'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArchivesFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why ArchivesFragment checks
    // vpArchives for null in its radio listener.
    target.rbControlLine = null;
    target.rbProductLine = null;
    target.rbProject = null;
    target.rgCP = null;
    target.iv_member_info_archives = null;
    target.vpArchives = null;
    target.toolbar = null;
  }
}
