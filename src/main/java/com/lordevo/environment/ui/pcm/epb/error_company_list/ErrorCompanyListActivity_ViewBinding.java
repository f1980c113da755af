/*
 * Binds ErrorCompanyListActivity's view fields by resource id and wires the start-day and end-day
 * rows to its onViewClicked through ButterKnife's debouncing click listener. The one-argument
 * constructor uses the activity's window decor view as the lookup root. unbind nulls every bound
 * field and detaches both listeners, and it may run only once.
 */
package com.lordevo.environment.ui.pcm.epb.error_company_list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ErrorCompanyListActivity_ViewBinding implements Unbinder {
    private ErrorCompanyListActivity target;

    private View startDayView;

    private View endDayView;

    @UiThread
    public ErrorCompanyListActivity_ViewBinding(ErrorCompanyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ErrorCompanyListActivity_ViewBinding(final ErrorCompanyListActivity target, View source) {
        this.target = target;

        // Required lookups: each fails with the quoted field or method name in its message if the
        // id is missing or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.tvStartDay = Utils.findRequiredViewAsType(source, R.id.tv_start_day, "field 'tvStartDay'", TextView.class);
        target.tvEndDay = Utils.findRequiredViewAsType(source, R.id.tv_end_day, "field 'tvEndDay'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_start_day, "method 'onViewClicked'");
        // The row views are kept only so unbind can remove their listeners.
        startDayView = view;
        // Both rows forward to the same onViewClicked, which handles their ids alike.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_day, "method 'onViewClicked'");
        endDayView = view;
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
        ErrorCompanyListActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rcvList = null;
        target.refreshlayout = null;
        target.tvStartDay = null;
        target.tvEndDay = null;

        startDayView.setOnClickListener(null);
        startDayView = null;
        endDayView.setOnClickListener(null);
        endDayView = null;
    }
}
