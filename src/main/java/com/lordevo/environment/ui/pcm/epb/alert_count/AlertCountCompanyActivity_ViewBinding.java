/*
 * Binds the activity's fields to views looked up by id, and sends clicks on the area, time and
 * sort rows to onViewClicked. It keeps those three clickable views so unbind can remove their
 * listeners. unbind clears every bound field and can run only once.
 */
package com.lordevo.environment.ui.pcm.epb.alert_count;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AlertCountCompanyActivity_ViewBinding implements Unbinder {
  private AlertCountCompanyActivity target;

  private View areaView;
  private View timeView;
  private View upLowView;

  @UiThread
  public AlertCountCompanyActivity_ViewBinding(AlertCountCompanyActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertCountCompanyActivity_ViewBinding(final AlertCountCompanyActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing, or of the wrong type, makes the lookup throw instead of
    // leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivDown1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'ivDown1'", ImageView.class);
    // The same view is stored as the field and in areaView, so unbind can still reach it after
    // clearing the field.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    areaView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUpLow = Utils.findRequiredViewAsType(source, R.id.tv_up_low, "field 'tvUpLow'", TextView.class);
    target.ivDown3 = Utils.findRequiredViewAsType(source, R.id.iv_down3, "field 'ivDown3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_up_low, "field 'llUpLow' and method 'onViewClicked'");
    target.llUpLow = Utils.castView(view, R.id.ll_up_low, "field 'llUpLow'", LinearLayout.class);
    upLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertCountCompanyActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity once unbinding starts.
    this.target = null;

    target.toolbar = null;
    target.tvArea = null;
    target.ivDown1 = null;
    target.llArea = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.llTime = null;
    target.tvUpLow = null;
    target.ivDown3 = null;
    target.llUpLow = null;
    target.rcvList = null;
    target.refreshlayout = null;

    // Removing the listeners stops the views' anonymous listeners from holding this binding and
    // its target.
    areaView.setOnClickListener(null);
    areaView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    upLowView.setOnClickListener(null);
    upLowView = null;
  }
}
