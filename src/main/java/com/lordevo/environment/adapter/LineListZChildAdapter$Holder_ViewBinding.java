/*
 * Attaches a processing step row's step label, status label and nested device list to a
 * LineListZChildAdapter.Holder by resource id, failing immediately if any is missing or has
 * another type, and nulls all three in unbind.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class LineListZChildAdapter$Holder_ViewBinding implements Unbinder {
  private LineListZChildAdapter.Holder target;

  @UiThread
  public LineListZChildAdapter$Holder_ViewBinding(LineListZChildAdapter.Holder target, View source) {
    this.target = target;

    target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.rcv_device = Utils.findRequiredViewAsType(source, R.id.rcv_device, "field 'rcv_device'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineListZChildAdapter.Holder target = this.target;
    // The first unbind clears target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_step = null;
    target.tv_status = null;
    target.rcv_device = null;
  }
}
