/*
 * Binds the views of a fragment's layout into that fragment's fields and sends clicks on four
 * layouts to its onViewClicked method. The constructor looks up each view by id, stores it on the
 * fragment, and attaches debounced click listeners. The binding keeps its own references to the
 * clickable views. unbind later nulls the fragment's fields and detaches those listeners, and it
 * can run only once per binding.
 */
package com.lordevo.environment.ui.pcm.main.alert.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CompanyHistoryAlert2Fragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, and a null value means the
     * bindings are already cleared.
     */
    private CompanyHistoryAlert2Fragment target;

    /**
     * Kept so unbind can remove the click listeners; ll_state and ll_time are never stored on the
     * fragment, so these fields are the only handles to them.
     */
    private View llLineNameView;
    private View llYsTimeView;
    private View llStateView;
    private View llTimeView;

    /**
     * Every lookup is required. A missing id or a view of the wrong type throws
     * IllegalStateException, with the quoted description in the message, and binding stops at that
     * point.
     */
    @UiThread
    public CompanyHistoryAlert2Fragment_ViewBinding(final CompanyHistoryAlert2Fragment target, View source) {
        this.target = target;

        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.rcvListYS = Utils.findRequiredViewAsType(source, R.id.rcv_list_ys, "field 'rcvListYS'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
        target.rg_status = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rg_status'", RadioGroup.class);
        target.rb_status_1 = Utils.findRequiredViewAsType(source, R.id.rb_status_1, "field 'rb_status_1'", RadioButton.class);
        target.rb_status_2 = Utils.findRequiredViewAsType(source, R.id.rb_status_2, "field 'rb_status_2'", RadioButton.class);
        target.rb_status_4 = Utils.findRequiredViewAsType(source, R.id.rb_status_4, "field 'rb_status_4'", RadioButton.class);
        target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        target.tvTimeStartYs = Utils.findRequiredViewAsType(source, R.id.tv_time_start_ys, "field 'tvTimeStartYs'", TextView.class);
        target.tvTimeEndYs = Utils.findRequiredViewAsType(source, R.id.tv_time_end_ys, "field 'tvTimeEndYs'", TextView.class);
        // Found as a plain View first so that the same object can be cast into the fragment's
        // typed field and also kept here for detaching its listener.
        View llLineName = Utils.findRequiredView(source, R.id.ll_line_name, "field 'll_line_name' and method 'onViewClicked'");
        target.ll_line_name = Utils.castView(llLineName, R.id.ll_line_name, "field 'll_line_name'", LinearLayout.class);
        llLineNameView = llLineName;
        // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
        // once. All four clickable layouts share onViewClicked and pass the clicked view, so the
        // fragment must tell them apart from that argument.
        llLineName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Stored as a plain View with no cast, so any view type with this id is accepted.
        target.view_line_name = Utils.findRequiredView(source, R.id.view_line_name, "field 'view_line_name'");
        target.ll_3_select = Utils.findRequiredViewAsType(source, R.id.ll_3_select, "field 'll_3_select'", LinearLayout.class);
        View llYsTime = Utils.findRequiredView(source, R.id.ll_ys_time, "field 'll_ys_time' and method 'onViewClicked'");
        target.ll_ys_time = Utils.castView(llYsTime, R.id.ll_ys_time, "field 'll_ys_time'", LinearLayout.class);
        llYsTimeView = llYsTime;
        llYsTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.rg_level = Utils.findRequiredViewAsType(source, R.id.rg_level, "field 'rg_level'", RadioGroup.class);
        target.rb_level1 = Utils.findRequiredViewAsType(source, R.id.rb_level1, "field 'rb_level1'", RadioButton.class);
        target.rb_level2 = Utils.findRequiredViewAsType(source, R.id.rb_level2, "field 'rb_level2'", RadioButton.class);
        // Bound only for its click handler; the fragment gets no field for this layout.
        View llState = Utils.findRequiredView(source, R.id.ll_state, "method 'onViewClicked'");
        llStateView = llState;
        llState.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View llTime = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
        llTimeView = llTime;
        llTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Call at most once; a second call finds target null and throws. Subclasses overriding this
     * must call super, as CallSuper requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        CompanyHistoryAlert2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so a repeated call fails fast even if something
        // below throws.
        this.target = null;

        // After this the fragment's view fields are null, so any fragment code that runs after
        // unbind must not use them.
        target.rcvList = null;
        target.rcvListYS = null;
        target.refreshlayout = null;
        target.tvLineName = null;
        target.rg_status = null;
        target.rb_status_1 = null;
        target.rb_status_2 = null;
        target.rb_status_4 = null;
        target.tvTimeStart = null;
        target.tvTimeEnd = null;
        target.tvTimeStartYs = null;
        target.tvTimeEndYs = null;
        target.ll_line_name = null;
        target.view_line_name = null;
        target.ll_3_select = null;
        target.ll_ys_time = null;
        target.rl_list = null;
        target.tv_state = null;
        target.rg_level = null;
        target.rb_level1 = null;
        target.rb_level2 = null;

        // Each anonymous listener holds the fragment. Leaving the listener on a view would keep
        // the fragment reachable for as long as the view lives, so the listeners are removed and
        // the view references dropped.
        llLineNameView.setOnClickListener(null);
        llLineNameView = null;
        llYsTimeView.setOnClickListener(null);
        llYsTimeView = null;
        llStateView.setOnClickListener(null);
        llStateView = null;
        llTimeView.setOnClickListener(null);
        llTimeView = null;
    }
}
