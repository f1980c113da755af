/*
 * Binds the name TextView and the bottom divider of a DeviceListCAdapter.Holder from a row view,
 * and sets both fields back to null on unbind. Unbind works once; the holder reference is nulled
 * first, so a second call throws.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class DeviceListCAdapter$Holder_ViewBinding implements Unbinder {
  private DeviceListCAdapter.Holder holder;

  @UiThread
  public DeviceListCAdapter$Holder_ViewBinding(DeviceListCAdapter.Holder holder, View source) {
    this.holder = holder;

    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The divider is taken as a plain View, so only its presence is checked.
    holder.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListCAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_name = null;
    holder.view_line_bottom = null;
  }
}
