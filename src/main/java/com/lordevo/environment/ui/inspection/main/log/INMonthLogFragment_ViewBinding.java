/*
 * Connects INMonthLogFragment to its inflated layout through ButterKnife's Unbinder contract. The
 * constructor finds the list, the refresh layout, the time label and the department label inside
 * the given root view and stores them in the fragment's fields. It routes debounced clicks on both
 * labels to the fragment's single onViewClicked(View) handler. unbind() reverses this: it nulls
 * the fragment's fields and detaches both click listeners.
 */
package com.lordevo.environment.ui.inspection.main.log;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class INMonthLogFragment_ViewBinding implements Unbinder {
  private INMonthLogFragment target;

  private View tvDeptNameView;

  private View tvTimeView;

  @UiThread
  public INMonthLogFragment_ViewBinding(final INMonthLogFragment target, View source) {
    this.target = target;

    View view;
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // The time label is kept here as tvTimeView because unbind() nulls the fragment's own field
    // before it detaches the listener. Without this copy, the listener could no longer be removed.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    // Both labels forward to the same onViewClicked(View). Passing the clicked view is the only
    // way the handler can tell the time label from the department label.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dept_name, "field 'tv_dept_name' and method 'onViewClicked'");
    target.tv_dept_name = Utils.castView(view, R.id.tv_dept_name, "field 'tv_dept_name'", TextView.class);
    tvDeptNameView = view;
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
    INMonthLogFragment target = this.target;
    // Clearing target right after this check makes unbind single-use. A second call sees null and
    // throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_list = null;
    target.refreshlayout = null;
    target.tv_time = null;
    target.tv_dept_name = null;

    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvDeptNameView.setOnClickListener(null);
    tvDeptNameView = null;
  }
}
