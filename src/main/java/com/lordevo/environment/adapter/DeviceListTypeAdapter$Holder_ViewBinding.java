/*
 * Finds the single tv_name TextView of a DeviceListTypeAdapter.Holder in the row view and nulls it
 * on unbind. Unbind works once; after that the target is null and a second call throws
 * IllegalStateException.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class DeviceListTypeAdapter$Holder_ViewBinding implements Unbinder {
  private DeviceListTypeAdapter.Holder target;

  @UiThread
  public DeviceListTypeAdapter$Holder_ViewBinding(DeviceListTypeAdapter.Holder target,
      View source) {
    this.target = target;

    // Throws if the layout has no tv_name view of TextView type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListTypeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
