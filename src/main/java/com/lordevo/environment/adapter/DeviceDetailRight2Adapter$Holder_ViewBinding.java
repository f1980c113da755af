/*
 * Connects the nested rcv_factor list of DeviceDetailRight2Adapter.Holder to its row view and
 * clears it on unbind. A missing or mistyped R.id.rcv_factor makes the constructor throw, and a
 * second unbind call throws IllegalStateException.
 */
package com.lordevo.environment.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class DeviceDetailRight2Adapter$Holder_ViewBinding implements Unbinder {
    private DeviceDetailRight2Adapter.Holder holder;

    @UiThread
    public DeviceDetailRight2Adapter$Holder_ViewBinding(DeviceDetailRight2Adapter.Holder holder, View source) {
        this.holder = holder;

        holder.rcv_factor = Utils.findRequiredViewAsType(source, R.id.rcv_factor, "field 'rcv_factor'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceDetailRight2Adapter.Holder holder = this.holder;
        // A null holder means unbind already ran once.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;

            holder.rcv_factor = null;
        }
    }
}
