/*
 * Binds the activity's toolbar, thumbnail list and plan tag view by id, and clears those fields
 * again on unbind.
 */
package com.lordevo.environment.ui.inspection.landscape_company_image_point;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.lordevo.environment.views.INCompanyImagePointTagLayout;

public class INLandscapeCompanyImagePointActivity_ViewBinding implements Unbinder {
  private INLandscapeCompanyImagePointActivity target;

  @UiThread
  public INLandscapeCompanyImagePointActivity_ViewBinding(INLandscapeCompanyImagePointActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INLandscapeCompanyImagePointActivity_ViewBinding(INLandscapeCompanyImagePointActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    target.imageTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'imageTag'", INCompanyImagePointTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INLandscapeCompanyImagePointActivity target = this.target;
    // Calling unbind a second time throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvImage = null;
    target.imageTag = null;
  }
}
