/*
 * Connects one fragment's layout to its code by filling its view fields and routing taps on five
 * layouts to a single onViewClicked handler. Construction runs on the UI thread, resolves every id
 * in turn and registers debounced listeners. The clickable views are remembered in this object.
 * unbind clears the fragment's fields and detaches every stored listener, and it refuses a second
 * call.
 */
package com.lordevo.environment.ui.pcm.main.alert.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class CompanyHistoryAlertFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private CompanyHistoryAlertFragment target;

  /**
   * One field per clickable layout. Three of them (ll_time_duration, ll_alert_type, ll_time) have
   * no fragment field, so only these references let unbind reach their listeners.
   */
  private View llLineNameView;

  private View llYsTimeView;

  private View llTimeDurationView;

  private View llAlertTypeView;

  private View llTimeView;

  /**
   * Each lookup throws IllegalStateException when the id is absent or has an unexpected type. The
   * quoted text names the field or method for the error, and later bindings are skipped.
   */
  @UiThread
  public CompanyHistoryAlertFragment_ViewBinding(final CompanyHistoryAlertFragment target,
      View source) {
    this.target = target;

    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.rcvListYS = Utils.findRequiredViewAsType(source, R.id.rcv_list_ys, "field 'rcvListYS'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tv_alert_type = Utils.findRequiredViewAsType(source, R.id.tv_alert_type, "field 'tv_alert_type'", TextView.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    target.tv_time_duration = Utils.findRequiredViewAsType(source, R.id.tv_time_duration, "field 'tv_time_duration'", TextView.class);
    target.rg_status = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rg_status'", RadioGroup.class);
    target.rb_status_1 = Utils.findRequiredViewAsType(source, R.id.rb_status_1, "field 'rb_status_1'", RadioButton.class);
    target.rb_status_2 = Utils.findRequiredViewAsType(source, R.id.rb_status_2, "field 'rb_status_2'", RadioButton.class);
    target.rb_status_4 = Utils.findRequiredViewAsType(source, R.id.rb_status_4, "field 'rb_status_4'", RadioButton.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvTimeStartYs = Utils.findRequiredViewAsType(source, R.id.tv_time_start_ys, "field 'tvTimeStartYs'", TextView.class);
    target.tvTimeEndYs = Utils.findRequiredViewAsType(source, R.id.tv_time_end_ys, "field 'tvTimeEndYs'", TextView.class);
    // A single local is reused for each clickable layout; its current value is copied into the
    // matching field before being overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_line_name, "field 'll_line_name' and method 'onViewClicked'");
    target.ll_line_name = Utils.castView(view, R.id.ll_line_name, "field 'll_line_name'", LinearLayout.class);
    llLineNameView = view;
    // Taps are debounced so quick repeats collapse into one call. onViewClicked receives the
    // tapped view and must branch on it, because all five layouts use the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Left as a plain View, so no type check applies to this id.
    target.view_line_name = Utils.findRequiredView(source, R.id.view_line_name, "field 'view_line_name'");
    target.ll_3_select = Utils.findRequiredViewAsType(source, R.id.ll_3_select, "field 'll_3_select'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ys_time, "field 'll_ys_time' and method 'onViewClicked'");
    target.ll_ys_time = Utils.castView(view, R.id.ll_ys_time, "field 'll_ys_time'", LinearLayout.class);
    llYsTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
    // Used only for its click; the fragment holds no reference to this layout.
    view = Utils.findRequiredView(source, R.id.ll_time_duration, "method 'onViewClicked'");
    llTimeDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alert_type, "method 'onViewClicked'");
    llAlertTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if called twice. Overrides must call super per CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyHistoryAlertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's bound fields become null, so any fragment code that runs after unbind must
    // not dereference them.
    target.rcvList = null;
    target.rcvListYS = null;
    target.refreshlayout = null;
    target.tv_alert_type = null;
    target.tvLineName = null;
    target.tv_time_duration = null;
    target.rg_status = null;
    target.rb_status_1 = null;
    target.rb_status_2 = null;
    target.rb_status_4 = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvTimeStartYs = null;
    target.tvTimeEndYs = null;
    target.ll_line_name = null;
    target.view_line_name = null;
    target.ll_3_select = null;
    target.ll_ys_time = null;
    target.rl_list = null;

    // Every listener captures the fragment, so detaching them stops the views from keeping it
    // reachable once the fragment is done with them.
    llLineNameView.setOnClickListener(null);
    llLineNameView = null;
    llYsTimeView.setOnClickListener(null);
    llYsTimeView = null;
    llTimeDurationView.setOnClickListener(null);
    llTimeDurationView = null;
    llAlertTypeView.setOnClickListener(null);
    llAlertTypeView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
