/*
 * Binds the single time TextView of a plan row into the Holder and clears it in unbind.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INPersonPlanListAdapter$Holder_ViewBinding implements Unbinder {
  private INPersonPlanListAdapter.Holder target;

  @UiThread
  public INPersonPlanListAdapter$Holder_ViewBinding(INPersonPlanListAdapter.Holder target,
      View source) {
    this.target = target;

    // Throws and names tv_time if the row layout has no such TextView.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INPersonPlanListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws.
    this.target = null;

    target.tv_time = null;
  }
}
