/*
 * Connects INCompanyImagePointActivity's five view fields to its layout and sends clicks on the
 * landscape text view to onViewClicked(). The constructor that takes a source view does the
 * lookups and throws if a required id is missing or has the wrong type. The one-argument form
 * searches the window's decor view. unbind sets the fields to null, removes the listener through
 * the separately kept view, and throws if called twice.
 */
package com.lordevo.environment.ui.inspection.landscape_company_image_point;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.lordevo.environment.views.INCompanyImagePointTagLayout;

public class INCompanyImagePointActivity_ViewBinding implements Unbinder {
  private INCompanyImagePointActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been set to null.
   */
  private View viewTvLandscape;

  @UiThread
  public INCompanyImagePointActivity_ViewBinding(INCompanyImagePointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INCompanyImagePointActivity_ViewBinding(final INCompanyImagePointActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    target.rl_image_list = Utils.findRequiredViewAsType(source, R.id.rl_image_list, "field 'rl_image_list'", RelativeLayout.class);
    target.imageTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'imageTag'", INCompanyImagePointTagLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_landscape, "field 'tvLandscape' and method 'onViewClicked'");
    target.tvLandscape = Utils.castView(view, R.id.tv_landscape, "field 'tvLandscape'", TextView.class);
    viewTvLandscape = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The target method takes no argument, so the clicked view is dropped here; only this one
        // view is routed to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    INCompanyImagePointActivity target = this.target;
    // A null target means unbind already ran; the exception stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvImage = null;
    target.rl_image_list = null;
    target.imageTag = null;
    target.tvLandscape = null;

    // The listener is removed through the stored view, since the activity's field was cleared just
    // above.
    viewTvLandscape.setOnClickListener(null);
    viewTvLandscape = null;
  }
}
