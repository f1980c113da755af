/*
 * Finds the tv_name TextView and the bottom divider of a DeviceListZAdapter.Holder, and clears
 * both on unbind. A cleared binding rejects a second unbind with IllegalStateException.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class DeviceListZAdapter$Holder_ViewBinding implements Unbinder {
  private DeviceListZAdapter.Holder target;

  @UiThread
  public DeviceListZAdapter$Holder_ViewBinding(DeviceListZAdapter.Holder target, View source) {
    this.target = target;

    // The divider is taken as a plain View with no type check, since the adapter only changes its
    // visibility.
    target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListZAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_line_bottom = null;
    target.tv_name = null;
  }
}
