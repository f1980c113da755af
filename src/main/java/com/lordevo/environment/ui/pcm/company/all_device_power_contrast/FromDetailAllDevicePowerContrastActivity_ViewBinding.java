/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor looks
 * up each required view by id, casts it to the field's type and stores it in the activity. It
 * attaches debouncing listeners to the line name and the three group headers, all routed to
 * onViewClicked. unbind reverses this, nulling the fields and detaching the listeners, and a
 * second call throws.
 */
package com.lordevo.environment.ui.pcm.company.all_device_power_contrast;

import android.view.View;
import android.widget.ImageView;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FromDetailAllDevicePowerContrastActivity_ViewBinding implements Unbinder {
  private FromDetailAllDevicePowerContrastActivity target;

  private View lineNameView;

  private View allWorkshopView;

  private View allProducingView;

  private View allControlView;

  @UiThread
  public FromDetailAllDevicePowerContrastActivity_ViewBinding(
      FromDetailAllDevicePowerContrastActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FromDetailAllDevicePowerContrastActivity_ViewBinding(
      final FromDetailAllDevicePowerContrastActivity target, View source) {
    this.target = target;

    // Reused for each click source. The four click views are also kept in fields so that unbind
    // can detach their listeners.
    View view;
    // Each lookup fails when the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.rcv_list_ws = Utils.findRequiredViewAsType(source, R.id.rcv_list_ws, "field 'rcv_list_ws'", RecyclerView.class);
    target.rcv_list_c = Utils.findRequiredViewAsType(source, R.id.rcv_list_c, "field 'rcv_list_c'", RecyclerView.class);
    target.rcv_list_z = Utils.findRequiredViewAsType(source, R.id.rcv_list_z, "field 'rcv_list_z'", RecyclerView.class);
    target.chart_power = Utils.findRequiredViewAsType(source, R.id.chart_power, "field 'chart_power'", LineChart.class);
    target.iv_all_ws = Utils.findRequiredViewAsType(source, R.id.iv_all_ws, "field 'iv_all_ws'", ImageView.class);
    target.ivAllC = Utils.findRequiredViewAsType(source, R.id.iv_all_c, "field 'ivAllC'", ImageView.class);
    target.ivAllZ = Utils.findRequiredViewAsType(source, R.id.iv_all_z, "field 'ivAllZ'", ImageView.class);
    target.ll_ws = Utils.findRequiredViewAsType(source, R.id.ll_ws, "field 'll_ws'", LinearLayout.class);
    // The line name view is both a bound field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_line_name, "field 'tv_line_name' and method 'onViewClicked'");
    target.tv_line_name = Utils.castView(view, R.id.tv_line_name, "field 'tv_line_name'", TextView.class);
    lineNameView = view;
    // A debouncing listener passes the tapped view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_ws, "method 'onViewClicked'");
    allWorkshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_c, "method 'onViewClicked'");
    allProducingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_z, "method 'onViewClicked'");
    allControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears target first, so a repeated call hits the check and throws instead of nulling the
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    FromDetailAllDevicePowerContrastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refreshlayout = null;
    target.rcv_list_ws = null;
    target.rcv_list_c = null;
    target.rcv_list_z = null;
    target.chart_power = null;
    target.iv_all_ws = null;
    target.ivAllC = null;
    target.ivAllZ = null;
    target.ll_ws = null;
    target.tv_line_name = null;

    // Detaching the listeners drops their references to the activity once the views are released.
    lineNameView.setOnClickListener(null);
    lineNameView = null;
    allWorkshopView.setOnClickListener(null);
    allWorkshopView = null;
    allProducingView.setOnClickListener(null);
    allProducingView = null;
    allControlView.setOnClickListener(null);
    allControlView = null;
  }
}
