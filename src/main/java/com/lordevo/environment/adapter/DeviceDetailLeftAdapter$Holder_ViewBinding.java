/*
 * Connects the single tv_time field of DeviceDetailLeftAdapter.Holder to its row view and clears
 * it on unbind. The constructor throws if the row lacks R.id.tv_time as a TextView, and calling
 * unbind twice throws IllegalStateException.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class DeviceDetailLeftAdapter$Holder_ViewBinding implements Unbinder {
    private DeviceDetailLeftAdapter.Holder holder;

    @UiThread
    public DeviceDetailLeftAdapter$Holder_ViewBinding(DeviceDetailLeftAdapter.Holder holder, View source) {
        this.holder = holder;

        holder.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceDetailLeftAdapter.Holder holder = this.holder;
        // A null holder reference marks the bindings as already released.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;

            holder.tv_time = null;
        }
    }
}
