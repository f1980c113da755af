/*
 * Binds the single tv_time TextView of an INPlanRightTopTimeListAdapter.Holder from its row view
 * by id, and nulls it on unbind.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INPlanRightTopTimeListAdapter$Holder_ViewBinding implements Unbinder {
  private INPlanRightTopTimeListAdapter.Holder target;

  @UiThread
  public INPlanRightTopTimeListAdapter$Holder_ViewBinding(
      INPlanRightTopTimeListAdapter.Holder target, View source) {
    this.target = target;

    // Throws if the row has no tv_time or if it is not a TextView.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INPlanRightTopTimeListAdapter.Holder target = this.target;
    // A second unbind throws. The target is cleared before the field, so the holder is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
  }
}
