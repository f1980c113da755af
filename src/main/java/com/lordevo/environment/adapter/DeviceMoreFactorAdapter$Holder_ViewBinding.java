/*
 * Binds the title and value TextViews of a DeviceMoreFactorAdapter.Holder from a row view and
 * releases them on unbind. After one unbind the target is null, so another call throws
 * IllegalStateException instead of clearing the fields twice.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class DeviceMoreFactorAdapter$Holder_ViewBinding implements Unbinder {
  private DeviceMoreFactorAdapter.Holder target;

  @UiThread
  public DeviceMoreFactorAdapter$Holder_ViewBinding(DeviceMoreFactorAdapter.Holder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMoreFactorAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_value = null;
  }
}
