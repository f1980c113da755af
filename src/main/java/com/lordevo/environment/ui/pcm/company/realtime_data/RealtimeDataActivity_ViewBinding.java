/*
 * Binds the views of RealtimeDataActivity from its layout. A constructor looks up five required
 * views by id and stores them in the activity's fields, and unbind() sets those same fields back
 * to null. unbind() may run only once, after construction.
 */
package com.lordevo.environment.ui.pcm.company.realtime_data;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.norvabex.baselib.views.NoOffscreenScrollViewPager;

public class RealtimeDataActivity_ViewBinding implements Unbinder {
    private RealtimeDataActivity activity;

    @UiThread
    public RealtimeDataActivity_ViewBinding(RealtimeDataActivity activity) {
        // This form searches the window's decor view, so the activity's content view must already
        // be set before binding.
        this(activity, activity.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        RealtimeDataActivity activity = this.activity;
        // The activity reference doubles as the bound flag, and a second unbind() finds it null
        // and throws here.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");

        // It is cleared before the view fields so that a repeated call fails at the check above
        // rather than partially re-running.
        this.activity = null;

        activity.toolbar = null;
        activity.rbStatus1 = null;
        activity.rbStatus2 = null;
        activity.rgStatus = null;
        activity.vp_data = null;
    }

    @UiThread
    public RealtimeDataActivity_ViewBinding(RealtimeDataActivity activity, View source) {
        this.activity = activity;
        // Each ButterKnife lookup throws if the id is absent or the view is not the given class,
        // and the quoted field name goes into that message.
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.rbStatus1 = Utils.findRequiredViewAsType(source, R.id.rb_status_1, "field 'rbStatus1'", RadioButton.class);
        activity.rbStatus2 = Utils.findRequiredViewAsType(source, R.id.rb_status_2, "field 'rbStatus2'", RadioButton.class);
        activity.rgStatus = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rgStatus'", RadioGroup.class);
        activity.vp_data = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vp_data'", NoOffscreenScrollViewPager.class);
    }
}
