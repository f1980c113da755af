/*
 * Connects the ScanCodeDeviceDetailActivity layout to the activity's fields and sends taps on
 * tv_time to its onViewClicked. The constructor finds every view by id under the decor view or a
 * given root, and fails if a view is missing or of another class, including
 * TouchHorizontalScrollView and TouchRelativeLayout. unbind clears those fields and the tv_time
 * listener, and may run only once.
 */
package com.lordevo.environment.ui.pcm.epb.scan_code;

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

public class ScanCodeDeviceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value makes a second unbind throw.
     */
    private ScanCodeDeviceDetailActivity target;

    @UiThread
    public ScanCodeDeviceDetailActivity_ViewBinding(ScanCodeDeviceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanCodeDeviceDetailActivity_ViewBinding(ScanCodeDeviceDetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        View view;
        // tv_time is both a field and the only click source here. Its listener drops rapid repeat
        // taps, on top of the activity's own isFastDoubleClick check.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        timeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
        // These lookups cast to the app's own view classes, so replacing these views in the layout
        // with plain scroll or layout views fails here.
        target.horizontalScrollview = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'horizontalScrollview'", TouchHorizontalScrollView.class);
        target.rcv_top = Utils.findRequiredViewAsType(source, R.id.rcv_top, "field 'rcv_top'", RecyclerView.class);
        target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
        target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", TouchRelativeLayout.class);
        target.rl_real_content = Utils.findRequiredViewAsType(source, R.id.rl_real_content, "field 'rl_real_content'", RelativeLayout.class);
        target.ll_no_real_data = Utils.findRequiredViewAsType(source, R.id.ll_no_real_data, "field 'll_no_real_data'", LinearLayout.class);
        target.ll_real_data = Utils.findRequiredViewAsType(source, R.id.ll_real_data, "field 'll_real_data'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanCodeDeviceDetailActivity target = this.target;
        // Throws if this binding has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.tvDeviceName = null;
        target.tvTime = null;
        target.rcvRight = null;
        target.horizontalScrollview = null;
        target.rcv_top = null;
        target.rcvLeft = null;
        target.rlLeft = null;
        target.rl_real_content = null;
        target.ll_no_real_data = null;
        target.ll_real_data = null;

        // Removing the listener stops tv_time from calling into the activity after unbind.
        timeClickView.setOnClickListener(null);
        timeClickView = null;
    }

    /**
     * Set by the constructor and non-null until unbind clears it.
     */
    private View timeClickView;
}
