/*
 * Connects the six TextView fields of a MaintainRecordListAdapter.Holder to views looked up by id
 * in a row view, and releases them again. The holder is stored when the constructor finishes its
 * lookups. unbind reads and clears that stored reference first, then sets each field to null.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class MaintainRecordListAdapter$Holder_ViewBinding implements Unbinder {
  private MaintainRecordListAdapter.Holder holder;

  @UiThread
  public MaintainRecordListAdapter$Holder_ViewBinding(MaintainRecordListAdapter.Holder holder,
      View source) {
    this.holder = holder;

    // A missing id or a view of another type makes this lookup throw, naming the field in the
    // message, so a layout mismatch fails when the row is created.
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    holder.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    holder.tv_cycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tv_cycle'", TextView.class);
    holder.tv_real_time = Utils.findRequiredViewAsType(source, R.id.tv_real_time, "field 'tv_real_time'", TextView.class);
    holder.tv_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tv_plan_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordListAdapter.Holder holder = this.holder;
    // The holder reference is cleared before the fields are, so calling unbind a second time stops
    // here with an exception.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_name = null;
    holder.tv_status = null;
    holder.tv_type = null;
    holder.tv_cycle = null;
    holder.tv_real_time = null;
    holder.tv_plan_time = null;
  }
}
