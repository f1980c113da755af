/*
 * Binds SinglePointDetailActivity's six view fields under a root view and attaches a debounced
 * listener forwarding to onViewClicked on five views. Two of those five are also fields, while
 * three are looked up only to carry a listener. Each clickable view is kept here so unbind, which
 * may run once, can null the six fields and then detach all five listeners.
 */
package com.lordevo.environment.ui.inspection.start_inspection.single_point_detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.norvabex.baselib.views.ImageTagLayout;

public class SinglePointDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null makes a second unbind throw.
   */
  private SinglePointDetailActivity target;

  /**
   * Saved clickable views, one per listener, used only by unbind.
   */
  private View tvPointName1View;

  private View tvFeedbackErrView;

  private View rlImgWjView;

  private View rlImgSiteView;

  private View rlVideoSiteView;

  @UiThread
  public SinglePointDetailActivity_ViewBinding(SinglePointDetailActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglePointDetailActivity_ViewBinding(final SinglePointDetailActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // A missing id or wrong class here raises an IllegalStateException naming the field and method
    // in the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_point_name1, "field 'tvPointName1' and method 'onViewClicked'");
    target.tvPointName1 = Utils.castView(view, R.id.tv_point_name1, "field 'tvPointName1'", TextView.class);
    tvPointName1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageTagLayout.class);
    target.tvPointName2 = Utils.findRequiredViewAsType(source, R.id.tv_point_name2, "field 'tvPointName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback_err, "field 'tvFeedbackErr' and method 'onViewClicked'");
    target.tvFeedbackErr = Utils.castView(view, R.id.tv_feedback_err, "field 'tvFeedbackErr'", TextView.class);
    tvFeedbackErrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method is bound for this id, so the lookup is untyped and nothing is written to the
    // activity; a missing view still fails.
    view = Utils.findRequiredView(source, R.id.rl_img_wj, "method 'onViewClicked'");
    rlImgWjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_img_site, "method 'onViewClicked'");
    rlImgSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_site, "method 'onViewClicked'");
    rlVideoSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglePointDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes the check above reject any repeated call.
    this.target = null;

    target.toolbar = null;
    target.tvPointName1 = null;
    target.tvUseTime = null;
    target.ivTag = null;
    target.tvPointName2 = null;
    target.tvFeedbackErr = null;

    // All five listeners are removed through the saved references, including the three on views
    // that never had a field.
    tvPointName1View.setOnClickListener(null);
    tvPointName1View = null;
    tvFeedbackErrView.setOnClickListener(null);
    tvFeedbackErrView = null;
    rlImgWjView.setOnClickListener(null);
    rlImgWjView = null;
    rlImgSiteView.setOnClickListener(null);
    rlImgSiteView = null;
    rlVideoSiteView.setOnClickListener(null);
    rlVideoSiteView = null;
  }
}
