/*
 * Connects the activity's fields and click handling to the ac_oam_home layout for ButterKnife. The
 * constructor looks up each bound view by id and stores it in the matching activity field. It
 * gives the five clickable views listeners that forward to onViewClicked, and keeps references to
 * them. unbind clears the activity fields, removes those listeners and drops the references, and
 * it may run only once per binding.
 */
package com.lordevo.environment.ui.oam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OAMHomeActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind call is detected.
     */
    private OAMHomeActivity target;

    /**
     * The views that received click listeners are kept so unbind can remove those listeners.
     */
    private View viewIvMemberInfo;
    private View viewLlTitleLayout3;
    private View viewTvSearch;
    private View viewLlTitleLayout1;
    private View viewLlTitleLayout2;

    @UiThread
    public OAMHomeActivity_ViewBinding(OAMHomeActivity target) {
        // Uses the window's decor view as the root in which the ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OAMHomeActivity_ViewBinding(final OAMHomeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the given description if the id is missing from the layout or the
        // view has the wrong type.
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.iv_down3 = Utils.findRequiredViewAsType(source, R.id.iv_down3, "field 'iv_down3'", ImageView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
        // ll_title_layout3 is both a bound field and a click source, so it is found once, cast for
        // the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.ll_title_layout3, "field 'll_title_layout3' and method 'onViewClicked'");
        target.ll_title_layout3 = Utils.castView(view, R.id.ll_title_layout3, "field 'll_title_layout3'", LinearLayout.class);
        viewLlTitleLayout3 = view;
        // ButterKnife's DebouncingOnClickListener drops repeated clicks that fire together, so
        // onViewClicked is not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_member_info, "method 'onViewClicked'");
        viewIvMemberInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_title_layout1, "method 'onViewClicked'");
        viewLlTitleLayout1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_title_layout2, "method 'onViewClicked'");
        viewLlTitleLayout2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OAMHomeActivity target = this.target;
        // A second unbind throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvList = null;
        target.refreshlayout = null;
        target.etSearch = null;
        target.tvTitle1 = null;
        target.iv_down3 = null;
        target.tvTitle2 = null;
        target.tvTitle3 = null;
        target.ll_title_layout3 = null;

        // Removing the listeners stops the views from keeping a reference to the activity once the
        // binding is released.
        viewLlTitleLayout3.setOnClickListener(null);
        viewLlTitleLayout3 = null;
        viewIvMemberInfo.setOnClickListener(null);
        viewIvMemberInfo = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewLlTitleLayout1.setOnClickListener(null);
        viewLlTitleLayout1 = null;
        viewLlTitleLayout2.setOnClickListener(null);
        viewLlTitleLayout2 = null;

    }

}
