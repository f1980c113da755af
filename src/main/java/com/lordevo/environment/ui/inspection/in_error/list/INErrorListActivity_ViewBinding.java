/*
 * Binds INErrorListActivity's fields to views in a layout and routes clicks on the start-date,
 * end-date and status labels to its onViewClicked. The constructor does every lookup and listener
 * setup, and unbind reverses them. The three clickable views are kept in fields so unbind can
 * still remove their listeners after the activity's fields are cleared.
 */
package com.lordevo.environment.ui.inspection.in_error.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class INErrorListActivity_ViewBinding implements Unbinder {
  private INErrorListActivity target;

  private View startTimeView;

  private View endTimeView;

  private View statusView;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set when this runs.
   */
  @UiThread
  public INErrorListActivity_ViewBinding(INErrorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INErrorListActivity_ViewBinding(final INErrorListActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired and castView helpers throw with the quoted field description when the id is
    // absent or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_title, rcvList and refreshlayout are bound without click handlers.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INErrorListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvStatus = null;
    target.tv_title = null;
    target.rcvList = null;
    target.refreshlayout = null;

    // Listeners are removed through the saved views, because the target's fields are already null
    // at this point.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    statusView.setOnClickListener(null);
    statusView = null;
  }
}
