/*
 * Binds the landscape activity's view fields by finding each view by id under a root view and
 * assigning it directly, and unbind clears them again. The one-argument constructor uses the
 * window's decor view as that root, so the content view must already be set.
 */
package com.lordevo.environment.ui.inspection.log_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.lordevo.environment.views.TouchHorizontalScrollView;
import com.lordevo.environment.views.TouchRelativeLayout;

public class LandscapeMonthLogDetailActivity_ViewBinding implements Unbinder {
  private LandscapeMonthLogDetailActivity target;

  @UiThread
  public LandscapeMonthLogDetailActivity_ViewBinding(LandscapeMonthLogDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandscapeMonthLogDetailActivity_ViewBinding(LandscapeMonthLogDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has a
    // different type, so a layout missing any of these ids cannot bind.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
    target.horizontalScrollview = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'horizontalScrollview'", TouchHorizontalScrollView.class);
    target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", TouchRelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandscapeMonthLogDetailActivity target = this.target;
    // A second unbind throws rather than nulling the fields twice. Clearing target first marks the
    // binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvRight = null;
    target.horizontalScrollview = null;
    target.rcvLeft = null;
    target.ll_top = null;
    target.tv_title = null;
    target.rlLeft = null;
    target.rlContent = null;
  }
}
