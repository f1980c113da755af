/*
 * Binds the single value text view of a factor row holder by id, and clears it on unbind. Unbind
 * throws if called a second time.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class Device3DFactorListAdapter$Holder_ViewBinding implements Unbinder {
  private Device3DFactorListAdapter.Holder target;

  @UiThread
  public Device3DFactorListAdapter$Holder_ViewBinding(Device3DFactorListAdapter.Holder target,
      View source) {
    this.target = target;

    // The lookup throws if the item view lacks tv_value or holds a view that is not a TextView
    // under it.
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3DFactorListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.tv_value = null;
  }
}
