/*
 * Wires views from a layout root into CompanyTodayAlertFragment's fields and routes taps on three
 * header rows to its onViewClicked(View), then undoes all of it in unbind. The constructor runs on
 * the UI thread with the layout root as source. Every lookup is required, so a missing id or a
 * wrong widget type fails at bind time rather than later. The three clickable views are also kept
 * here, so unbind can detach their listeners after the target's fields are cleared.
 */
package com.lordevo.environment.ui.pcm.main.alert.company;

import android.view.View;
import android.widget.LinearLayout;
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

public class CompanyTodayAlertFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind and null afterwards, which is how a second unbind is detected.
   */
  private CompanyTodayAlertFragment target;

  /**
   * Held only so unbind can remove its click listener; the time and alert-type rows below have no
   * field on the target at all.
   */
  private View llLineNameView;

  private View llTimeDurationView;

  private View llAlertTypeView;

  @UiThread
  public CompanyTodayAlertFragment_ViewBinding(final CompanyTodayAlertFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text only feeds the error message thrown when the id is absent or the view has
    // another type.
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    target.tv_alert_type = Utils.findRequiredViewAsType(source, R.id.tv_alert_type, "field 'tv_alert_type'", TextView.class);
    target.tv_time_duration = Utils.findRequiredViewAsType(source, R.id.tv_time_duration, "field 'tv_time_duration'", TextView.class);
    target.rg_status = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rg_status'", RadioGroup.class);
    target.rb_status_1 = Utils.findRequiredViewAsType(source, R.id.rb_status_1, "field 'rb_status_1'", RadioButton.class);
    target.rb_status_2 = Utils.findRequiredViewAsType(source, R.id.rb_status_2, "field 'rb_status_2'", RadioButton.class);
    target.rb_status_3 = Utils.findRequiredViewAsType(source, R.id.rb_status_3, "field 'rb_status_3'", RadioButton.class);
    // Looked up once and reused for both the field and the listener, so the field and the
    // clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.ll_line_name, "field 'll_line_name' and method 'onViewClicked'");
    target.ll_line_name = Utils.castView(view, R.id.ll_line_name, "field 'll_line_name'", LinearLayout.class);
    llLineNameView = view;
    // The debouncing listener drops further taps until the main thread has processed the first, so
    // a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three rows pass the tapped view, so the fragment tells them apart by its id.
        target.onViewClicked(v);
      }
    });
    target.ll_3_select = Utils.findRequiredViewAsType(source, R.id.ll_3_select, "field 'll_3_select'", LinearLayout.class);
    target.view_line_name = Utils.findRequiredView(source, R.id.view_line_name, "field 'view_line_name'");
    view = Utils.findRequiredView(source, R.id.ll_time_duration, "method 'onViewClicked'");
    llTimeDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alert_type, "method 'onViewClicked'");
    llAlertTypeView = view;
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
    CompanyTodayAlertFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
    target.refreshlayout = null;
    target.tvLineName = null;
    target.tv_alert_type = null;
    target.tv_time_duration = null;
    target.rg_status = null;
    target.rb_status_1 = null;
    target.rb_status_2 = null;
    target.rb_status_3 = null;
    target.ll_line_name = null;
    target.ll_3_select = null;
    target.view_line_name = null;

    // Clearing the listeners drops their references to the fragment, which each one captured as
    // target.
    llLineNameView.setOnClickListener(null);
    llLineNameView = null;
    llTimeDurationView.setOnClickListener(null);
    llTimeDurationView = null;
    llAlertTypeView.setOnClickListener(null);
    llAlertTypeView = null;
  }
}
