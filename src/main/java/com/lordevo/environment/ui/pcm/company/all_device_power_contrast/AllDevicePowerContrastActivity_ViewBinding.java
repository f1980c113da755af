/*
 * Binds the views of AllDevicePowerContrastActivity's layout into the activity's fields and routes
 * taps on five container views to its onViewClicked through ButterKnife. A binding is made once,
 * after the activity's layout is in place. unbind then clears every bound field and listener, and
 * may be called only once.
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

public class AllDevicePowerContrastActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a cleared binding.
   */
  private AllDevicePowerContrastActivity target;

  /**
   * The click-wired views are kept only here, not on the activity, so that unbind can detach their
   * listeners.
   */
  private View viewLineName;

  private View viewDay;

  private View viewAllWs;

  private View viewAllC;

  private View viewAllZ;

  @UiThread
  public AllDevicePowerContrastActivity_ViewBinding(AllDevicePowerContrastActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllDevicePowerContrastActivity_ViewBinding(final AllDevicePowerContrastActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type; the quoted
    // string only names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.rcv_list_ws = Utils.findRequiredViewAsType(source, R.id.rcv_list_ws, "field 'rcv_list_ws'", RecyclerView.class);
    target.rcv_list_c = Utils.findRequiredViewAsType(source, R.id.rcv_list_c, "field 'rcv_list_c'", RecyclerView.class);
    target.rcv_list_z = Utils.findRequiredViewAsType(source, R.id.rcv_list_z, "field 'rcv_list_z'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.chart_power = Utils.findRequiredViewAsType(source, R.id.chart_power, "field 'chart_power'", LineChart.class);
    target.iv_all_ws = Utils.findRequiredViewAsType(source, R.id.iv_all_ws, "field 'iv_all_ws'", ImageView.class);
    target.ivAllC = Utils.findRequiredViewAsType(source, R.id.iv_all_c, "field 'ivAllC'", ImageView.class);
    target.ivAllZ = Utils.findRequiredViewAsType(source, R.id.iv_all_z, "field 'ivAllZ'", ImageView.class);
    target.ll_ws = Utils.findRequiredViewAsType(source, R.id.ll_ws, "field 'll_ws'", LinearLayout.class);
    target.tv_line_name = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tv_line_name'", TextView.class);
    // The five containers from here on get click handling but are not stored on the activity;
    // their listeners drop rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.ll_line_name, "method 'onViewClicked'");
    viewLineName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five containers share this one handler, so onViewClicked must tell them apart by the
        // clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day, "method 'onViewClicked'");
    viewDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_ws, "method 'onViewClicked'");
    viewAllWs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_c, "method 'onViewClicked'");
    viewAllC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_z, "method 'onViewClicked'");
    viewAllZ = view;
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
    AllDevicePowerContrastActivity target = this.target;
    // Fails fast on a second unbind instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views that belong to a discarded layout.
    target.toolbar = null;
    target.refreshlayout = null;
    target.rcv_list_ws = null;
    target.rcv_list_c = null;
    target.rcv_list_z = null;
    target.tv_name = null;
    target.tv_day = null;
    target.chart_power = null;
    target.iv_all_ws = null;
    target.ivAllC = null;
    target.ivAllZ = null;
    target.ll_ws = null;
    target.tv_line_name = null;

    // The anonymous listeners capture the activity, so they are removed before the views are
    // dropped; otherwise the views would keep the activity reachable.
    viewLineName.setOnClickListener(null);
    viewLineName = null;
    viewDay.setOnClickListener(null);
    viewDay = null;
    viewAllWs.setOnClickListener(null);
    viewAllWs = null;
    viewAllC.setOnClickListener(null);
    viewAllC = null;
    viewAllZ.setOnClickListener(null);
    viewAllZ = null;
  }
}
