/*
 * Connects the tv_value field of DeviceDetailRightTopAdapter.Holder to its row view and releases
 * it on unbind. A missing or mistyped R.id.tv_value makes the constructor throw, and calling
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

public class DeviceDetailRightTopAdapter$Holder_ViewBinding implements Unbinder {
    private DeviceDetailRightTopAdapter.Holder holder;

    @UiThread
    public DeviceDetailRightTopAdapter$Holder_ViewBinding(DeviceDetailRightTopAdapter.Holder holder, View source) {
        this.holder = holder;

        holder.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceDetailRightTopAdapter.Holder holder = this.holder;
        // A null holder means unbind has already run.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;

            holder.tv_value = null;
        }
    }
}
