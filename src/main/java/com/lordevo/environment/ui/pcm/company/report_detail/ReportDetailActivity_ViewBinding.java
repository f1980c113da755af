/*
 * Fills ReportDetailActivity's view fields from its layout and routes clicks on the rl_time_start
 * row to the activity's onViewClicked. The constructor does every lookup at once, and unbind()
 * later nulls the same fields and removes the click listener. The order is construct once, after
 * the layout is in place, then unbind at most once, because a second unbind throws.
 */
package com.lordevo.environment.ui.pcm.company.report_detail;

import android.view.View;
import android.widget.EditText;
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
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null here marks the bindings as already cleared.
   */
  private ReportDetailActivity activity;

  /**
   * Kept only so unbind() can detach the click listener from the rl_time_start row.
   */
  private View timeStartView;

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity activity) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailActivity_ViewBinding(final ReportDetailActivity activity, View view) {
    this.activity = activity;

    // Each lookup throws when the id is absent or the view has another type, and the quoted field
    // text appears in the error.
    activity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    activity.tvIndustry = Utils.findRequiredViewAsType(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    activity.tvPeople = Utils.findRequiredViewAsType(view, R.id.tv_people, "field 'tvPeople'", TextView.class);
    activity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    activity.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    activity.tvLineName = Utils.findRequiredViewAsType(view, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    activity.tv_start_time = Utils.findRequiredViewAsType(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    activity.tv_end_time = Utils.findRequiredViewAsType(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    activity.tv_err_sd = Utils.findRequiredViewAsType(view, R.id.tv_err_sd, "field 'tv_err_sd'", TextView.class);
    // Stored as a plain View, so no type check is made.
    activity.view_err_sd = Utils.findRequiredView(view, R.id.view_err_sd, "field 'view_err_sd'");
    activity.rcv_content = Utils.findRequiredViewAsType(view, R.id.rcv_content, "field 'rcv_content'", RecyclerView.class);
    activity.chartBar = Utils.findRequiredViewAsType(view, R.id.chart_bar, "field 'chartBar'", HorizontalBarChart.class);
    activity.refreshlayout = Utils.findRequiredViewAsType(view, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    activity.tv_sc_content = Utils.findRequiredViewAsType(view, R.id.tv_sc_content, "field 'tv_sc_content'", TextView.class);
    activity.tv_type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    activity.tv_sc_type = Utils.findRequiredViewAsType(view, R.id.tv_sc_type, "field 'tv_sc_type'", TextView.class);
    activity.ll_sc = Utils.findRequiredViewAsType(view, R.id.ll_sc, "field 'll_sc'", LinearLayout.class);
    activity.et_err_content = Utils.findRequiredViewAsType(view, R.id.et_err_content, "field 'et_err_content'", EditText.class);
    activity.video_player = Utils.findRequiredViewAsType(view, R.id.video_player, "field 'video_player'", StandardGSYVideoPlayer.class);
    activity.rcvImage = Utils.findRequiredViewAsType(view, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    activity.llFile = Utils.findRequiredViewAsType(view, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    activity.tvTimeStart = Utils.findRequiredViewAsType(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    // The parameter is reused to hold the row, so any lookup added below this point would search
    // inside the row and not the whole layout.
    view = Utils.findRequiredView(view, R.id.rl_time_start, "method 'onViewClicked'");
    timeStartView = view;
    // The debouncing listener ignores clicks that come right after one it has just accepted, and
    // passes the rest to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailActivity activity = this.activity;
    // Guards against a second call, since this.activity is nulled below.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a repeat call hits the check above.
    this.activity = null;

    activity.tvName = null;
    activity.toolbar = null;
    activity.tvStatus = null;
    activity.tvIndustry = null;
    activity.tvPeople = null;
    activity.tvPhone = null;
    activity.tvAddress = null;
    activity.tvLineName = null;
    activity.tv_start_time = null;
    activity.tv_end_time = null;
    activity.tv_err_sd = null;
    activity.view_err_sd = null;
    activity.rcv_content = null;
    activity.chartBar = null;
    activity.refreshlayout = null;
    activity.tv_sc_content = null;
    activity.tv_type = null;
    activity.tv_sc_type = null;
    activity.ll_sc = null;
    activity.et_err_content = null;
    activity.video_player = null;
    activity.rcvImage = null;
    activity.llFile = null;
    activity.tvTimeStart = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    timeStartView.setOnClickListener(null);
    timeStartView = null;
  }
}
