/*
 * Binds the status and name TextViews of a ProductDeviceListAdapter.Holder to views found by id in
 * a row, and clears both on unbind. The stored holder is nulled first, so unbinding twice fails at
 * the null check with an exception.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class ProductDeviceListAdapter$Holder_ViewBinding implements Unbinder {
  private ProductDeviceListAdapter.Holder holder;

  @UiThread
  public ProductDeviceListAdapter$Holder_ViewBinding(ProductDeviceListAdapter.Holder holder,
      View source) {
    this.holder = holder;

    // Each lookup fails with the quoted field name in its message when the id is missing or the
    // view is not a TextView.
    holder.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDeviceListAdapter.Holder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_status = null;
    holder.tv_name = null;
  }
}
