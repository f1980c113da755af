/*
 * Binds the report-detail activity's views into its fields by resource id and sends clicks on the
 * start-time row to the activity's onViewClicked. The constructors run each lookup in order and
 * fail on the first id that is missing from the layout or has the wrong type. unbind later clears
 * those fields and removes the click listener, so the views stop holding the activity. The two
 * calls form one bind/unbind pair: a second unbind throws.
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

public class AdvanceReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses null to detect that the bindings
   * are already cleared.
   */
  private AdvanceReportDetailActivity target;

  /**
   * Kept only so unbind can detach this row's listener; the activity has no field for the row
   * itself.
   */
  private View rlTimeStartView;

  @UiThread
  public AdvanceReportDetailActivity_ViewBinding(AdvanceReportDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceReportDetailActivity_ViewBinding(final AdvanceReportDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws IllegalStateException if the id is absent or the view
    // is not of the given class; the quoted text only names the field in that message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_err_sd = Utils.findRequiredViewAsType(source, R.id.tv_err_sd, "field 'tv_err_sd'", TextView.class);
    // Looked up without a type check, so any View subclass is accepted here.
    target.view_err_sd = Utils.findRequiredView(source, R.id.view_err_sd, "field 'view_err_sd'");
    target.rcv_content = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcv_content'", RecyclerView.class);
    target.chartBar = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chartBar'", HorizontalBarChart.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time_s_e = Utils.findRequiredViewAsType(source, R.id.tv_time_s_e, "field 'tv_time_s_e'", TextView.class);
    target.et_err_content = Utils.findRequiredViewAsType(source, R.id.et_err_content, "field 'et_err_content'", EditText.class);
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", StandardGSYVideoPlayer.class);
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    // The description mentions only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.rl_time_start, "method 'onViewClicked'");
    rlTimeStartView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the listener re-enables
    // itself, which stops a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target, so the row keeps the activity
        // reachable until unbind removes the listener.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceReportDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, before the fields, so a repeated call is rejected even if a later step fails.
    this.target = null;

    target.tvName = null;
    target.toolbar = null;
    target.tvStatus = null;
    target.tvIndustry = null;
    target.tvPeople = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvLineName = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_err_sd = null;
    target.view_err_sd = null;
    target.rcv_content = null;
    target.chartBar = null;
    target.refreshlayout = null;
    target.tv_type = null;
    target.tv_time_s_e = null;
    target.et_err_content = null;
    target.video_player = null;
    target.rcvImage = null;
    target.llFile = null;
    target.tvTimeStart = null;

    // Detaching the listener drops the row's reference to the activity that the listener captured.
    rlTimeStartView.setOnClickListener(null);
    rlTimeStartView = null;
  }
}
