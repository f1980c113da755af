package com.lordevo.environment.ui.inspection.progress_state.detail;

import android.view.View;
import android.widget.LinearLayout;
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
import com.lordevo.environment.views.TouchHorizontalScrollView;
import com.lordevo.environment.views.TouchRelativeLayout;

/**
 * ButterKnife binding. Every lookup is required, so a missing id in the layout throws at bind
 * time.
 */
public class INStateTableActivity_ViewBinding implements Unbinder {
  private INStateTableActivity activity;

  private View landscapeView;

  private View planView;

  @UiThread
  public INStateTableActivity_ViewBinding(INStateTableActivity activity) {
    // Uses the window's decor view as the root for all lookups.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public INStateTableActivity_ViewBinding(final INStateTableActivity activity, View source) {
    this.activity = activity;

    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_landscape, "field 'tvLandscape' and method 'onViewClicked'");
    activity.tvLandscape = Utils.castView(view, R.id.tv_landscape, "field 'tvLandscape'", TextView.class);
    // The reference is kept so unbind can detach this listener.
    landscapeView = view;
    // The debounced listener ignores rapid repeat clicks. Both clickable views route to
    // onViewClicked, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_plan, "field 'llPlan' and method 'onViewClicked'");
    activity.llPlan = Utils.castView(view, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    planView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.llXT = Utils.findRequiredViewAsType(source, R.id.ll_x_t, "field 'llXT'", LinearLayout.class);
    activity.rcvTop = Utils.findRequiredViewAsType(source, R.id.rcv_top, "field 'rcvTop'", RecyclerView.class);
    activity.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
    activity.horizontalScrollview = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'horizontalScrollview'", TouchHorizontalScrollView.class);
    activity.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
    activity.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", TouchRelativeLayout.class);
    activity.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INStateTableActivity activity = this.activity;
    // A second unbind throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tvTitle = null;
    activity.tvLandscape = null;
    activity.toolbar = null;
    activity.tvPlan = null;
    activity.llPlan = null;
    activity.llXT = null;
    activity.rcvTop = null;
    activity.rcvRight = null;
    activity.horizontalScrollview = null;
    activity.rcvLeft = null;
    activity.rlLeft = null;
    activity.rlContent = null;

    // Detaching the listeners drops the views' references to the activity.
    landscapeView.setOnClickListener(null);
    landscapeView = null;
    planView.setOnClickListener(null);
    planView = null;
  }
}
