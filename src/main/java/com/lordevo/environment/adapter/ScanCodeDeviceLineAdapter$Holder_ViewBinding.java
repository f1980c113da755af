/*
 * Connects a ScanCodeDeviceLineAdapter.Holder to its row views: the name text, the two nested
 * RecyclerViews and their two placeholder texts. The constructor finds all five by id, and a
 * missing or mistyped id makes findRequiredViewAsType throw. unbind nulls the same five fields.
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

public class ScanCodeDeviceLineAdapter$Holder_ViewBinding implements Unbinder {
  private ScanCodeDeviceLineAdapter.Holder target;

  @UiThread
  public ScanCodeDeviceLineAdapter$Holder_ViewBinding(ScanCodeDeviceLineAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rcvListC = Utils.findRequiredViewAsType(source, R.id.rcv_list_c, "field 'rcvListC'", RecyclerView.class);
    target.rcvListZ = Utils.findRequiredViewAsType(source, R.id.rcv_list_z, "field 'rcvListZ'", RecyclerView.class);
    target.tv_no_c = Utils.findRequiredViewAsType(source, R.id.tv_no_c, "field 'tv_no_c'", TextView.class);
    target.tv_no_z = Utils.findRequiredViewAsType(source, R.id.tv_no_z, "field 'tv_no_z'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeDeviceLineAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so calling unbind again throws.
    this.target = null;

    target.tv_name = null;
    target.rcvListC = null;
    target.rcvListZ = null;
    target.tv_no_c = null;
    target.tv_no_z = null;
  }
}
