/*
 * Binds the six view fields of SelectLineActivity by resource id and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the root to search. The
 * two-argument constructor looks up each view with findRequiredViewAsType, which fails with the
 * quoted field name if a view is missing or of another type.
 */
package com.lordevo.environment.ui.pcm.company.select_line;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectLineActivity_ViewBinding implements Unbinder {
    private SelectLineActivity target;

    @UiThread
    public SelectLineActivity_ViewBinding(SelectLineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectLineActivity_ViewBinding(SelectLineActivity target, View source) {
        this.target = target;

        target.rbControlLine = Utils.findRequiredViewAsType(source, R.id.rb_control_line, "field 'rbControlLine'", RadioButton.class);
        target.rbProductLine = Utils.findRequiredViewAsType(source, R.id.rb_product_line, "field 'rbProductLine'", RadioButton.class);
        target.rgLine = Utils.findRequiredViewAsType(source, R.id.rg_line, "field 'rgLine'", RadioGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectLineActivity target = this.target;
        // A second unbind call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once it is unbound.
        target.rbControlLine = null;
        target.rbProductLine = null;
        target.rgLine = null;
        target.toolbar = null;
        target.rcvList = null;
        target.refreshlayout = null;
    }
}
