/*
 * Connects the fragment's annotated fields to views found in the inflated layout and sends clicks
 * on the line-name and time rows to onViewClicked. The constructor does all binding at once, and
 * unbind reverses it by nulling every field and detaching both click listeners, which needs the
 * two row views kept in fields here.
 */
package com.lordevo.environment.ui.pcm.main.report;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AdvanceReportFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there to reject a second call.
   */
  private AdvanceReportFragment target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View lineNameView;

  private View timeView;

  @UiThread
  public AdvanceReportFragment_ViewBinding(final AdvanceReportFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or of the wrong type; the quoted text names the field
    // in that error.
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.rg_status = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rg_status'", RadioGroup.class);
    target.rb_status_1 = Utils.findRequiredViewAsType(source, R.id.rb_status_1, "field 'rb_status_1'", RadioButton.class);
    target.rb_status_2 = Utils.findRequiredViewAsType(source, R.id.rb_status_2, "field 'rb_status_2'", RadioButton.class);
    target.rb_status_3 = Utils.findRequiredViewAsType(source, R.id.rb_status_3, "field 'rb_status_3'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_line_name, "method 'onViewClicked'");
    lineNameView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The same variable is reused for the second row, so it is saved in timeView first.
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceReportFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
    target.refreshlayout = null;
    target.tvLineName = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.rg_status = null;
    target.rb_status_1 = null;
    target.rb_status_2 = null;
    target.rb_status_3 = null;

    // Removing the listeners drops the anonymous classes that hold the fragment.
    lineNameView.setOnClickListener(null);
    lineNameView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
