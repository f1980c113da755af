/*
 * Binds the activity's view fields and two click handlers from a root view, and clears them again.
 * The constructor looks up each required view by id and casts it to the field's type; tv_time and
 * tv_power_day also get a click listener that forwards to onViewClicked. The two clickable views
 * are kept so that unbind can remove their listeners after nulling the target's fields.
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
import com.lordevo.environment.views.TouchHorizontalScrollView;
import com.lordevo.environment.views.TouchRelativeLayout;
import com.github.mikephil.charting.charts.LineChart;

public class DeviceDetail3Activity_ViewBinding implements Unbinder {
    private DeviceDetail3Activity target;

    /**
     * Held only so that unbind can remove the click listeners that the constructor set on these
     * two views.
     */
    private View timeView;
    private View powerDayView;

    @UiThread
    public DeviceDetail3Activity_ViewBinding(DeviceDetail3Activity target) {
        // With no root given, the activity window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceDetail3Activity_ViewBinding(final DeviceDetail3Activity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        View view;
        // One lookup serves both the tvTime field and its click listener, and the description
        // names both, so a missing view reports which binding failed.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        timeView = view;
        // DebouncingOnClickListener drops a click that arrives too soon after another, then passes
        // the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
        target.horizontalScrollview = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'horizontalScrollview'", TouchHorizontalScrollView.class);
        target.rcv_data_collect = Utils.findRequiredViewAsType(source, R.id.rcv_data_collect, "field 'rcv_data_collect'", RecyclerView.class);
        target.rcv_top = Utils.findRequiredViewAsType(source, R.id.rcv_top, "field 'rcv_top'", RecyclerView.class);
        target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
        target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", TouchRelativeLayout.class);
        target.rl_real_content = Utils.findRequiredViewAsType(source, R.id.rl_real_content, "field 'rl_real_content'", RelativeLayout.class);
        target.chart_power_history = Utils.findRequiredViewAsType(source, R.id.chart_power_history, "field 'chart_power_history'", LineChart.class);
        view = Utils.findRequiredView(source, R.id.tv_power_day, "field 'tvPowerDay' and method 'onViewClicked'");
        target.tvPowerDay = Utils.castView(view, R.id.tv_power_day, "field 'tvPowerDay'", TextView.class);
        powerDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ll_no_real_data = Utils.findRequiredViewAsType(source, R.id.ll_no_real_data, "field 'll_no_real_data'", LinearLayout.class);
        target.ll_real_data = Utils.findRequiredViewAsType(source, R.id.ll_real_data, "field 'll_real_data'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceDetail3Activity target = this.target;
        // Unbinding a second time throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.tvDeviceName = null;
        target.tvTime = null;
        target.rcvRight = null;
        target.horizontalScrollview = null;
        target.rcv_data_collect = null;
        target.rcv_top = null;
        target.rcvLeft = null;
        target.rlLeft = null;
        target.rl_real_content = null;
        target.chart_power_history = null;
        target.tvPowerDay = null;
        target.tvStatus = null;
        target.ll_no_real_data = null;
        target.ll_real_data = null;

        // Removing the listeners means these views no longer hold a reference back to the activity
        // through onViewClicked.
        timeView.setOnClickListener(null);
        timeView = null;
        powerDayView.setOnClickListener(null);
        powerDayView = null;
    }
}
