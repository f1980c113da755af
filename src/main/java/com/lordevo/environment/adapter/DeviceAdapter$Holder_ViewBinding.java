/*
 * Connects the six view fields of DeviceAdapter.Holder to the views in an inflated row, and clears
 * them again. ButterKnife.bind in Holder reaches the constructor, which looks up each id inside
 * the source view and casts it. unbind drops both the holder reference and every field.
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

public class DeviceAdapter$Holder_ViewBinding implements Unbinder {
    private DeviceAdapter.Holder holder;

    @UiThread
    public DeviceAdapter$Holder_ViewBinding(DeviceAdapter.Holder holder, View source) {
        this.holder = holder;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // from the row layout or the view has a different type, so the layout and this field must
        // change together.
        holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        holder.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        holder.rcvListC = Utils.findRequiredViewAsType(source, R.id.rcv_list_c, "field 'rcvListC'", RecyclerView.class);
        holder.rcvListZ = Utils.findRequiredViewAsType(source, R.id.rcv_list_z, "field 'rcvListZ'", RecyclerView.class);
        holder.tv_no_c = Utils.findRequiredViewAsType(source, R.id.tv_no_c, "field 'tv_no_c'", TextView.class);
        holder.tv_no_z = Utils.findRequiredViewAsType(source, R.id.tv_no_z, "field 'tv_no_z'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceAdapter.Holder holder = this.holder;
        // A null holder means unbind already ran, so a second call fails loudly instead of passing
        // silently.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;

            holder.tv_name = null;
            holder.tv_type = null;
            holder.rcvListC = null;
            holder.rcvListZ = null;
            holder.tv_no_c = null;
            holder.tv_no_z = null;
        }
    }
}
