/*
 * Binds the tv_step, view_line_bottom and rcv_device fields of a
 * ScanCodeLineListZChildAdapter.Holder from its row view and sets them back to null in unbind.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class ScanCodeLineListZChildAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * Cleared to null before the fields in unbind, so a second unbind call throws instead of
     * touching a holder that was already released.
     */
    private ScanCodeLineListZChildAdapter.Holder target;

    @UiThread
    public ScanCodeLineListZChildAdapter$Holder_ViewBinding(ScanCodeLineListZChildAdapter.Holder holder, View view) {
        this.target = holder;
        holder.tv_step = Utils.findRequiredViewAsType(view, R.id.tv_step, "field 'tv_step'", TextView.class);
        holder.view_line_bottom = Utils.findRequiredView(view, R.id.view_line_bottom, "field 'view_line_bottom'");
        // rcv_device must be a RecyclerView in the layout; a missing id or a view of another type
        // fails at this line.
        holder.rcv_device = Utils.findRequiredViewAsType(view, R.id.rcv_device, "field 'rcv_device'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanCodeLineListZChildAdapter.Holder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.tv_step = null;
        holder.view_line_bottom = null;
        holder.rcv_device = null;
    }
}
