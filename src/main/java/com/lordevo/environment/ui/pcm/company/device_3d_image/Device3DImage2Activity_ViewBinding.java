/*
 * Binds the views of Device3DImage2Activity by id onto the activity's fields and wires two click
 * handlers, then undoes both in unbind(). The constructor looks up twelve views under a root view
 * and casts each to its declared type. It attaches debounced click listeners to ll_no_3d_image and
 * tv_day, and both call target.onViewClicked. Those two views are also kept in fields so that
 * unbind() can detach their listeners after nulling the activity's fields.
 */
package com.lordevo.environment.ui.pcm.company.device_3d_image;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lordevo.environment.views.MapRelativeLayout;
import com.lordevo.environment.views.ScrollScale3DImageView;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public class Device3DImage2Activity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). A null value marks a binding that has
     * already been cleared.
     */
    private Device3DImage2Activity target;

    /**
     * Held only so that unbind() can remove the click listeners set on ll_no_3d_image and tv_day.
     */
    private View noImageView;
    private View dayView;

    @UiThread
    public Device3DImage2Activity_ViewBinding(Device3DImage2Activity target) {
        // With only the activity given, its window's decor view is the root searched for every id.
        // The layout must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device3DImage2Activity_ViewBinding(final Device3DImage2Activity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is absent under source or the
        // view has another type. Any layout used here must keep all these ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
        target.rcv_line = Utils.findRequiredViewAsType(source, R.id.rcv_line, "field \'rcv_line\'", RecyclerView.class);
        target.ss3iv_view = Utils.findRequiredViewAsType(source, R.id.ss3iv_view, "field \'ss3iv_view\'", ScrollScale3DImageView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field \'ivAdd\'", ImageView.class);
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field \'rl_content\'", MapRelativeLayout.class);
        // The description names both the field and onViewClicked, so a failed lookup reports both
        // uses of this view.
        View view = Utils.findRequiredView(source, R.id.ll_no_3d_image, "field \'ll_no_3d_image\' and method \'onViewClicked\'");
        target.ll_no_3d_image = Utils.castView(view, R.id.ll_no_3d_image, "field \'ll_no_3d_image\'", LinearLayout.class);
        noImageView = view;
        // DebouncingOnClickListener drops a click that follows another too closely. doClick passes
        // the clicked view on, which is what lets onViewClicked tell ll_no_3d_image from tv_day.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field \'scrollView\'", NestedScrollView.class);
        target.chart_hbar_c = Utils.findRequiredViewAsType(source, R.id.chart_hbar_c, "field \'chart_hbar_c\'", HorizontalBarChart.class);
        target.chart_hbar_z = Utils.findRequiredViewAsType(source, R.id.chart_hbar_z, "field \'chart_hbar_z\'", HorizontalBarChart.class);
        view = Utils.findRequiredView(source, R.id.tv_day, "field \'tvDay\' and method \'onViewClicked\'");
        target.tvDay = Utils.castView(view, R.id.tv_day, "field \'tvDay\'", TextView.class);
        dayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tv_time_d = Utils.findRequiredViewAsType(source, R.id.tv_time_d, "field \'tv_time_d\'", TextView.class);
        target.iv_xl = Utils.findRequiredViewAsType(source, R.id.iv_xl, "field \'iv_xl\'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3DImage2Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later unbind() call hit the check above
        // and throw.
        this.target = null;

        target.toolbar = null;
        target.rcv_line = null;
        target.ss3iv_view = null;
        target.ivAdd = null;
        target.rl_content = null;
        target.ll_no_3d_image = null;
        target.scrollView = null;
        target.chart_hbar_c = null;
        target.chart_hbar_z = null;
        target.tvDay = null;
        target.tv_time_d = null;
        target.iv_xl = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // reach it after unbinding.
        noImageView.setOnClickListener(null);
        noImageView = null;
        dayView.setOnClickListener(null);
        dayView = null;
    }
}
