/*
 * Looks up the five views of one run-time row inside a given view and stores them in the holder's
 * fields, then sets those fields back to null on unbind. The constructor must run before unbind.
 * Unbind can run only once: a second call finds the holder reference already gone and throws.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class DeviceDetailRunTimeNewAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private DeviceDetailRunTimeNewAdapter.Holder holder;

  @UiThread
  public DeviceDetailRunTimeNewAdapter$Holder_ViewBinding(DeviceDetailRunTimeNewAdapter.Holder holder,
      View source) {
    this.holder = holder;

    // Each lookup is required: a missing id, or a view of another type, fails here with an
    // exception naming the quoted field.
    holder.tv_day_time = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tv_day_time'", TextView.class);
    holder.tv_start_hour = Utils.findRequiredViewAsType(source, R.id.tv_start_hour, "field 'tv_start_hour'", TextView.class);
    holder.tv_end_hour = Utils.findRequiredViewAsType(source, R.id.tv_end_hour, "field 'tv_end_hour'", TextView.class);
    holder.tv_run_time = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tv_run_time'", TextView.class);
    // view_line is taken as a plain View, so only its presence is checked, not its type.
    holder.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailRunTimeNewAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later call to unbind reaches the exception above.
    this.holder = null;

    holder.tv_day_time = null;
    holder.tv_start_hour = null;
    holder.tv_end_hour = null;
    holder.tv_run_time = null;
    holder.view_line = null;
  }
}
