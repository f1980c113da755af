/*
 * Binds the shift name text and the divider view of an INAfterPlanListChildAdapter.Holder to its
 * row layout, and unbind clears them. ButterKnife.bind in the Holder constructor finds this class
 * by its name.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INAfterPlanListChildAdapter$Holder_ViewBinding implements Unbinder {
  private INAfterPlanListChildAdapter.Holder holder;

  @UiThread
  public INAfterPlanListChildAdapter$Holder_ViewBinding(INAfterPlanListChildAdapter.Holder holder,
      View source) {
    this.holder = holder;

    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // view_line is looked up as a plain View, so any view type with that id is accepted.
    holder.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    INAfterPlanListChildAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_name = null;
    holder.view_line = null;
  }
}
