/*
 * Wires INDayLogFragment's view fields and its click handler to the inflated layout, and clears
 * them again in unbind. The constructor looks up each required view by id and assigns it to the
 * fragment, and both tv_time and tv_dept_name route clicks to onViewClicked through a debouncing
 * listener.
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

public class INDayLogFragment_ViewBinding implements Unbinder {
  private INDayLogFragment target;

  private View tvTimeView;

  private View tvDeptNameView;

  @UiThread
  public INDayLogFragment_ViewBinding(final INDayLogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails at binding time rather than later.
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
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
    INDayLogFragment target = this.target;
    // A second unbind call throws; the first clears the fragment's view fields and detaches both
    // click listeners so the views no longer reach the fragment.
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
