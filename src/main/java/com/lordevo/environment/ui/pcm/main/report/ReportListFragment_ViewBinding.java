/*
 * Binds the report tab host's radio buttons, radio group, action text and pager into
 * ReportListFragment's fields, and sends taps on the action text and the member info icon to its
 * onViewClicked method. Each lookup throws if the layout lacks the id or the view has the wrong
 * type. unbind detaches both listeners and clears the fields, and it may run only once.
 */
package com.lordevo.environment.ui.pcm.main.report;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.norvabex.baselib.views.NoOffscreenTouchModeViewPager;

public class ReportListFragment_ViewBinding implements Unbinder {
  private ReportListFragment target;

  private View tvToReportView;

  /**
   * The member info icon has no fragment field, so this is the only reference kept for removing
   * its listener.
   */
  private View memberInfoView;

  @UiThread
  public ReportListFragment_ViewBinding(ReportListFragment target, View source) {
    this.target = target;

    View view;
    target.rbErrReport = Utils.findRequiredViewAsType(source, R.id.rb_err_report, "field 'rbErrReport'", RadioButton.class);
    target.rbAdvanceReport = Utils.findRequiredViewAsType(source, R.id.rb_advance_report, "field 'rbAdvanceReport'", RadioButton.class);
    target.rgReportEA = Utils.findRequiredViewAsType(source, R.id.rg_report_e_a, "field 'rgReportEA'", RadioGroup.class);
    // tv_to_report is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_to_report, "field 'tvToReport' and method 'onViewClicked'");
    target.tvToReport = Utils.castView(view, R.id.tv_to_report, "field 'tvToReport'", TextView.class);
    tvToReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout must use a NoOffscreenTouchModeViewPager here; any other class fails the type
    // check.
    target.vpCompanyReport = Utils.findRequiredViewAsType(source, R.id.vp_company_report, "field 'vpCompanyReport'", NoOffscreenTouchModeViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_report_member_info, "method 'onViewClicked'");
    memberInfoView = view;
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
    ReportListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbErrReport = null;
    target.rbAdvanceReport = null;
    target.rgReportEA = null;
    target.tvToReport = null;
    target.vpCompanyReport = null;

    // The listeners hold the target, so removing them stops the views from reaching the fragment
    // after unbind.
    tvToReportView.setOnClickListener(null);
    tvToReportView = null;
    memberInfoView.setOnClickListener(null);
    memberInfoView = null;
  }
}
