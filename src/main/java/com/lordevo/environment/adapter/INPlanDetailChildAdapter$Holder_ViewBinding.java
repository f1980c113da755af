/*
 * Binds the three view fields of an INPlanDetailChildAdapter.Holder to views in its row by id, and
 * nulls them on unbind. The tv_title and rcv_list ids are the same as in the parent row, but the
 * lookups start from this holder's own row view, so they resolve within that row.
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

public class INPlanDetailChildAdapter$Holder_ViewBinding implements Unbinder {
  private INPlanDetailChildAdapter.Holder target;

  @UiThread
  public INPlanDetailChildAdapter$Holder_ViewBinding(INPlanDetailChildAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_no_pd_c = Utils.findRequiredViewAsType(source, R.id.tv_no_pd_c, "field 'tv_no_pd_c'", TextView.class);
    // Each required lookup throws if the id is absent or the view has another type.
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INPlanDetailChildAdapter.Holder target = this.target;
    // Throws on a repeated unbind. The target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_no_pd_c = null;
    target.rcv_list = null;
  }
}
