/*
 * Binds vpMain and gives tv_tab1 to tv_tab3 listeners that forward to the inherited onViewClicked,
 * which selects the tab found by tabs.indexOf(view). The tab views are kept so unbind can detach
 * them, and unbind works once.
 */
package com.lordevo.environment.ui.pcm.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.norvabex.baselib.views.NoOffscreenScrollViewPager;

/**
 * Binds the pager and the three tab click listeners onto the activity; unbind undoes all of it.
 */
public class EPBMainActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, which checks it to reject a second call.
     */
    private EPBMainActivity target;

    private View tvTab1;
    private View tvTab2;
    private View tvTab3;

    @UiThread
    public EPBMainActivity_ViewBinding(EPBMainActivity target) {
        // The decor view is the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EPBMainActivity_ViewBinding(final EPBMainActivity target, View source) {
        this.target = target;

        // vpMain is the inherited field that initView passes to setAdapter, so it must be bound
        // first.
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoOffscreenScrollViewPager.class);

        // All three tabs call the same onViewClicked, which tells them apart by the view.
        tvTab1 = Utils.findRequiredView(source, R.id.tv_tab1, "method 'onViewClicked'");
        // initView fills tabs only for the three fragments, from tv_tab1 to tv_tab3, which matches
        // the three listeners here.
        tvTab1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        tvTab2 = Utils.findRequiredView(source, R.id.tv_tab2, "method 'onViewClicked'");
        tvTab2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        tvTab3 = Utils.findRequiredView(source, R.id.tv_tab3, "method 'onViewClicked'");
        tvTab3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EPBMainActivity target = this.target;
        // A second unbind throws instead of touching null fields.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpMain = null;

        // Removing the listeners drops their captured reference to the activity.
        tvTab1.setOnClickListener(null);
        tvTab1 = null;
        tvTab2.setOnClickListener(null);
        tvTab2 = null;
        tvTab3.setOnClickListener(null);
        tvTab3 = null;
    }
}
