/*
 * Binds INLogFragment's toolbar, radio buttons, radio group, pager and member-info icon from the
 * inflated layout, and releases them in unbind. Only the member-info icon gets a click listener, a
 * debouncing one that forwards to onViewClicked, and its view is kept in memberInfoView so unbind
 * can detach it.
 */
package com.lordevo.environment.ui.inspection.main.log;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.norvabex.baselib.views.NoOffscreenTouchModeViewPager;

public class INLogFragment_ViewBinding implements Unbinder {
    @UiThread
    public INLogFragment_ViewBinding(final INLogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so a missing view fails at binding time.
        view = Utils.findRequiredView(source, R.id.iv_in_member_info, "field 'ivInMemberInfo' and method 'onViewClicked'");
        target.ivInMemberInfo = Utils.castView(view, R.id.iv_in_member_info, "field 'ivInMemberInfo'", ImageView.class);
        memberInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
        target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
        target.rgLog = Utils.findRequiredViewAsType(source, R.id.rg_log, "field 'rgLog'", RadioGroup.class);
        target.vpLog = Utils.findRequiredViewAsType(source, R.id.vp_log, "field 'vpLog'", NoOffscreenTouchModeViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        INLogFragment target = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivInMemberInfo = null;
        target.toolbar = null;
        target.rbDay = null;
        target.rbMonth = null;
        target.rgLog = null;
        target.vpLog = null;

        // Detaching the listener drops its reference to the fragment held through target.
        memberInfoView.setOnClickListener(null);
        memberInfoView = null;
    }

    /**
     * Declared after the methods but set in the constructor; null after unbind.
     */
    private INLogFragment target;
    private View memberInfoView;
}
