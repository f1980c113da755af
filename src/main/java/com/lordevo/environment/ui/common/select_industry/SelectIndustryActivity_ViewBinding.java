/*
 * Binds SelectIndustryActivity's toolbar, list and title views from a root view, the window's
 * decor view by default, and clears them on unbind.
 */
package com.lordevo.environment.ui.common.select_industry;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class SelectIndustryActivity_ViewBinding implements Unbinder {
    private SelectIndustryActivity target;

    @UiThread
    public SelectIndustryActivity_ViewBinding(SelectIndustryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectIndustryActivity_ViewBinding(SelectIndustryActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so the layout
        // must contain all three views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectIndustryActivity target = this.target;
        // unbind may run only once, because a second call finds target null and throws. Nulling
        // the fields drops the activity's references to its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rcv_list = null;
        target.tv_title = null;
    }
}
