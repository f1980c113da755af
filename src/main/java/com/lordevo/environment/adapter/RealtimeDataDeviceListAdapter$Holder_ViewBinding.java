/*
 * Wires the device row holder's name text, no-factor text and nested list to views in the inflated
 * row, and clears them again. ButterKnife.bind in the holder's constructor creates this class.
 * Each lookup fails with an exception naming the field if the id is missing or the view has
 * another type.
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

public class RealtimeDataDeviceListAdapter$Holder_ViewBinding implements Unbinder {
  private RealtimeDataDeviceListAdapter.Holder target;

  @UiThread
  public RealtimeDataDeviceListAdapter$Holder_ViewBinding(RealtimeDataDeviceListAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_no_factor = Utils.findRequiredViewAsType(source, R.id.tv_no_factor, "field 'tv_no_factor'", TextView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealtimeDataDeviceListAdapter.Holder target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_no_factor = null;
    target.rcv_list = null;
  }
}
