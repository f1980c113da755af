/*
 * Binds INPersonPlanFragment's list, refresh layout, time row and time label from the root view
 * into the fragment's fields. It forwards debounced clicks on the time row to onViewClicked(View).
 * unbind() clears the four fields and the time row's listener, and it throws IllegalStateException
 * if called again.
 */
package com.lordevo.environment.ui.inspection.main.plan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class INPersonPlanFragment_ViewBinding implements Unbinder {
  private INPersonPlanFragment target;

  private View rlTimeView;

  @UiThread
  public INPersonPlanFragment_ViewBinding(final INPersonPlanFragment target, View source) {
    this.target = target;

    View view;
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // The time row is stored in the fragment and also kept here as rlTimeView. unbind() nulls the
    // fragment's field before it detaches the listener, so this copy is needed to remove it.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rl_time' and method 'onViewClicked'");
    target.rl_time = Utils.castView(view, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_time only displays the chosen range, so it is bound without any click handler.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INPersonPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
    target.refreshlayout = null;
    target.rl_time = null;
    target.tv_time = null;

    // Listeners are detached after the fragment's fields are cleared, which works only because
    // rlTimeView still holds the view.
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
  }
}
