/*
 * Binds views from the activity's layout into the activity's fields and sends clicks on seven of
 * them to the activity's one onViewClicked method, then undoes both in unbind. The constructor
 * looks up each view by id under a root view and casts it to the field's type. Butter Knife's
 * Utils throws IllegalStateException when a required id is missing or has the wrong type. The
 * clickable views are also kept in this class's private fields so unbind can detach their
 * listeners. The object must be built on the UI thread after the layout exists, and unbind can
 * succeed only once.
 */
package com.lordevo.environment.ui.pcm.company.device_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.github.mikephil.charting.charts.LineChart;

public class DeviceDetail2Activity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Null here means the bindings were already cleared,
     * and unbind checks for that state.
     */
    private DeviceDetail2Activity target;

    /**
     * These fields hold every view that got a click listener, so unbind can remove the listeners.
     * The three factor rows are kept only here and have no field in the activity.
     */
    private View llMonthView;
    private View llSeeMoreJlView;
    private View tvPowerDayView;
    private View llTimeView;
    private View llFactor11View;
    private View llFactor21View;
    private View llFactor22View;

    @UiThread
    public DeviceDetail2Activity_ViewBinding(DeviceDetail2Activity target) {
        // Uses the window's decor view as the search root. setContentView must already have run,
        // or every required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceDetail2Activity_ViewBinding(final DeviceDetail2Activity target, View source) {
        this.target = target;

        // The quoted description is used only in the exception message when the id is absent or
        // the view is not a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.rcv_time_list = Utils.findRequiredViewAsType(source, R.id.rcv_time_list, "field 'rcv_time_list'", RecyclerView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tv_no_time = Utils.findRequiredViewAsType(source, R.id.tv_no_time, "field 'tv_no_time'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.rcv_factor = Utils.findRequiredViewAsType(source, R.id.rcv_factor, "field 'rcv_factor'", RecyclerView.class);
        // Reused for each clickable view. For those views, the raw View is needed both for the
        // listener and for the saved field.
        View view;
        // Uses a separate find and cast instead of findRequiredViewAsType because the uncast view
        // must also be stored and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onViewClicked'");
        target.llMonth = Utils.castView(view, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
        llMonthView = view;
        // The debouncing listener ignores a click that arrives while clicking is disabled. After a
        // click, Butter Knife disables clicks on all its debouncing listeners until a posted
        // main-thread task enables them again, so fast double taps reach the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every bound view calls the same handler with itself as the argument, so the
                // activity must branch on the clicked view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_see_more_jl, "field 'll_see_more_jl' and method 'onViewClicked'");
        target.ll_see_more_jl = Utils.castView(view, R.id.ll_see_more_jl, "field 'll_see_more_jl'", LinearLayout.class);
        llSeeMoreJlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvStartDay = Utils.findRequiredViewAsType(source, R.id.tv_start_day, "field 'tvStartDay'", TextView.class);
        target.tvEndDay = Utils.findRequiredViewAsType(source, R.id.tv_end_day, "field 'tvEndDay'", TextView.class);
        target.chartTime = Utils.findRequiredViewAsType(source, R.id.chart_time, "field 'chartTime'", LineChart.class);
        target.rl_have_key_factor = Utils.findRequiredViewAsType(source, R.id.rl_have_key_factor, "field 'rl_have_key_factor'", RelativeLayout.class);
        target.ll_one_factor = Utils.findRequiredViewAsType(source, R.id.ll_one_factor, "field 'll_one_factor'", LinearLayout.class);
        // This is a TextView, unlike the other clickable views, which are LinearLayouts. A layout
        // change to its type would make castView throw.
        view = Utils.findRequiredView(source, R.id.tv_power_day, "field 'tvPowerDay' and method 'onViewClicked'");
        target.tvPowerDay = Utils.castView(view, R.id.tv_power_day, "field 'tvPowerDay'", TextView.class);
        tvPowerDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvFactorName11 = Utils.findRequiredViewAsType(source, R.id.tv_factor_name_1_1, "field 'tvFactorName11'", TextView.class);
        target.tvValue11 = Utils.findRequiredViewAsType(source, R.id.tv_value_1_1, "field 'tvValue11'", TextView.class);
        target.tvFactorName21 = Utils.findRequiredViewAsType(source, R.id.tv_factor_name_2_1, "field 'tvFactorName21'", TextView.class);
        target.tvValue21 = Utils.findRequiredViewAsType(source, R.id.tv_value_2_1, "field 'tvValue21'", TextView.class);
        target.tvFactorName22 = Utils.findRequiredViewAsType(source, R.id.tv_factor_name_2_2, "field 'tvFactorName22'", TextView.class);
        target.tvValue22 = Utils.findRequiredViewAsType(source, R.id.tv_value_2_2, "field 'tvValue22'", TextView.class);
        target.llTwoFactor = Utils.findRequiredViewAsType(source, R.id.ll_two_factor, "field 'llTwoFactor'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        llTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.chart_power_history = Utils.findRequiredViewAsType(source, R.id.chart_power_history, "field 'chart_power_history'", LineChart.class);
        // This view is still required, so a layout without ll_factor_1_1 throws even though no
        // activity field receives it.
        view = Utils.findRequiredView(source, R.id.ll_factor_1_1, "method 'onViewClicked'");
        llFactor11View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This follows the same pattern as ll_factor_1_1: the view is required, its listener is
        // saved, and there is no activity field.
        view = Utils.findRequiredView(source, R.id.ll_factor_2_1, "method 'onViewClicked'");
        llFactor21View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Same pattern again for ll_factor_2_2. A layout that drops any of these three rows fails
        // binding.
        view = Utils.findRequiredView(source, R.id.ll_factor_2_2, "method 'onViewClicked'");
        llFactor22View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled before any other clearing, so a
        // second unbind call throws instead of clearing twice.
        DeviceDetail2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that reads these fields gets null, so it must not run
        // after unbind (for example, in late callbacks).
        target.toolbar = null;
        target.tv_name = null;
        target.rcv_time_list = null;
        target.tvMonth = null;
        target.tv_no_time = null;
        target.tvStatus = null;
        target.rcv_factor = null;
        target.llMonth = null;
        target.ll_see_more_jl = null;
        target.tvStartDay = null;
        target.tvEndDay = null;
        target.chartTime = null;
        target.rl_have_key_factor = null;
        target.ll_one_factor = null;
        target.tvPowerDay = null;
        target.tvFactorName11 = null;
        target.tvValue11 = null;
        target.tvFactorName21 = null;
        target.tvValue21 = null;
        target.tvFactorName22 = null;
        target.tvValue22 = null;
        target.llTwoFactor = null;
        target.llTime = null;
        target.chart_power_history = null;

        // Each listener's anonymous class captures the activity. Removing the listeners stops
        // views that outlive the activity from keeping it reachable, and then the saved references
        // are dropped.
        llMonthView.setOnClickListener(null);
        llMonthView = null;
        llSeeMoreJlView.setOnClickListener(null);
        llSeeMoreJlView = null;
        tvPowerDayView.setOnClickListener(null);
        tvPowerDayView = null;
        llTimeView.setOnClickListener(null);
        llTimeView = null;
        // The three factor rows have no activity field, so this is the only place their listeners
        // are released.
        llFactor11View.setOnClickListener(null);
        llFactor11View = null;
        llFactor21View.setOnClickListener(null);
        llFactor21View = null;
        llFactor22View.setOnClickListener(null);
        llFactor22View = null;
    }
}
