/*
 * Wires the five view fields of an INPlanDetailAdapter.Holder to children of its row view by
 * resource id, and clears them again on unbind. The Holder's constructor starts this binding
 * through ButterKnife.bind, so the fields are set before onBindViewHolder first runs.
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

public class INPlanDetailAdapter$Holder_ViewBinding implements Unbinder {
  private INPlanDetailAdapter.Holder target;

  @UiThread
  public INPlanDetailAdapter$Holder_ViewBinding(INPlanDetailAdapter.Holder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type. A layout
    // that lacks one of these ids therefore fails when the holder is created, not later with a
    // null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_plan_num = Utils.findRequiredViewAsType(source, R.id.tv_plan_num, "field 'tv_plan_num'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    // Looked up as a plain View with no type check, since the adapter only changes its visibility.
    target.v_b = Utils.findRequiredView(source, R.id.v_b, "field 'v_b'");
  }

  @Override
  @CallSuper
  public void unbind() {
    INPlanDetailAdapter.Holder target = this.target;
    // A second unbind throws instead of doing nothing. The target reference is dropped before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_plan_num = null;
    target.tv_no_data = null;
    target.rcv_list = null;
    target.v_b = null;
  }
}
