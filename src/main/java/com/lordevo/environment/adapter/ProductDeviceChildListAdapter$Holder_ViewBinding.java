/*
 * Assigns the single name TextView of a ProductDeviceChildListAdapter.Holder from a row view and
 * clears it on unbind. The holder reference is dropped before the field is nulled, so repeated
 * unbinding throws.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class ProductDeviceChildListAdapter$Holder_ViewBinding implements Unbinder {
  private ProductDeviceChildListAdapter.Holder holder;

  @UiThread
  public ProductDeviceChildListAdapter$Holder_ViewBinding(ProductDeviceChildListAdapter.Holder holder,
      View source) {
    this.holder = holder;

    // Throws with the field name in the message if the row lacks this id or it is not a TextView.
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDeviceChildListAdapter.Holder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_name = null;
  }
}
