/*
 * Finds each required view of the alert detail layout and stores it in the matching
 * OAMAlertDetailActivity field, throwing at once if an id is absent or of the wrong type. Eight
 * views also get a debounced click listener that forwards to the activity's single onViewClicked
 * method, which then has only the view to tell them apart. The binding keeps its own reference to
 * those eight views, because two have no activity field and unbind clears the activity fields
 * before detaching the listeners. Construct it once the layout is in place, and call unbind once
 * when the screen goes away.
 */
package com.lordevo.environment.ui.oam.alert_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.lordevo.environment.views.DeviceImageTagLayout;
import com.lordevo.environment.views.InterceptScrollRelativeLayout;
import com.lordevo.environment.views.MapRelativeLayout;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OAMAlertDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private OAMAlertDetailActivity target;

  /**
   * Clicked views are kept here so unbind can still remove their listeners after the matching
   * activity fields, where they exist, have been nulled.
   */
  private View viewSeeAllContent;

  private View viewSeeMoreHbr;

  private View viewImgAdd;

  private View viewAlertReasonYw;

  private View viewDeleteVideo;

  private View viewVideoAdd;

  private View viewImageTag;

  private View viewBtnOk;

  /**
   * Binds against the window's decor view, so it only works after setContentView has attached the
   * layout; otherwise the first required lookup throws.
   */
  @UiThread
  public OAMAlertDetailActivity_ViewBinding(OAMAlertDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source may be any ancestor of the ids below. Lookups run in order, so the first missing id
   * aborts the rest and leaves the earlier fields already set.
   */
  @UiThread
  public OAMAlertDetailActivity_ViewBinding(final OAMAlertDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that also needs a listener, so the same found View is cast into a field
    // and also stored for unbinding.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not under source or the
    // view is not of the given class, and the quoted text names the field in that message.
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
    target.tv_end_txt = Utils.findRequiredViewAsType(source, R.id.tv_end_txt, "field 'tv_end_txt'", TextView.class);
    target.chart_hbar_c = Utils.findRequiredViewAsType(source, R.id.chart_hbar_c, "field 'chart_hbar_c'", HorizontalBarChart.class);
    target.chart_hbar_z = Utils.findRequiredViewAsType(source, R.id.chart_hbar_z, "field 'chart_hbar_z'", HorizontalBarChart.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tv_alert_reason = Utils.findRequiredViewAsType(source, R.id.tv_alert_reason, "field 'tv_alert_reason'", TextView.class);
    target.rbHbar = Utils.findRequiredViewAsType(source, R.id.rb_hbar, "field 'rbHbar'", RadioButton.class);
    target.rbData = Utils.findRequiredViewAsType(source, R.id.rb_data, "field 'rbData'", RadioButton.class);
    target.rbImage = Utils.findRequiredViewAsType(source, R.id.rb_image, "field 'rbImage'", RadioButton.class);
    target.rbVideo = Utils.findRequiredViewAsType(source, R.id.rb_video, "field 'rbVideo'", RadioButton.class);
    target.rgAlert = Utils.findRequiredViewAsType(source, R.id.rg_alert, "field 'rgAlert'", RadioGroup.class);
    target.llHbar = Utils.findRequiredViewAsType(source, R.id.ll_hbar, "field 'llHbar'", LinearLayout.class);
    target.chartAllPower = Utils.findRequiredViewAsType(source, R.id.chart_all_power, "field 'chartAllPower'", LineChart.class);
    target.vp_video = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vp_video'", ViewPager.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.ll_no_image = Utils.findRequiredViewAsType(source, R.id.ll_no_image, "field 'll_no_image'", LinearLayout.class);
    target.ll_no_video = Utils.findRequiredViewAsType(source, R.id.ll_no_video, "field 'll_no_video'", LinearLayout.class);
    // view_data is stored as a plain View, so no class check happens and any widget with this id
    // is accepted.
    target.view_data = Utils.findRequiredView(source, R.id.view_data, "field 'view_data'");
    target.isrl_hbar = Utils.findRequiredViewAsType(source, R.id.isrl_hbar, "field 'isrl_hbar'", InterceptScrollRelativeLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.tv_err_content = Utils.findRequiredViewAsType(source, R.id.tv_err_content, "field 'tv_err_content'", TextView.class);
    // For a clickable view with a field, the view is found once, cast into the field, kept for
    // unbind and given a listener; the description names both the field and the method, so a
    // missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_see_all_content, "field 'tv_see_all_content' and method 'onViewClicked'");
    target.tv_see_all_content = Utils.castView(view, R.id.tv_see_all_content, "field 'tv_see_all_content'", TextView.class);
    viewSeeAllContent = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them on
    // its next pass, so a quick double tap calls onViewClicked once. The flag is shared by all
    // such listeners, so near-simultaneous taps on two different bound views also collapse to one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener passes the clicked view through, so the activity can tell the eight
        // sources apart only by the view it receives.
        target.onViewClicked(v);
      }
    });
    target.tvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tvReportContent'", TextView.class);
    target.rcvReportImage = Utils.findRequiredViewAsType(source, R.id.rcv_report_image, "field 'rcvReportImage'", RecyclerView.class);
    target.tvReportMember = Utils.findRequiredViewAsType(source, R.id.tv_report_member, "field 'tvReportMember'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    target.llNoReport = Utils.findRequiredViewAsType(source, R.id.ll_no_report, "field 'llNoReport'", LinearLayout.class);
    target.ll_yw_member_time = Utils.findRequiredViewAsType(source, R.id.ll_yw_member_time, "field 'll_yw_member_time'", LinearLayout.class);
    target.tvYwMember = Utils.findRequiredViewAsType(source, R.id.tv_yw_member, "field 'tvYwMember'", TextView.class);
    target.tvYwTime = Utils.findRequiredViewAsType(source, R.id.tv_yw_time, "field 'tvYwTime'", TextView.class);
    // The same find, cast, keep and listen sequence as tv_see_all_content above.
    view = Utils.findRequiredView(source, R.id.tv_see_more_hbr, "field 'tv_see_more_hbr' and method 'onViewClicked'");
    target.tv_see_more_hbr = Utils.castView(view, R.id.tv_see_more_hbr, "field 'tv_see_more_hbr'", TextView.class);
    viewSeeMoreHbr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_epb = Utils.findRequiredViewAsType(source, R.id.ll_epb, "field 'll_epb'", LinearLayout.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", DeviceImageTagLayout.class);
    target.rl_image_tag = Utils.findRequiredViewAsType(source, R.id.rl_image_tag, "field 'rl_image_tag'", RelativeLayout.class);
    target.rl_status8 = Utils.findRequiredViewAsType(source, R.id.rl_status8, "field 'rl_status8'", RelativeLayout.class);
    target.rl_status1_7 = Utils.findRequiredViewAsType(source, R.id.rl_status1_7, "field 'rl_status1_7'", RelativeLayout.class);
    target.ll_err_line = Utils.findRequiredViewAsType(source, R.id.ll_err_line, "field 'll_err_line'", LinearLayout.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", MapRelativeLayout.class);
    target.rcv_warn_review = Utils.findRequiredViewAsType(source, R.id.rcv_warn_review, "field 'rcv_warn_review'", RecyclerView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.ll_warn_review = Utils.findRequiredViewAsType(source, R.id.ll_warn_review, "field 'll_warn_review'", LinearLayout.class);
    target.ivImageAdd = Utils.findRequiredViewAsType(source, R.id.iv_image_add, "field 'ivImageAdd'", ImageView.class);
    target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
    target.llImageNum = Utils.findRequiredViewAsType(source, R.id.ll_image_num, "field 'llImageNum'", LinearLayout.class);
    // Only rl_img_add gets a listener here; iv_image_add, tv_image_num and ll_image_num above are
    // only stored.
    view = Utils.findRequiredView(source, R.id.rl_img_add, "field 'rlImgAdd' and method 'onViewClicked'");
    target.rlImgAdd = Utils.castView(view, R.id.rl_img_add, "field 'rlImgAdd'", RelativeLayout.class);
    viewImgAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddImage = Utils.findRequiredViewAsType(source, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    target.ivVideoAdd = Utils.findRequiredViewAsType(source, R.id.iv_video_add, "field 'ivVideoAdd'", ImageView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    // tv_alert_reason_yw is clickable, while tv_alert_reason, bound earlier, has no listener.
    view = Utils.findRequiredView(source, R.id.tv_alert_reason_yw, "field 'tv_alert_reason_yw' and method 'onViewClicked'");
    target.tv_alert_reason_yw = Utils.castView(view, R.id.tv_alert_reason_yw, "field 'tv_alert_reason_yw'", TextView.class);
    viewAlertReasonYw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llVideoNum = Utils.findRequiredViewAsType(source, R.id.ll_video_num, "field 'llVideoNum'", LinearLayout.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    // iv_delete_video and rl_video_add each get their own listener and reach onViewClicked as
    // separate views.
    view = Utils.findRequiredView(source, R.id.iv_delete_video, "field 'ivDeleteVideo' and method 'onViewClicked'");
    target.ivDeleteVideo = Utils.castView(view, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
    viewDeleteVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_add, "field 'rlVideoAdd' and method 'onViewClicked'");
    target.rlVideoAdd = Utils.castView(view, R.id.rl_video_add, "field 'rlVideoAdd'", RelativeLayout.class);
    viewVideoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddVideo = Utils.findRequiredViewAsType(source, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
    target.et_err_content = Utils.findRequiredViewAsType(source, R.id.et_err_content, "field 'et_err_content'", EditText.class);
    // view_image_tag and btn_ok have no activity field, so the lookup description names only the
    // method. The View kept in this binding is the only reference unbind can use to detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.view_image_tag, "method 'onViewClicked'");
    viewImageTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every bound field, then detaches the eight click listeners so the views no longer hold
   * the anonymous listeners that capture the activity. Calling it a second time throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    OAMAlertDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so even if a later step threw, a repeat call would still
    // report the bindings as cleared.
    this.target = null;

    // From here on, any activity code that reads these fields gets null, so such code must not run
    // after unbind.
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
    target.tv_end_txt = null;
    target.chart_hbar_c = null;
    target.chart_hbar_z = null;
    target.refreshlayout = null;
    target.tv_alert_reason = null;
    target.rbHbar = null;
    target.rbData = null;
    target.rbImage = null;
    target.rbVideo = null;
    target.rgAlert = null;
    target.llHbar = null;
    target.chartAllPower = null;
    target.vp_video = null;
    target.rlImage = null;
    target.rlVideo = null;
    target.ll_no_image = null;
    target.ll_no_video = null;
    target.view_data = null;
    target.isrl_hbar = null;
    target.scroll_view = null;
    target.tv_err_content = null;
    target.tv_see_all_content = null;
    target.tvReportContent = null;
    target.rcvReportImage = null;
    target.tvReportMember = null;
    target.tvReportTime = null;
    target.llReport = null;
    target.llNoReport = null;
    target.ll_yw_member_time = null;
    target.tvYwMember = null;
    target.tvYwTime = null;
    target.tv_see_more_hbr = null;
    target.ll_epb = null;
    target.ivTag = null;
    target.rl_image_tag = null;
    target.rl_status8 = null;
    target.rl_status1_7 = null;
    target.ll_err_line = null;
    target.rlData = null;
    target.rcv_warn_review = null;
    target.rl_bottom = null;
    target.ll_warn_review = null;
    target.ivImageAdd = null;
    target.tvImageNum = null;
    target.llImageNum = null;
    target.rlImgAdd = null;
    target.llAddImage = null;
    target.ivVideoAdd = null;
    target.tvVideoNum = null;
    target.tv_alert_reason_yw = null;
    target.llVideoNum = null;
    target.ivVideoPlay = null;
    target.ivDeleteVideo = null;
    target.rlVideoAdd = null;
    target.llAddVideo = null;
    target.et_err_content = null;

    // Listeners are removed through this binding's own references, because the activity fields
    // above are already null and two of these views never had one.
    viewSeeAllContent.setOnClickListener(null);
    viewSeeAllContent = null;
    viewSeeMoreHbr.setOnClickListener(null);
    viewSeeMoreHbr = null;
    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
    viewAlertReasonYw.setOnClickListener(null);
    viewAlertReasonYw = null;
    viewDeleteVideo.setOnClickListener(null);
    viewDeleteVideo = null;
    viewVideoAdd.setOnClickListener(null);
    viewVideoAdd = null;
    viewImageTag.setOnClickListener(null);
    viewImageTag = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
