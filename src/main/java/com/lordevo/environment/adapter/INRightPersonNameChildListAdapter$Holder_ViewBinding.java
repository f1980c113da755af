/*
 * Connects the tv_name TextView of a row layout to an INRightPersonNameChildListAdapter.Holder.
 * ButterKnife.bind in the Holder constructor creates this binding, and unbind may run only once.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INRightPersonNameChildListAdapter$Holder_ViewBinding implements Unbinder {
  private INRightPersonNameChildListAdapter.Holder holder;

  @UiThread
  public INRightPersonNameChildListAdapter$Holder_ViewBinding(INRightPersonNameChildListAdapter.Holder holder,
      View source) {
    this.holder = holder;

    // Throws an exception naming field 'tv_name' if the inflated row has no view with this id or
    // that view is not a TextView.
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INRightPersonNameChildListAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Because the stored holder is cleared first, a second unbind call fails at the check above.
    this.holder = null;

    holder.tv_name = null;
  }
}
