/*
 * Wires the six TextView fields of a MaintainDoListAdapter.Holder to views found by id under one
 * row view, and later clears them. The constructor runs every lookup once and keeps the holder.
 * unbind drops that reference before nulling the fields, so a second unbind finds no holder and
 * throws instead of clearing twice.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class MaintainDoListAdapter$Holder_ViewBinding implements Unbinder {
  private MaintainDoListAdapter.Holder holder;

  @UiThread
  public MaintainDoListAdapter$Holder_ViewBinding(MaintainDoListAdapter.Holder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent under source or the view is not a TextView; the
    // quoted field name goes into that error message so the missing binding can be identified.
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    holder.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    holder.tv_cycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tv_cycle'", TextView.class);
    holder.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
    holder.tv_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tv_plan_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainDoListAdapter.Holder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_name = null;
    holder.tv_type = null;
    holder.tv_status = null;
    holder.tv_cycle = null;
    holder.tv_last_time = null;
    holder.tv_plan_time = null;
  }
}
