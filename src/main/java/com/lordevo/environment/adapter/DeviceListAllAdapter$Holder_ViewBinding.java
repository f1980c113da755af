/*
 * Binds the single name TextView of a DeviceListAllAdapter.Holder and clears it on unbind. Unbind
 * may run once; a second call throws because the holder reference is already null.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class DeviceListAllAdapter$Holder_ViewBinding implements Unbinder {
  private DeviceListAllAdapter.Holder holder;

  @UiThread
  public DeviceListAllAdapter$Holder_ViewBinding(DeviceListAllAdapter.Holder holder, View source) {
    this.holder = holder;

    // A missing tv_name, or a view that is not a TextView, makes this lookup fail.
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAllAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_name = null;
  }
}
