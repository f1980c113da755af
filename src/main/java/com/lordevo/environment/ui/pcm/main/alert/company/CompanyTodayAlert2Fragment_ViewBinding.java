/*
 * Connects CompanyTodayAlert2Fragment to its layout: the constructor looks up each bound view in
 * source, stores it in the fragment's fields, and attaches debouncing click listeners to
 * ll_line_name and ll_state that forward to onViewClicked. unbind reverses this by clearing the
 * fragment fields and detaching both listeners, and throws if called a second time.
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

public class CompanyTodayAlert2Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private CompanyTodayAlert2Fragment target;

  /**
   * Kept only so that unbind can detach the click listener again.
   */
  private View lineNameClickView;

  private View stateClickView;

  @UiThread
  public CompanyTodayAlert2Fragment_ViewBinding(final CompanyTodayAlert2Fragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing from source or has the wrong type; the description
    // string names the field in that error.
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.rg_level = Utils.findRequiredViewAsType(source, R.id.rg_level, "field 'rg_level'", RadioGroup.class);
    target.rb_level1 = Utils.findRequiredViewAsType(source, R.id.rb_level1, "field 'rb_level1'", RadioButton.class);
    target.rb_level2 = Utils.findRequiredViewAsType(source, R.id.rb_level2, "field 'rb_level2'", RadioButton.class);
    target.rg_status = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rg_status'", RadioGroup.class);
    target.rb_status_1 = Utils.findRequiredViewAsType(source, R.id.rb_status_1, "field 'rb_status_1'", RadioButton.class);
    target.rb_status_2 = Utils.findRequiredViewAsType(source, R.id.rb_status_2, "field 'rb_status_2'", RadioButton.class);
    target.rb_status_3 = Utils.findRequiredViewAsType(source, R.id.rb_status_3, "field 'rb_status_3'", RadioButton.class);
    // One lookup serves both the ll_line_name field and the click binding; castView then checks
    // that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_line_name, "field 'll_line_name' and method 'onViewClicked'");
    target.ll_line_name = Utils.castView(view, R.id.ll_line_name, "field 'll_line_name'", LinearLayout.class);
    lineNameClickView = view;
    // The debouncing listener ignores clicks that follow another click too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_3_select = Utils.findRequiredViewAsType(source, R.id.ll_3_select, "field 'll_3_select'", LinearLayout.class);
    target.view_line_name = Utils.findRequiredView(source, R.id.view_line_name, "field 'view_line_name'");
    // ll_state has no field in the fragment, only a click binding.
    view = Utils.findRequiredView(source, R.id.ll_state, "method 'onViewClicked'");
    stateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyTodayAlert2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
    target.refreshlayout = null;
    target.tvLineName = null;
    target.tv_state = null;
    target.rg_level = null;
    target.rb_level1 = null;
    target.rb_level2 = null;
    target.rg_status = null;
    target.rb_status_1 = null;
    target.rb_status_2 = null;
    target.rb_status_3 = null;
    target.ll_line_name = null;
    target.ll_3_select = null;
    target.view_line_name = null;

    // Removing the listeners stops the views from holding on to this binding's target.
    lineNameClickView.setOnClickListener(null);
    lineNameClickView = null;
    stateClickView.setOnClickListener(null);
    stateClickView = null;
  }
}
