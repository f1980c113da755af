/*
 * Binds the single name text view of a point-list row holder by id and clears it on unbind; the
 * holder reference is nulled first, so a repeated unbind throws IllegalStateException.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INLeftPointListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the binding as released.
   */
  private INLeftPointListAdapter.Holder target;

  @UiThread
  public INLeftPointListAdapter$Holder_ViewBinding(INLeftPointListAdapter.Holder target,
      View source) {
    this.target = target;

    // Fails at bind time if the row layout lacks a TextView with this id.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INLeftPointListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
