/*
 * Binds MaintainToDoActivity's fields to views in its layout and sends clicks on ll_start to the
 * activity's no-argument onViewClicked. The constructor throws when any id is missing or has the
 * wrong class. unbind clears the fields and the one listener, and it throws if called a second
 * time.
 */
package com.lordevo.environment.ui.pcm.company.maintain.do_maintain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.norvabex.baselib.views.ShadowLayout;

public class MaintainToDoActivity_ViewBinding implements Unbinder {
    private MaintainToDoActivity target;

    /**
     * Kept apart from the llStart field, so its listener can still be removed after that field is
     * nulled.
     */
    private View llStartView;

    @UiThread
    public MaintainToDoActivity_ViewBinding(MaintainToDoActivity target) {
        // The decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintainToDoActivity_ViewBinding(final MaintainToDoActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onViewClicked'");
        target.llStart = Utils.castView(view, R.id.ll_start, "field 'llStart'", LinearLayout.class);
        llStartView = view;
        // Taps are debounced, so the permission request and scanner launch in onViewClicked run
        // once per debounced click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.shadowlayout = Utils.findRequiredViewAsType(source, R.id.shadowlayout, "field 'shadowlayout'", ShadowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintainToDoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind hit the IllegalStateException above.
        this.target = null;

        target.toolbar = null;
        target.tvTime = null;
        target.tvCurrentTime = null;
        target.tvStart = null;
        target.tv_type = null;
        target.tv_device_name = null;
        target.llStart = null;
        target.shadowlayout = null;

        // Removing the listener drops the anonymous listener's reference back to the activity.
        llStartView.setOnClickListener(null);
        llStartView = null;
    }
}
