/*
 * Attaches the plan title and the nested shift RecyclerView of an INAfterPlanListAdapter.Holder to
 * views in its row layout, and unbind drops those references again. ButterKnife.bind in the Holder
 * constructor finds this class by its name.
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

public class INAfterPlanListAdapter$Holder_ViewBinding implements Unbinder {
  private INAfterPlanListAdapter.Holder holder;

  @UiThread
  public INAfterPlanListAdapter$Holder_ViewBinding(INAfterPlanListAdapter.Holder holder, View source) {
    this.holder = holder;

    holder.tv_plan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tv_plan'", TextView.class);
    // rcv_list must be a RecyclerView, or the lookup throws and names field 'rcv_list'.
    holder.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INAfterPlanListAdapter.Holder holder = this.holder;
    if (holder == null) {
      // unbind may run only once per binding, because the first call nulled this field.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_plan = null;
    holder.rcv_list = null;
  }
}
