/*
 * Finds views under a root view, assigns them to InspectionMainActivity's fields and routes tab
 * clicks to it, then undoes that wiring in unbind. The constructor looks up the pager, four icons
 * and four labels and assigns them straight to the activity's fields. It then attaches a
 * debouncing click listener to each of the four tab containers, forwarding to onViewClicked.
 * unbind nulls those fields, detaches the listeners and can succeed only once.
 */
package com.lordevo.environment.ui.inspection.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.norvabex.baselib.views.NoOffscreenScrollViewPager;

public class InspectionMainActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and a null value is how a second unbind call is detected.
     */
    private InspectionMainActivity target;

    /**
     * The tab containers are kept only so unbind can remove their click listeners.
     */
    private View llTab1;
    private View llTab2;
    private View llTab3;
    private View llTab4;

    @UiThread
    public InspectionMainActivity_ViewBinding(InspectionMainActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionMainActivity_ViewBinding(final InspectionMainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoOffscreenScrollViewPager.class);
        target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
        target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
        target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
        target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
        target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
        target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvText3'", TextView.class);
        target.ivIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon4, "field 'ivIcon4'", ImageView.class);
        target.tvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tvText4'", TextView.class);

        llTab1 = Utils.findRequiredView(source, R.id.ll_tab1, "method 'onViewClicked'");
        // All four listeners call the same onViewClicked, which tells the tabs apart by view id.
        llTab1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        llTab2 = Utils.findRequiredView(source, R.id.ll_tab2, "method 'onViewClicked'");
        llTab2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        llTab3 = Utils.findRequiredView(source, R.id.ll_tab3, "method 'onViewClicked'");
        llTab3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        llTab4 = Utils.findRequiredView(source, R.id.ll_tab4, "method 'onViewClicked'");
        llTab4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        InspectionMainActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a later unbind call fails at the
        // check above.
        this.target = null;

        target.vpMain = null;
        target.ivIcon1 = null;
        target.tvText1 = null;
        target.ivIcon2 = null;
        target.tvText2 = null;
        target.ivIcon3 = null;
        target.tvText3 = null;
        target.ivIcon4 = null;
        target.tvText4 = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        llTab1.setOnClickListener(null);
        llTab1 = null;
        llTab2.setOnClickListener(null);
        llTab2 = null;
        llTab3.setOnClickListener(null);
        llTab3 = null;
        llTab4.setOnClickListener(null);
        llTab4 = null;
    }
}
