/*
 * Binds INAfterPlanFragment's rcv_list to the RecyclerView with id rcv_list in the given view,
 * failing if that view is missing or of another type; unbind clears the reference again.
 */
package com.lordevo.environment.ui.inspection.select_plan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INAfterPlanFragment_ViewBinding implements Unbinder {
  private INAfterPlanFragment target;

  @UiThread
  public INAfterPlanFragment_ViewBinding(INAfterPlanFragment target, View source) {
    this.target = target;

    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INAfterPlanFragment target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_list = null;
  }
}
