/*
 * Connects the workshop row holder's four view fields to their views by id when a row is created,
 * and sets them back to null on unbind. Construction and unbind must happen in that order, and
 * unbind only once.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class WorkShopListAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It is nulled on unbind so that a second unbind can be detected.
     */
    private WorkShopListAdapter.Holder target;

    @UiThread
    public WorkShopListAdapter$Holder_ViewBinding(WorkShopListAdapter.Holder target, View source) {
        this.target = target;

        // Each lookup is required: if the layout lacks the id or the view has a different type,
        // construction fails with the quoted field name in the error.
        target.tv_ws_name = Utils.findRequiredViewAsType(source, R.id.tv_ws_name, "field 'tv_ws_name'", TextView.class);
        target.rcv_device = Utils.findRequiredViewAsType(source, R.id.rcv_device, "field 'rcv_device'", RecyclerView.class);
        target.rl_work = Utils.findRequiredViewAsType(source, R.id.rl_work, "field 'rl_work'", RelativeLayout.class);
        target.rcv_line = Utils.findRequiredViewAsType(source, R.id.rcv_line, "field 'rcv_line'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkShopListAdapter.Holder target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_ws_name = null;
        target.rcv_device = null;
        target.rl_work = null;
        target.rcv_line = null;
    }
}
