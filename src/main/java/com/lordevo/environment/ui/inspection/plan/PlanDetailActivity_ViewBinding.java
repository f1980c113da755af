/*
 * Connects a PlanDetailActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's fields. It also routes clicks on the time row and on
 * the landscape label to the activity's onViewClicked, passing the clicked view. unbind reverses
 * this by nulling the fields and removing both click listeners; it may run once, and a second call
 * throws IllegalStateException. The constructor needs the activity's content view already set,
 * because a missing or wrongly typed view makes the lookup throw.
 */
package com.lordevo.environment.ui.inspection.plan;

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

public class PlanDetailActivity_ViewBinding implements Unbinder {
  private PlanDetailActivity target;

  /**
   * Kept so unbind can remove the listener set on the time row.
   */
  private View llTimeView;

  private View tvLandscapeView;

  @UiThread
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanDetailActivity_ViewBinding(final PlanDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
    target.horizontalScrollview = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'horizontalScrollview'", TouchHorizontalScrollView.class);
    target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
    target.rcvTop = Utils.findRequiredViewAsType(source, R.id.rcv_top, "field 'rcvTop'", RecyclerView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", TouchRelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // The time row needs both a field and a click listener, so it is fetched as a plain View first
    // and cast afterwards.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'll_time' and method 'onViewClicked'");
    target.ll_time = Utils.castView(view, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    llTimeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread resets it, so a rapid
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both click targets share this handler, and the activity tells them apart by the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_landscape, "field 'tvLandscape' and method 'onViewClicked'");
    target.tvLandscape = Utils.castView(view, R.id.tv_landscape, "field 'tvLandscape'", TextView.class);
    tvLandscapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailActivity target = this.target;
    // Stops a second unbind from clearing fields of an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rcvRight = null;
    target.horizontalScrollview = null;
    target.rcvLeft = null;
    target.rcvTop = null;
    target.rlLeft = null;
    target.rlContent = null;
    target.ll_time = null;
    target.tv_time = null;
    target.tvLandscape = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which capture the activity.
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    tvLandscapeView.setOnClickListener(null);
    tvLandscapeView = null;
  }
}
