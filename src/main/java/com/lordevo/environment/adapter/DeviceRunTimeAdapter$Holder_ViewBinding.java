/*
 * Binds the four TextView fields of a DeviceRunTimeAdapter.Holder by looking each id up in the row
 * view given to the constructor, throwing if a view is absent or not a TextView, and nulls them
 * again in unbind. unbind may run only once per binding: it clears target first, so a second call
 * finds null and throws.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class DeviceRunTimeAdapter$Holder_ViewBinding implements Unbinder {
  private DeviceRunTimeAdapter.Holder target;

  @UiThread
  public DeviceRunTimeAdapter$Holder_ViewBinding(DeviceRunTimeAdapter.Holder target, View source) {
    this.target = target;

    target.tv_day_time = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tv_day_time'", TextView.class);
    target.tv_start_hour = Utils.findRequiredViewAsType(source, R.id.tv_start_hour, "field 'tv_start_hour'", TextView.class);
    target.tv_end_hour = Utils.findRequiredViewAsType(source, R.id.tv_end_hour, "field 'tv_end_hour'", TextView.class);
    target.tv_run_time = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tv_run_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceRunTimeAdapter.Holder target = this.target;
    // A null target means the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_day_time = null;
    target.tv_start_hour = null;
    target.tv_end_hour = null;
    target.tv_run_time = null;
  }
}
