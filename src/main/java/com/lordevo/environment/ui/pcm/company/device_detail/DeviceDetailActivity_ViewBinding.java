/*
 * Connects DeviceDetailActivity's annotated fields to views found in a layout, and routes clicks
 * from four of those views into its onViewClicked. The constructor looks up every required view
 * and sets the fields and click listeners. unbind then nulls those fields, detaches the listeners,
 * and can run only once per binding.
 */
package com.lordevo.environment.ui.pcm.company.device_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds the target activity and the four clickable views, so that unbind can later detach their
 * listeners.
 */
public class DeviceDetailActivity_ViewBinding implements Unbinder {
  private DeviceDetailActivity target;

  private View monthView;

  private View seeMoreView;

  private View powerDayView;

  private View timeView;

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    // With no source view given, the window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing or the
    // view has the wrong type, so a layout change breaks the screen here, at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rcv_time_list = Utils.findRequiredViewAsType(source, R.id.rcv_time_list, "field 'rcv_time_list'", RecyclerView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tv_no_time = Utils.findRequiredViewAsType(source, R.id.tv_no_time, "field 'tv_no_time'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    // A view that is both a field and a click target is first found as a plain View, then cast for
    // the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onViewClicked'");
    target.llMonth = Utils.castView(view, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    monthView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, so a
    // double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_see_more_jl, "field 'll_see_more_jl' and method 'onViewClicked'");
    target.ll_see_more_jl = Utils.castView(view, R.id.ll_see_more_jl, "field 'll_see_more_jl'", LinearLayout.class);
    seeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartDay = Utils.findRequiredViewAsType(source, R.id.tv_start_day, "field 'tvStartDay'", TextView.class);
    target.tvEndDay = Utils.findRequiredViewAsType(source, R.id.tv_end_day, "field 'tvEndDay'", TextView.class);
    target.chartTime = Utils.findRequiredViewAsType(source, R.id.chart_time, "field 'chartTime'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tv_power_day, "field 'tvPowerDay' and method 'onViewClicked'");
    target.tvPowerDay = Utils.castView(view, R.id.tv_power_day, "field 'tvPowerDay'", TextView.class);
    powerDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_ed_power = Utils.findRequiredViewAsType(source, R.id.tv_ed_power, "field 'tv_ed_power'", TextView.class);
    target.chart_power_history = Utils.findRequiredViewAsType(source, R.id.chart_power_history, "field 'chart_power_history'", LineChart.class);
    // ll_time has no field in the activity and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    timeView = view;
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
    DeviceDetailActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_name = null;
    target.rcv_time_list = null;
    target.tvMonth = null;
    target.tv_no_time = null;
    target.tvStatus = null;
    target.tvCurrent = null;
    target.tvPower = null;
    target.tvQuantity = null;
    target.llMonth = null;
    target.ll_see_more_jl = null;
    target.tvStartDay = null;
    target.tvEndDay = null;
    target.chartTime = null;
    target.tvPowerDay = null;
    target.tv_ed_power = null;
    target.chart_power_history = null;

    // Listeners are removed before the stored views are dropped, so they no longer refer back to
    // the activity.
    monthView.setOnClickListener(null);
    monthView = null;
    seeMoreView.setOnClickListener(null);
    seeMoreView = null;
    powerDayView.setOnClickListener(null);
    powerDayView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
