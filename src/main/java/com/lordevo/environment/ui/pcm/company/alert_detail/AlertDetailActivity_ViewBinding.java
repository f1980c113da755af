/*
 * Wires AlertDetailActivity's view fields and click handlers to the views of its inflated layout
 * using ButterKnife's Utils helpers, and undoes that wiring in unbind. The two-argument
 * constructor finds each view id under a root view, casts it to the field's declared type and
 * assigns it straight into the activity's fields, so those fields must be reachable from this
 * package. Eight clickable views get debounced listeners that all forward to the one activity
 * method onViewClicked. Those eight views are also kept here so that unbind can detach their
 * listeners. unbind may run only once per binding; it nulls every field the constructor filled and
 * clears every listener it set.
 */
package com.lordevo.environment.ui.pcm.company.alert_detail;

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

/**
 * Holds the activity and the clickable views between construction and unbind. target also serves
 * as the "still bound" flag that unbind checks.
 */
public class AlertDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, then null, so a second unbind sees null and throws.
     */
    private AlertDetailActivity target;
    /**
     * Kept only so unbind can remove the listener set on the tv_see_all_content view. The
     * activity's own field for that view is cleared separately.
     */
    private View viewSeeAllContent;
    private View viewSeeMoreHbr;
    private View viewCallPhoneYw;
    private View viewImgAdd;
    private View viewDeleteVideo;
    private View viewVideoAdd;
    /**
     * Unlike the first six clickable views, this one and viewOk have no matching activity field.
     * This reference is the only handle unbind has for detaching their listeners.
     */
    private View viewImageTag;
    private View viewOk;

    /**
     * Entry point for binding an activity: it binds against the window's decor view, so the
     * activity's content view must already be set or the required lookups fail.
     */
    @UiThread
    public AlertDetailActivity_ViewBinding(AlertDetailActivity alertDetailActivity) {
        // The layout ids exist under the decor view only after setContentView has inflated the
        // layout into it.
        this(alertDetailActivity, alertDetailActivity.getWindow().getDecorView());
    }

    /**
     * Releases every view reference and click listener this binding set, so the views and the
     * activity no longer hold on to each other through it.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AlertDetailActivity alertDetailActivity = this.target;
        // A null target means unbind already ran. Failing here stops a repeat call from reaching
        // the setOnClickListener calls below on view references that are already null, which would
        // throw a NullPointerException.
        if (alertDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so even if a later step throws, a repeated call still
        // reports "already cleared" instead of half-unbinding again.
        this.target = null;
        // Each field set in the constructor is reset to null here. A field added on one side must
        // be added on the other, or the activity keeps a stale view reference after unbind.
        alertDetailActivity.tvName = null;
        alertDetailActivity.toolbar = null;
        alertDetailActivity.tvStatus = null;
        alertDetailActivity.tvIndustry = null;
        alertDetailActivity.tvPeople = null;
        alertDetailActivity.tvPhone = null;
        alertDetailActivity.tvAddress = null;
        alertDetailActivity.tvLineName = null;
        alertDetailActivity.tv_start_time = null;
        alertDetailActivity.tv_end_time = null;
        alertDetailActivity.tv_end_txt = null;
        alertDetailActivity.chart_hbar_c = null;
        alertDetailActivity.chart_hbar_z = null;
        alertDetailActivity.refreshlayout = null;
        alertDetailActivity.tv_alert_reason = null;
        alertDetailActivity.rbHbar = null;
        alertDetailActivity.rbData = null;
        alertDetailActivity.rbImage = null;
        alertDetailActivity.rbVideo = null;
        alertDetailActivity.rgAlert = null;
        alertDetailActivity.llHbar = null;
        alertDetailActivity.chartAllPower = null;
        alertDetailActivity.vp_video = null;
        alertDetailActivity.rlImage = null;
        alertDetailActivity.rlVideo = null;
        alertDetailActivity.ll_no_image = null;
        alertDetailActivity.ll_no_video = null;
        alertDetailActivity.view_data = null;
        alertDetailActivity.isrl_hbar = null;
        alertDetailActivity.scroll_view = null;
        alertDetailActivity.tv_err_content = null;
        alertDetailActivity.tv_see_all_content = null;
        alertDetailActivity.tvReportContent = null;
        alertDetailActivity.rcvReportImage = null;
        alertDetailActivity.tvReportMember = null;
        alertDetailActivity.tvReportTime = null;
        alertDetailActivity.llReport = null;
        alertDetailActivity.llNoReport = null;
        alertDetailActivity.tvYwContent = null;
        alertDetailActivity.rcvYwImage = null;
        alertDetailActivity.tvYwMember = null;
        alertDetailActivity.tvYwTime = null;
        alertDetailActivity.tv_see_more_hbr = null;
        alertDetailActivity.llYw = null;
        alertDetailActivity.llNoYw = null;
        alertDetailActivity.ll_epb = null;
        alertDetailActivity.ivTag = null;
        alertDetailActivity.rl_image_tag = null;
        alertDetailActivity.ll_call_phone_yw = null;
        alertDetailActivity.rl_status8 = null;
        alertDetailActivity.rl_status1_7 = null;
        alertDetailActivity.ll_err_line = null;
        alertDetailActivity.rlData = null;
        alertDetailActivity.rcv_warn_review = null;
        alertDetailActivity.rl_bottom = null;
        alertDetailActivity.ll_warn_review = null;
        alertDetailActivity.ivImageAdd = null;
        alertDetailActivity.tvImageNum = null;
        alertDetailActivity.llImageNum = null;
        alertDetailActivity.rlImgAdd = null;
        alertDetailActivity.llAddImage = null;
        alertDetailActivity.ivVideoAdd = null;
        alertDetailActivity.tvVideoNum = null;
        alertDetailActivity.tv_ywdw = null;
        alertDetailActivity.llVideoNum = null;
        alertDetailActivity.ivVideoPlay = null;
        alertDetailActivity.ivDeleteVideo = null;
        alertDetailActivity.rlVideoAdd = null;
        alertDetailActivity.llAddVideo = null;
        alertDetailActivity.et_err_content = null;
        // Each anonymous listener captures the activity. Detaching it breaks the view-to-activity
        // link before the stored view reference is dropped.
        this.viewSeeAllContent.setOnClickListener(null);
        this.viewSeeAllContent = null;
        this.viewSeeMoreHbr.setOnClickListener(null);
        this.viewSeeMoreHbr = null;
        this.viewCallPhoneYw.setOnClickListener(null);
        this.viewCallPhoneYw = null;
        this.viewImgAdd.setOnClickListener(null);
        this.viewImgAdd = null;
        this.viewDeleteVideo.setOnClickListener(null);
        this.viewDeleteVideo = null;
        this.viewVideoAdd.setOnClickListener(null);
        this.viewVideoAdd = null;
        // These last two views have no activity field, so detaching through the stored reference
        // is the only cleanup they get.
        this.viewImageTag.setOnClickListener(null);
        this.viewImageTag = null;
        this.viewOk.setOnClickListener(null);
        this.viewOk = null;
    }

    /**
     * Binds under any root view. Every lookup is "required": a missing id makes ButterKnife throw
     * IllegalStateException naming the field, and a view of the wrong class throws the same way at
     * the cast. The quoted description strings are used only in those messages.
     */
    @UiThread
    public AlertDetailActivity_ViewBinding(final AlertDetailActivity alertDetailActivity, View view) {
        // Set first. The lookups below write straight into the activity, so if one throws, the
        // fields assigned before it stay set.
        this.target = alertDetailActivity;
        // findRequiredViewAsType does the lookup and the cast in one call, for views that need no
        // listener.
        alertDetailActivity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        alertDetailActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        alertDetailActivity.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        alertDetailActivity.tvIndustry = Utils.findRequiredViewAsType(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        alertDetailActivity.tvPeople = Utils.findRequiredViewAsType(view, R.id.tv_people, "field 'tvPeople'", TextView.class);
        alertDetailActivity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        alertDetailActivity.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        alertDetailActivity.tvLineName = Utils.findRequiredViewAsType(view, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
        alertDetailActivity.tv_start_time = Utils.findRequiredViewAsType(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        alertDetailActivity.tv_end_time = Utils.findRequiredViewAsType(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        alertDetailActivity.tv_end_txt = Utils.findRequiredViewAsType(view, R.id.tv_end_txt, "field 'tv_end_txt'", TextView.class);
        alertDetailActivity.chart_hbar_c = Utils.findRequiredViewAsType(view, R.id.chart_hbar_c, "field 'chart_hbar_c'", HorizontalBarChart.class);
        alertDetailActivity.chart_hbar_z = Utils.findRequiredViewAsType(view, R.id.chart_hbar_z, "field 'chart_hbar_z'", HorizontalBarChart.class);
        alertDetailActivity.refreshlayout = Utils.findRequiredViewAsType(view, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        alertDetailActivity.tv_alert_reason = Utils.findRequiredViewAsType(view, R.id.tv_alert_reason, "field 'tv_alert_reason'", TextView.class);
        alertDetailActivity.rbHbar = Utils.findRequiredViewAsType(view, R.id.rb_hbar, "field 'rbHbar'", RadioButton.class);
        alertDetailActivity.rbData = Utils.findRequiredViewAsType(view, R.id.rb_data, "field 'rbData'", RadioButton.class);
        alertDetailActivity.rbImage = Utils.findRequiredViewAsType(view, R.id.rb_image, "field 'rbImage'", RadioButton.class);
        alertDetailActivity.rbVideo = Utils.findRequiredViewAsType(view, R.id.rb_video, "field 'rbVideo'", RadioButton.class);
        alertDetailActivity.rgAlert = Utils.findRequiredViewAsType(view, R.id.rg_alert, "field 'rgAlert'", RadioGroup.class);
        alertDetailActivity.llHbar = Utils.findRequiredViewAsType(view, R.id.ll_hbar, "field 'llHbar'", LinearLayout.class);
        alertDetailActivity.chartAllPower = Utils.findRequiredViewAsType(view, R.id.chart_all_power, "field 'chartAllPower'", LineChart.class);
        alertDetailActivity.vp_video = Utils.findRequiredViewAsType(view, R.id.vp_video, "field 'vp_video'", ViewPager.class);
        alertDetailActivity.rlImage = Utils.findRequiredViewAsType(view, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
        alertDetailActivity.rlVideo = Utils.findRequiredViewAsType(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        alertDetailActivity.ll_no_image = Utils.findRequiredViewAsType(view, R.id.ll_no_image, "field 'll_no_image'", LinearLayout.class);
        alertDetailActivity.ll_no_video = Utils.findRequiredViewAsType(view, R.id.ll_no_video, "field 'll_no_video'", LinearLayout.class);
        // view_data is fetched without a cast, so the activity field is a plain View and any view
        // class in the layout satisfies it.
        alertDetailActivity.view_data = Utils.findRequiredView(view, R.id.view_data, "field 'view_data'");
        alertDetailActivity.isrl_hbar = Utils.findRequiredViewAsType(view, R.id.isrl_hbar, "field 'isrl_hbar'", InterceptScrollRelativeLayout.class);
        alertDetailActivity.scroll_view = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
        alertDetailActivity.tv_err_content = Utils.findRequiredViewAsType(view, R.id.tv_err_content, "field 'tv_err_content'", TextView.class);
        // For clickable views the lookup and the cast are split. The uncast view receives the
        // listener and is stored in viewSeeAllContent, while the cast result goes into the
        // activity field. The description names both the field and the method, so a missing id
        // reports both.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_see_all_content, "field 'tv_see_all_content' and method 'onViewClicked'");
        alertDetailActivity.tv_see_all_content = Utils.castView(findRequiredView, R.id.tv_see_all_content, "field 'tv_see_all_content'", TextView.class);
        this.viewSeeAllContent = findRequiredView;
        // DebouncingOnClickListener drops clicks on any debounced view until its posted re-enable
        // runs on the main thread. A rapid double tap therefore reaches onViewClicked only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // Every clickable view calls this same method with the clicked view, so the
                // activity has to tell them apart by the view's id. The activity comes from the
                // final constructor parameter captured here.
                alertDetailActivity.onViewClicked(view2);
            }
        });
        alertDetailActivity.tvReportContent = Utils.findRequiredViewAsType(view, R.id.tv_report_content, "field 'tvReportContent'", TextView.class);
        alertDetailActivity.rcvReportImage = Utils.findRequiredViewAsType(view, R.id.rcv_report_image, "field 'rcvReportImage'", RecyclerView.class);
        alertDetailActivity.tvReportMember = Utils.findRequiredViewAsType(view, R.id.tv_report_member, "field 'tvReportMember'", TextView.class);
        alertDetailActivity.tvReportTime = Utils.findRequiredViewAsType(view, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
        alertDetailActivity.llReport = Utils.findRequiredViewAsType(view, R.id.ll_report, "field 'llReport'", LinearLayout.class);
        alertDetailActivity.llNoReport = Utils.findRequiredViewAsType(view, R.id.ll_no_report, "field 'llNoReport'", LinearLayout.class);
        alertDetailActivity.tvYwContent = Utils.findRequiredViewAsType(view, R.id.tv_yw_content, "field 'tvYwContent'", TextView.class);
        alertDetailActivity.rcvYwImage = Utils.findRequiredViewAsType(view, R.id.rcv_yw_image, "field 'rcvYwImage'", RecyclerView.class);
        alertDetailActivity.tvYwMember = Utils.findRequiredViewAsType(view, R.id.tv_yw_member, "field 'tvYwMember'", TextView.class);
        alertDetailActivity.tvYwTime = Utils.findRequiredViewAsType(view, R.id.tv_yw_time, "field 'tvYwTime'", TextView.class);
        // Same split lookup as above, with a listener that also forwards to onViewClicked.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_see_more_hbr, "field 'tv_see_more_hbr' and method 'onViewClicked'");
        alertDetailActivity.tv_see_more_hbr = Utils.castView(findRequiredView2, R.id.tv_see_more_hbr, "field 'tv_see_more_hbr'", TextView.class);
        this.viewSeeMoreHbr = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                alertDetailActivity.onViewClicked(view2);
            }
        });
        alertDetailActivity.llYw = Utils.findRequiredViewAsType(view, R.id.ll_yw, "field 'llYw'", LinearLayout.class);
        alertDetailActivity.llNoYw = Utils.findRequiredViewAsType(view, R.id.ll_no_yw, "field 'llNoYw'", LinearLayout.class);
        alertDetailActivity.ll_epb = Utils.findRequiredViewAsType(view, R.id.ll_epb, "field 'll_epb'", LinearLayout.class);
        alertDetailActivity.ivTag = Utils.findRequiredViewAsType(view, R.id.iv_tag, "field 'ivTag'", DeviceImageTagLayout.class);
        alertDetailActivity.rl_image_tag = Utils.findRequiredViewAsType(view, R.id.rl_image_tag, "field 'rl_image_tag'", RelativeLayout.class);
        // Stored as a LinearLayout in the activity. The listener goes on the uncast reference,
        // which is the same object.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ll_call_phone_yw, "field 'll_call_phone_yw' and method 'onViewClicked'");
        alertDetailActivity.ll_call_phone_yw = Utils.castView(findRequiredView3, R.id.ll_call_phone_yw, "field 'll_call_phone_yw'", LinearLayout.class);
        this.viewCallPhoneYw = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                alertDetailActivity.onViewClicked(view2);
            }
        });
        alertDetailActivity.rl_status8 = Utils.findRequiredViewAsType(view, R.id.rl_status8, "field 'rl_status8'", RelativeLayout.class);
        alertDetailActivity.rl_status1_7 = Utils.findRequiredViewAsType(view, R.id.rl_status1_7, "field 'rl_status1_7'", RelativeLayout.class);
        alertDetailActivity.ll_err_line = Utils.findRequiredViewAsType(view, R.id.ll_err_line, "field 'll_err_line'", LinearLayout.class);
        // rlData is cast to the app's MapRelativeLayout, so the layout must declare that class, or
        // a subclass of it, at rl_data or binding fails at the cast.
        alertDetailActivity.rlData = Utils.findRequiredViewAsType(view, R.id.rl_data, "field 'rlData'", MapRelativeLayout.class);
        alertDetailActivity.rcv_warn_review = Utils.findRequiredViewAsType(view, R.id.rcv_warn_review, "field 'rcv_warn_review'", RecyclerView.class);
        alertDetailActivity.rl_bottom = Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        alertDetailActivity.ll_warn_review = Utils.findRequiredViewAsType(view, R.id.ll_warn_review, "field 'll_warn_review'", LinearLayout.class);
        alertDetailActivity.ivImageAdd = Utils.findRequiredViewAsType(view, R.id.iv_image_add, "field 'ivImageAdd'", ImageView.class);
        alertDetailActivity.tvImageNum = Utils.findRequiredViewAsType(view, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
        alertDetailActivity.llImageNum = Utils.findRequiredViewAsType(view, R.id.ll_image_num, "field 'llImageNum'", LinearLayout.class);
        // A missing rl_img_add view is reported under the field name rlImgAdd, while this binding
        // keeps the view as viewImgAdd.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.rl_img_add, "field 'rlImgAdd' and method 'onViewClicked'");
        alertDetailActivity.rlImgAdd = Utils.castView(findRequiredView4, R.id.rl_img_add, "field 'rlImgAdd'", RelativeLayout.class);
        this.viewImgAdd = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                alertDetailActivity.onViewClicked(view2);
            }
        });
        alertDetailActivity.llAddImage = Utils.findRequiredViewAsType(view, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
        alertDetailActivity.ivVideoAdd = Utils.findRequiredViewAsType(view, R.id.iv_video_add, "field 'ivVideoAdd'", ImageView.class);
        alertDetailActivity.tvVideoNum = Utils.findRequiredViewAsType(view, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
        alertDetailActivity.tv_ywdw = Utils.findRequiredViewAsType(view, R.id.tv_ywdw, "field 'tv_ywdw'", TextView.class);
        alertDetailActivity.llVideoNum = Utils.findRequiredViewAsType(view, R.id.ll_video_num, "field 'llVideoNum'", LinearLayout.class);
        alertDetailActivity.ivVideoPlay = Utils.findRequiredViewAsType(view, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
        // The video delete control is bound like the other clickable views and forwards to the
        // same onViewClicked.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.iv_delete_video, "field 'ivDeleteVideo' and method 'onViewClicked'");
        alertDetailActivity.ivDeleteVideo = Utils.castView(findRequiredView5, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
        this.viewDeleteVideo = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                alertDetailActivity.onViewClicked(view2);
            }
        });
        // Same pattern for the video add area, stored in viewVideoAdd for unbind.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.rl_video_add, "field 'rlVideoAdd' and method 'onViewClicked'");
        alertDetailActivity.rlVideoAdd = Utils.castView(findRequiredView6, R.id.rl_video_add, "field 'rlVideoAdd'", RelativeLayout.class);
        this.viewVideoAdd = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                alertDetailActivity.onViewClicked(view2);
            }
        });
        alertDetailActivity.llAddVideo = Utils.findRequiredViewAsType(view, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
        alertDetailActivity.et_err_content = Utils.findRequiredViewAsType(view, R.id.et_err_content, "field 'et_err_content'", EditText.class);
        // Bound for its click only: the description names just the method, and no activity field
        // receives the view, so viewImageTag is its only holder.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.view_image_tag, "method 'onViewClicked'");
        this.viewImageTag = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                alertDetailActivity.onViewClicked(view2);
            }
        });
        // btn_ok is also click-only, and onViewClicked receives it like the other seven.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.btn_ok, "method 'onViewClicked'");
        this.viewOk = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // After this constructor finishes, all eight stored click views are non-null,
                // which unbind relies on when it calls setOnClickListener on them without checks.
                alertDetailActivity.onViewClicked(view2);
            }
        });
    }
}
