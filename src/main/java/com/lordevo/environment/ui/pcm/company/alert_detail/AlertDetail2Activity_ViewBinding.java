/*
 * Looks up the views of AlertDetail2Activity's layout, stores them in the activity's fields, and
 * sends clicks on four of those views to the activity's single onViewClicked method. The
 * two-argument constructor does the work under a given root view, and the one-argument constructor
 * supplies the window's decor view as that root. This binder keeps its own references to the four
 * clickable views, so that unbind can detach their listeners after it has nulled the activity's
 * fields. The target field also acts as the bound flag: unbind clears it first, and a second
 * unbind throws.
 */
package com.lordevo.environment.ui.pcm.company.alert_detail;

import android.view.View;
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

public class AlertDetail2Activity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. While it is null the bindings count as
     * cleared, and unbind refuses to run again.
     */
    private AlertDetail2Activity target;

    /**
     * These four fields exist only so that unbind can remove click listeners. For view_image_tag
     * the activity has no field, so the binder's field is the only reference kept.
     */
    private View seeAllContentView;
    private View seeMoreHbrView;
    private View callPhoneView;
    private View viewImageTagView;

    /**
     * Uses the activity's decor view as the root, so it must run after the layout is in the
     * window. Otherwise the required lookups below fail because the ids are not found.
     */
    @UiThread
    public AlertDetail2Activity_ViewBinding(AlertDetail2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlertDetail2Activity_ViewBinding(final AlertDetail2Activity target, View source) {
        this.target = target;

        // Holds each click-bound view between its lookup, its cast, and the setting of its
        // listener.
        View view;
        // Each required lookup fails if the id is missing under source or the view is not of the
        // given class. The quoted string names the field in that failure message.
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
        // view_data is stored as a plain View, so no type check is made for it.
        target.view_data = Utils.findRequiredView(source, R.id.view_data, "field 'view_data'");
        target.isrl_hbar = Utils.findRequiredViewAsType(source, R.id.isrl_hbar, "field 'isrl_hbar'", InterceptScrollRelativeLayout.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
        target.tv_err_content = Utils.findRequiredViewAsType(source, R.id.tv_err_content, "field 'tv_err_content'", TextView.class);
        // A click-bound field is found first, then cast to its declared type, kept in this binder,
        // and given a listener. The lookup message names both the field and the method so that a
        // failure points at both uses.
        view = Utils.findRequiredView(source, R.id.tv_see_all_content, "field 'tv_see_all_content' and method 'onViewClicked'");
        target.tv_see_all_content = Utils.castView(view, R.id.tv_see_all_content, "field 'tv_see_all_content'", TextView.class);
        seeAllContentView = view;
        // The debouncing listener drops rapid repeat clicks. All four listeners call the same
        // onViewClicked, so that method has to tell the views apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tvReportContent'", TextView.class);
        target.rcvReportImage = Utils.findRequiredViewAsType(source, R.id.rcv_report_image, "field 'rcvReportImage'", RecyclerView.class);
        target.tvReportMember = Utils.findRequiredViewAsType(source, R.id.tv_report_member, "field 'tvReportMember'", TextView.class);
        target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
        target.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'llReport'", LinearLayout.class);
        target.llNoReport = Utils.findRequiredViewAsType(source, R.id.ll_no_report, "field 'llNoReport'", LinearLayout.class);
        target.tvYwContent = Utils.findRequiredViewAsType(source, R.id.tv_yw_content, "field 'tvYwContent'", TextView.class);
        target.rcvYwImage = Utils.findRequiredViewAsType(source, R.id.rcv_yw_image, "field 'rcvYwImage'", RecyclerView.class);
        target.tvYwMember = Utils.findRequiredViewAsType(source, R.id.tv_yw_member, "field 'tvYwMember'", TextView.class);
        target.tvYwTime = Utils.findRequiredViewAsType(source, R.id.tv_yw_time, "field 'tvYwTime'", TextView.class);
        // Same pattern as tv_see_all_content: cast to TextView, kept in seeMoreHbrView, and clicks
        // forwarded to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_see_more_hbr, "field 'tv_see_more_hbr' and method 'onViewClicked'");
        target.tv_see_more_hbr = Utils.castView(view, R.id.tv_see_more_hbr, "field 'tv_see_more_hbr'", TextView.class);
        seeMoreHbrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llYw = Utils.findRequiredViewAsType(source, R.id.ll_yw, "field 'llYw'", LinearLayout.class);
        target.llNoYw = Utils.findRequiredViewAsType(source, R.id.ll_no_yw, "field 'llNoYw'", LinearLayout.class);
        target.ll_epb = Utils.findRequiredViewAsType(source, R.id.ll_epb, "field 'll_epb'", LinearLayout.class);
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", DeviceImageTagLayout.class);
        target.rl_image_tag = Utils.findRequiredViewAsType(source, R.id.rl_image_tag, "field 'rl_image_tag'", RelativeLayout.class);
        // The call-phone row is cast to LinearLayout and its listener is kept in callPhoneView so
        // unbind can detach it.
        view = Utils.findRequiredView(source, R.id.ll_call_phone_yw, "field 'll_call_phone_yw' and method 'onViewClicked'");
        target.ll_call_phone_yw = Utils.castView(view, R.id.ll_call_phone_yw, "field 'll_call_phone_yw'", LinearLayout.class);
        callPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_status8 = Utils.findRequiredViewAsType(source, R.id.rl_status8, "field 'rl_status8'", RelativeLayout.class);
        target.rl_status1_7 = Utils.findRequiredViewAsType(source, R.id.rl_status1_7, "field 'rl_status1_7'", RelativeLayout.class);
        target.ll_err_line = Utils.findRequiredViewAsType(source, R.id.ll_err_line, "field 'll_err_line'", LinearLayout.class);
        target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", MapRelativeLayout.class);
        // view_image_tag is bound for clicks only. Its lookup message names just the method, and
        // it is not cast because no typed field receives it.
        view = Utils.findRequiredView(source, R.id.view_image_tag, "method 'onViewClicked'");
        viewImageTagView = view;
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
        // The target is read into a local and the field is cleared before any other work, so a
        // repeated call throws IllegalStateException instead of running the clearing again.
        AlertDetail2Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field drops the activity's references to the layout's views. After
        // this, any activity code that touches these fields will hit null.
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
        target.tvYwContent = null;
        target.rcvYwImage = null;
        target.tvYwMember = null;
        target.tvYwTime = null;
        target.tv_see_more_hbr = null;
        target.llYw = null;
        target.llNoYw = null;
        target.ll_epb = null;
        target.ivTag = null;
        target.rl_image_tag = null;
        target.ll_call_phone_yw = null;
        target.rl_status8 = null;
        target.rl_status1_7 = null;
        target.ll_err_line = null;
        target.rlData = null;

        // Listeners are removed through the binder's own references, because tv_see_all_content,
        // tv_see_more_hbr and ll_call_phone_yw were already nulled on the activity above, and
        // view_image_tag never had a field there. Each listener is set to null before its
        // reference is dropped.
        seeAllContentView.setOnClickListener(null);
        seeAllContentView = null;
        seeMoreHbrView.setOnClickListener(null);
        seeMoreHbrView = null;
        callPhoneView.setOnClickListener(null);
        callPhoneView = null;
        viewImageTagView.setOnClickListener(null);
        viewImageTagView = null;
    }
}
