/*
 * Connects tv_time, tv_name and view_line of an INPlanDetailChildListAdapter.Holder to its row by
 * id, and clears all three on unbind so that the holder no longer refers to those views.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INPlanDetailChildListAdapter$Holder_ViewBinding implements Unbinder {
  private INPlanDetailChildListAdapter.Holder target;

  @UiThread
  public INPlanDetailChildListAdapter$Holder_ViewBinding(
      INPlanDetailChildListAdapter.Holder target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Looked up without a type check, because the adapter only toggles its visibility.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    INPlanDetailChildListAdapter.Holder target = this.target;
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_name = null;
    target.view_line = null;
  }
}
