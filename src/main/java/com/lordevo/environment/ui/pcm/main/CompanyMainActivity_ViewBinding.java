/*
 * Connects CompanyMainActivity to its layout: the pager goes into vpMain, and each of tv_tab1 to
 * tv_tab5 gets a listener that forwards to onViewClicked, which finds the tab's index with
 * tabs.indexOf(view) and selects it. The tab views are kept in this object only so unbind can
 * detach their listeners, and unbind works once.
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
 * Binds the pager and the five tab click listeners onto the activity; unbind undoes all of it.
 */
public class CompanyMainActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks it to reject a second call.
     */
    private CompanyMainActivity target;

    private View tvTab1;
    private View tvTab2;
    private View tvTab3;
    private View tvTab4;
    private View tvTab5;

    @UiThread
    public CompanyMainActivity_ViewBinding(CompanyMainActivity target) {
        // Uses the decor view as the root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyMainActivity_ViewBinding(final CompanyMainActivity target, View source) {
        this.target = target;

        // initView calls setAdapter on vpMain, so this binding has to happen before initView.
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoOffscreenScrollViewPager.class);

        // All five tabs call the same onViewClicked, which tells them apart by the view.
        tvTab1 = Utils.findRequiredView(source, R.id.tv_tab1, "method 'onViewClicked'");
        // These ids must be the ones initView puts into tabs; otherwise indexOf returns -1 for the
        // clicked view.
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
        tvTab4 = Utils.findRequiredView(source, R.id.tv_tab4, "method 'onViewClicked'");
        tvTab4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        tvTab5 = Utils.findRequiredView(source, R.id.tv_tab5, "method 'onViewClicked'");
        tvTab5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CompanyMainActivity target = this.target;
        // A second unbind throws rather than touching the fields already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpMain = null;

        // Removing each listener drops the activity reference that the listener captured.
        tvTab1.setOnClickListener(null);
        tvTab1 = null;
        tvTab2.setOnClickListener(null);
        tvTab2 = null;
        tvTab3.setOnClickListener(null);
        tvTab3 = null;
        tvTab4.setOnClickListener(null);
        tvTab4 = null;
        tvTab5.setOnClickListener(null);
        tvTab5 = null;
    }
}
