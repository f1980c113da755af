/*
 * Looks up each view that the fragment needs from its inflated layout, stores it in the fragment's
 * fields, and attaches click listeners that all forward to the fragment's single onViewClicked
 * method. The constructor does all lookups and listener wiring at once, and any missing or wrongly
 * typed view makes it fail. The binding keeps a reference to the fragment and to every view that
 * got a listener. unbind reverses this: it nulls the fragment's view fields, detaches each
 * listener, and clears its own references. Calls must go constructor first, then unbind at most
 * once.
 */
package com.lordevo.environment.ui.pcm.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.lordevo.environment.views.CompanyHomeImageTagLayout;
import com.lordevo.environment.views.InterceptScrollRelativeLayout;
import com.lordevo.environment.views.MapRelativeLayout;
import com.lordevo.environment.views.ScrollScale3DImageView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements butterknife's Unbinder so the fragment can hold this object and call unbind when its
 * view hierarchy is torn down; a binding covers one inflated layout for one fragment instance.
 */
public class CompanyHome2Fragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs, and doubles as the "still bound" flag that
     * unbind checks before doing any work.
     */
    private CompanyHome2Fragment target;

    /**
     * Each of these fields holds a view that received a click listener, kept only so unbind can
     * remove that listener later; twenty-six views are tracked, one field apiece.
     */
    private View memberInfoView;
    private View ggCloseView;
    private View ggRootView;
    private View topFxBgView;
    private View callPhoneView;
    private View addressView;
    private View nowErrView;
    private View todayErrView;
    private View lineSelectTimeView;
    private View seeMoreLineChartView;
    private View runChartView;
    private View dataChartView;
    private View lineNameView;
    private View hbarTimeDayView;
    private View seeMoreHbrView;
    private View companyImageView;
    private View image3dView;
    private View landscapeMoreImageView;
    private View landscapeMore3dImageView;
    private View body3dView;
    private View scanCodeView;
    /**
     * zwssView, scxView, jgxView, scssView and realTimeDataView have no matching field on the
     * fragment; these five fields are the binding's only handle on those views, so without them
     * their listeners could not be detached.
     */
    private View zwssView;
    private View scxView;
    private View jgxView;
    private View scssView;
    private View realTimeDataView;

    @UiThread
    public CompanyHome2Fragment_ViewBinding(final CompanyHome2Fragment target, View source) {
        // Stored before any lookup so unbind can find the fragment even though the constructor
        // itself never reads this field again.
        this.target = target;

        // findRequiredView throws if source has no view with this id; the quoted description ends
        // up in that error message, naming the field that could not be bound.
        target.viewCompanyHomeTopC = Utils.findRequiredView(source, R.id.view_company_home_top_c, "field 'viewCompanyHomeTopC'");
        // A single local is reused for every view that needs both a field assignment and a
        // listener, avoiding a second lookup by id.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_member_info_c, "field 'ivMemberInfoC' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the given description
        // if the layout declares a different type under this id.
        target.ivMemberInfoC = Utils.castView(view, R.id.iv_member_info_c, "field 'ivMemberInfoC'", ImageView.class);
        // Kept so unbind can clear this view's listener even after the fragment's own
        // ivMemberInfoC field has been nulled.
        memberInfoView = view;
        // DebouncingOnClickListener ignores a further click that arrives before its shared enable
        // flag is reset, so a rapid double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener in this constructor makes the same call and passes the clicked
                // view, which is the only information onViewClicked receives to tell the sources
                // apart.
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call; it is used for
        // views that only need a field and no listener.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.toolbarC = Utils.findRequiredViewAsType(source, R.id.toolbar_c, "field 'toolbarC'", Toolbar.class);
        // Same pattern as ivMemberInfoC: look up, cast, remember for unbind, then attach the
        // forwarding listener.
        view = Utils.findRequiredView(source, R.id.iv_gg_close, "field 'ivGgClose' and method 'onViewClicked'");
        target.ivGgClose = Utils.castView(view, R.id.iv_gg_close, "field 'ivGgClose'", ImageView.class);
        ggCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivGgTs = Utils.findRequiredViewAsType(source, R.id.iv_gg_ts, "field 'ivGgTs'", ImageView.class);
        target.tvGgContent = Utils.findRequiredViewAsType(source, R.id.tv_gg_content, "field 'tvGgContent'", TextView.class);
        // rl_gg and iv_gg_close each carry their own listener, so taps on either view reach
        // onViewClicked with a different clicked view.
        view = Utils.findRequiredView(source, R.id.rl_gg, "field 'rlGg' and method 'onViewClicked'");
        target.rlGg = Utils.castView(view, R.id.rl_gg, "field 'rlGg'", RelativeLayout.class);
        ggRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_fx_bg, "field 'ivTopFxBg' and method 'onViewClicked'");
        target.ivTopFxBg = Utils.castView(view, R.id.iv_top_fx_bg, "field 'ivTopFxBg'", ImageView.class);
        topFxBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These four TextViews are bound for display only; none of them gets a click listener.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // ivCallPhone is bound only as a field, while the click listener goes on ll_call_phone
        // below, so taps are reported with the LinearLayout as the clicked view.
        target.ivCallPhone = Utils.findRequiredViewAsType(source, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_call_phone, "field 'llCallPhone' and method 'onViewClicked'");
        target.llCallPhone = Utils.castView(view, R.id.ll_call_phone, "field 'llCallPhone'", LinearLayout.class);
        callPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tvAddress is a TextView that both fills a field and acts as a click source.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The count text and its containing row are bound separately; only the row, llNowErr,
        // receives clicks.
        target.tvNowErrNum = Utils.findRequiredViewAsType(source, R.id.tv_now_err_num, "field 'tvNowErrNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_now_err, "field 'llNowErr' and method 'onViewClicked'");
        target.llNowErr = Utils.castView(view, R.id.ll_now_err, "field 'llNowErr'", LinearLayout.class);
        nowErrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same split as the current-error row: tvTodayErrNum shows the value, llTodayErr takes the
        // clicks.
        target.tvTodayErrNum = Utils.findRequiredViewAsType(source, R.id.tv_today_err_num, "field 'tvTodayErrNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_today_err, "field 'llTodayErr' and method 'onViewClicked'");
        target.llTodayErr = Utils.castView(view, R.id.ll_today_err, "field 'llTodayErr'", LinearLayout.class);
        todayErrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Four count TextViews bound for display only, none of them clickable through this
        // binding.
        target.tvControlLineCount = Utils.findRequiredViewAsType(source, R.id.tv_control_line_count, "field 'tvControlLineCount'", TextView.class);
        target.tvProductLineCount = Utils.findRequiredViewAsType(source, R.id.tv_product_line_count, "field 'tvProductLineCount'", TextView.class);
        target.tvProductDeviceCount = Utils.findRequiredViewAsType(source, R.id.tv_product_device_count, "field 'tvProductDeviceCount'", TextView.class);
        target.tvZwDeviceCount = Utils.findRequiredViewAsType(source, R.id.tv_zw_device_count, "field 'tvZwDeviceCount'", TextView.class);
        // Container and list views used for the image section; llImageBody and llNoImage are bound
        // side by side so the fragment can switch between them.
        target.llLineContent = Utils.findRequiredViewAsType(source, R.id.ll_line_content, "field 'llLineContent'", LinearLayout.class);
        target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
        target.imageTag = Utils.findRequiredViewAsType(source, R.id.image_tag, "field 'imageTag'", CompanyHomeImageTagLayout.class);
        target.llImageBody = Utils.findRequiredViewAsType(source, R.id.ll_image_body, "field 'llImageBody'", LinearLayout.class);
        target.llNoImage = Utils.findRequiredViewAsType(source, R.id.ll_no_image, "field 'llNoImage'", LinearLayout.class);
        // tvLineSelectTime is a clickable TextView; its click goes through the same onViewClicked
        // as every other source.
        view = Utils.findRequiredView(source, R.id.tv_line_select_time, "field 'tvLineSelectTime' and method 'onViewClicked'");
        target.tvLineSelectTime = Utils.castView(view, R.id.tv_line_select_time, "field 'tvLineSelectTime'", TextView.class);
        lineSelectTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // chartLine is an MPAndroidChart LineChart, so the layout must declare that exact class
        // under chart_line or castView inside findRequiredViewAsType throws.
        target.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", LineChart.class);
        view = Utils.findRequiredView(source, R.id.tv_see_more_chart_line, "field 'tvSeeMoreChartLine' and method 'onViewClicked'");
        target.tvSeeMoreChartLine = Utils.castView(view, R.id.tv_see_more_chart_line, "field 'tvSeeMoreChartLine'", TextView.class);
        seeMoreLineChartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The scroll container and the SmartRefreshLayout are bound as plain fields with no
        // listeners attached here.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        // tvRunChart and tvDataChart below are both clickable TextViews wired to the same handler.
        view = Utils.findRequiredView(source, R.id.tv_run_chart, "field 'tvRunChart' and method 'onViewClicked'");
        target.tvRunChart = Utils.castView(view, R.id.tv_run_chart, "field 'tvRunChart'", TextView.class);
        runChartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data_chart, "field 'tvDataChart' and method 'onViewClicked'");
        target.tvDataChart = Utils.castView(view, R.id.tv_data_chart, "field 'tvDataChart'", TextView.class);
        dataChartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tvLineName is clickable like the tab TextViews above it.
        view = Utils.findRequiredView(source, R.id.tv_line_name, "field 'tvLineName' and method 'onViewClicked'");
        target.tvLineName = Utils.castView(view, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
        lineNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tvHbarTimeDay is a clickable TextView; the bar charts that follow are bound without
        // listeners.
        view = Utils.findRequiredView(source, R.id.tv_hbar_time_day, "field 'tvHbarTimeDay' and method 'onViewClicked'");
        target.tvHbarTimeDay = Utils.castView(view, R.id.tv_hbar_time_day, "field 'tvHbarTimeDay'", TextView.class);
        hbarTimeDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Two HorizontalBarChart fields whose names end in c and z; both must be
        // HorizontalBarChart in the layout.
        target.chart_hbar_c = Utils.findRequiredViewAsType(source, R.id.chart_hbar_c, "field 'chart_hbar_c'", HorizontalBarChart.class);
        target.chart_hbar_z = Utils.findRequiredViewAsType(source, R.id.chart_hbar_z, "field 'chart_hbar_z'", HorizontalBarChart.class);
        // tvSeeMoreHbr gets a listener like tvSeeMoreChartLine does.
        view = Utils.findRequiredView(source, R.id.tv_see_more_hbr, "field 'tvSeeMoreHbr' and method 'onViewClicked'");
        target.tvSeeMoreHbr = Utils.castView(view, R.id.tv_see_more_hbr, "field 'tvSeeMoreHbr'", TextView.class);
        seeMoreHbrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // InterceptScrollRelativeLayout wrappers for the two bar charts, bound as fields only.
        target.isrl_hbar_c = Utils.findRequiredViewAsType(source, R.id.isrl_hbar_c, "field 'isrl_hbar_c'", InterceptScrollRelativeLayout.class);
        target.isrl_hbar_z = Utils.findRequiredViewAsType(source, R.id.isrl_hbar_z, "field 'isrl_hbar_z'", InterceptScrollRelativeLayout.class);
        target.llRunStatus = Utils.findRequiredViewAsType(source, R.id.ll_run_status, "field 'llRunStatus'", LinearLayout.class);
        target.chartLinePower = Utils.findRequiredViewAsType(source, R.id.chart_line_power, "field 'chartLinePower'", LineChart.class);
        // viewData uses findRequiredView with no cast, so any View subclass under view_data is
        // accepted.
        target.viewData = Utils.findRequiredView(source, R.id.view_data, "field 'viewData'");
        target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
        target.llRunHbarContent = Utils.findRequiredViewAsType(source, R.id.ll_run_hbar_content, "field 'llRunHbarContent'", LinearLayout.class);
        // mrl_chart must be a MapRelativeLayout; only the type check here ties it to that class.
        target.mrl_chart = Utils.findRequiredViewAsType(source, R.id.mrl_chart, "field 'mrl_chart'", MapRelativeLayout.class);
        // tvCompanyImage and tv3dImage below are two clickable TextViews, each stored in its own
        // field for unbind.
        view = Utils.findRequiredView(source, R.id.tv_company_image, "field 'tvCompanyImage' and method 'onViewClicked'");
        target.tvCompanyImage = Utils.castView(view, R.id.tv_company_image, "field 'tvCompanyImage'", TextView.class);
        companyImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3d_image, "field 'tv3dImage' and method 'onViewClicked'");
        target.tv3dImage = Utils.castView(view, R.id.tv_3d_image, "field 'tv3dImage'", TextView.class);
        image3dView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The underscore-style field names are used as they stand; the field name, the id and the
        // description string must stay in sync for the error messages to be accurate.
        view = Utils.findRequiredView(source, R.id.tv_see_landscape_more_image, "field 'tv_see_landscape_more_image' and method 'onViewClicked'");
        target.tv_see_landscape_more_image = Utils.castView(view, R.id.tv_see_landscape_more_image, "field 'tv_see_landscape_more_image'", TextView.class);
        landscapeMoreImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as tv_see_landscape_more_image, with the 3d variant of the id.
        view = Utils.findRequiredView(source, R.id.tv_see_landscape_more_3d_image, "field 'tv_see_landscape_more_3d_image' and method 'onViewClicked'");
        target.tv_see_landscape_more_3d_image = Utils.castView(view, R.id.tv_see_landscape_more_3d_image, "field 'tv_see_landscape_more_3d_image'", TextView.class);
        landscapeMore3dImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Display-only containers and the ScrollScale3DImageView; ss3iv_view must be that custom
        // type or the cast fails.
        target.rlImageContent = Utils.findRequiredViewAsType(source, R.id.rl_image_content, "field 'rlImageContent'", RelativeLayout.class);
        target.ll_run_data_top = Utils.findRequiredViewAsType(source, R.id.ll_run_data_top, "field 'll_run_data_top'", LinearLayout.class);
        target.ss3iv_view = Utils.findRequiredViewAsType(source, R.id.ss3iv_view, "field 'ss3iv_view'", ScrollScale3DImageView.class);
        // ll3dBody is a clickable LinearLayout, unlike ll_no_3d_image and ll_3d_content, which are
        // bound after it without listeners.
        view = Utils.findRequiredView(source, R.id.ll_3d_body, "field 'll3dBody' and method 'onViewClicked'");
        target.ll3dBody = Utils.castView(view, R.id.ll_3d_body, "field 'll3dBody'", LinearLayout.class);
        body3dView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ll_no_3d_image = Utils.findRequiredViewAsType(source, R.id.ll_no_3d_image, "field 'll_no_3d_image'", LinearLayout.class);
        target.ll_3d_content = Utils.findRequiredViewAsType(source, R.id.ll_3d_content, "field 'll_3d_content'", LinearLayout.class);
        // rcv_3d_line must be a RecyclerView; no listener is attached here.
        target.rcv_3d_line = Utils.findRequiredViewAsType(source, R.id.rcv_3d_line, "field 'rcv_3d_line'", RecyclerView.class);
        // The id iv_scan_Code keeps its capital C, and the field name matches it exactly.
        view = Utils.findRequiredView(source, R.id.iv_scan_Code, "field 'iv_scan_Code' and method 'onViewClicked'");
        target.iv_scan_Code = Utils.castView(view, R.id.iv_scan_Code, "field 'iv_scan_Code'", ImageView.class);
        scanCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From here on, the views are looked up only to receive a click listener; the description
        // names just the method, and no fragment field is assigned.
        view = Utils.findRequiredView(source, R.id.ll_zwss, "method 'onViewClicked'");
        zwssView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // ll_scx follows the same listener-only pattern as ll_zwss.
        view = Utils.findRequiredView(source, R.id.ll_scx, "method 'onViewClicked'");
        scxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // ll_jgx follows the same listener-only pattern.
        view = Utils.findRequiredView(source, R.id.ll_jgx, "method 'onViewClicked'");
        jgxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // ll_scss follows the same listener-only pattern.
        view = Utils.findRequiredView(source, R.id.ll_scss, "method 'onViewClicked'");
        scssView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // rl_see_real_time_data is the last listener-only view and completes the set of twenty-six
        // tracked click sources.
        view = Utils.findRequiredView(source, R.id.rl_see_real_time_data, "method 'onViewClicked'");
        realTimeDataView = view;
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
        // Reads the field into a local so the rest of the method can keep using the fragment after
        // this.target is cleared.
        CompanyHome2Fragment target = this.target;
        // A second call finds target already null and throws, so unbind must run at most once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field nulling so that any repeated call, even one made during this
        // method, hits the exception above.
        this.target = null;

        // Nulls every fragment field set in the constructor so the fragment stops referencing
        // views from a layout that is being discarded; views that had no field are not touched
        // here.
        target.viewCompanyHomeTopC = null;
        target.ivMemberInfoC = null;
        target.tvName = null;
        target.toolbarC = null;
        target.ivGgClose = null;
        target.ivGgTs = null;
        target.tvGgContent = null;
        target.rlGg = null;
        target.ivTopFxBg = null;
        target.tvStatus = null;
        target.tvIndustry = null;
        target.tvPeople = null;
        target.tvPhone = null;
        target.ivCallPhone = null;
        target.llCallPhone = null;
        target.tvAddress = null;
        target.tvNowErrNum = null;
        target.llNowErr = null;
        target.tvTodayErrNum = null;
        target.llTodayErr = null;
        target.tvControlLineCount = null;
        target.tvProductLineCount = null;
        target.tvProductDeviceCount = null;
        target.tvZwDeviceCount = null;
        target.llLineContent = null;
        target.rcvImage = null;
        target.imageTag = null;
        target.llImageBody = null;
        target.llNoImage = null;
        target.tvLineSelectTime = null;
        target.chartLine = null;
        target.tvSeeMoreChartLine = null;
        target.scrollView = null;
        target.refreshlayout = null;
        target.tvRunChart = null;
        target.tvDataChart = null;
        target.tvLineName = null;
        target.tvHbarTimeDay = null;
        target.chart_hbar_c = null;
        target.chart_hbar_z = null;
        target.tvSeeMoreHbr = null;
        target.isrl_hbar_c = null;
        target.isrl_hbar_z = null;
        target.llRunStatus = null;
        target.chartLinePower = null;
        target.viewData = null;
        target.rlData = null;
        target.llRunHbarContent = null;
        target.mrl_chart = null;
        target.tvCompanyImage = null;
        target.tv3dImage = null;
        target.tv_see_landscape_more_image = null;
        target.tv_see_landscape_more_3d_image = null;
        target.rlImageContent = null;
        target.ll_run_data_top = null;
        target.ss3iv_view = null;
        target.ll3dBody = null;
        target.ll_no_3d_image = null;
        target.ll_3d_content = null;
        target.rcv_3d_line = null;
        target.iv_scan_Code = null;

        // Each anonymous listener captured the final target parameter, so removing the listener
        // drops the view's path back to the fragment; the binding's own reference is then cleared.
        memberInfoView.setOnClickListener(null);
        memberInfoView = null;
        ggCloseView.setOnClickListener(null);
        ggCloseView = null;
        ggRootView.setOnClickListener(null);
        ggRootView = null;
        topFxBgView.setOnClickListener(null);
        topFxBgView = null;
        callPhoneView.setOnClickListener(null);
        callPhoneView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        nowErrView.setOnClickListener(null);
        nowErrView = null;
        todayErrView.setOnClickListener(null);
        todayErrView = null;
        lineSelectTimeView.setOnClickListener(null);
        lineSelectTimeView = null;
        seeMoreLineChartView.setOnClickListener(null);
        seeMoreLineChartView = null;
        runChartView.setOnClickListener(null);
        runChartView = null;
        dataChartView.setOnClickListener(null);
        dataChartView = null;
        lineNameView.setOnClickListener(null);
        lineNameView = null;
        hbarTimeDayView.setOnClickListener(null);
        hbarTimeDayView = null;
        seeMoreHbrView.setOnClickListener(null);
        seeMoreHbrView = null;
        companyImageView.setOnClickListener(null);
        companyImageView = null;
        image3dView.setOnClickListener(null);
        image3dView = null;
        landscapeMoreImageView.setOnClickListener(null);
        landscapeMoreImageView = null;
        landscapeMore3dImageView.setOnClickListener(null);
        landscapeMore3dImageView = null;
        body3dView.setOnClickListener(null);
        body3dView = null;
        scanCodeView.setOnClickListener(null);
        scanCodeView = null;
        // The five listener-only views are reachable solely through these binding fields, so this
        // is the only place their listeners are removed.
        zwssView.setOnClickListener(null);
        zwssView = null;
        scxView.setOnClickListener(null);
        scxView = null;
        jgxView.setOnClickListener(null);
        jgxView = null;
        scssView.setOnClickListener(null);
        scssView = null;
        // Last listener detached; after this the binding holds no views and no fragment.
        realTimeDataView.setOnClickListener(null);
        realTimeDataView = null;
    }
}
