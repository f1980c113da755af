/*
 * Wires a line row holder's name text, no-device text and nested list to views in the inflated
 * row, and clears them again. ButterKnife.bind in the holder's constructor creates this class.
 * Each lookup fails with an exception naming the field if the id is missing or the type differs.
 * unbind nulls all three fields and throws if it is called twice.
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

public class RealtimeDataListAdapter$Holder_ViewBinding implements Unbinder {
  private RealtimeDataListAdapter.Holder target;

  @UiThread
  public RealtimeDataListAdapter$Holder_ViewBinding(RealtimeDataListAdapter.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_no_device = Utils.findRequiredViewAsType(source, R.id.tv_no_device, "field 'tv_no_device'", TextView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealtimeDataListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_no_device = null;
    target.rcv_list = null;
  }
}
