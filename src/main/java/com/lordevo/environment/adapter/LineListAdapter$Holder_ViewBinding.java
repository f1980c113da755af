/*
 * Attaches a production line row's views, namely the name, the status label, the two nested device
 * lists and their two empty hints, to a LineListAdapter.Holder by resource id, and nulls all six
 * again in unbind. Each lookup fails immediately when the row lacks the id or the view has another
 * type, naming the field in the error.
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

public class LineListAdapter$Holder_ViewBinding implements Unbinder {
  private LineListAdapter.Holder target;

  @UiThread
  public LineListAdapter$Holder_ViewBinding(LineListAdapter.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.rcvListC = Utils.findRequiredViewAsType(source, R.id.rcv_list_c, "field 'rcvListC'", RecyclerView.class);
    target.rcvListZ = Utils.findRequiredViewAsType(source, R.id.rcv_list_z, "field 'rcvListZ'", RecyclerView.class);
    target.tv_no_c = Utils.findRequiredViewAsType(source, R.id.tv_no_c, "field 'tv_no_c'", TextView.class);
    target.tv_no_z = Utils.findRequiredViewAsType(source, R.id.tv_no_z, "field 'tv_no_z'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineListAdapter.Holder target = this.target;
    // Clearing the target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_type = null;
    target.rcvListC = null;
    target.rcvListZ = null;
    target.tv_no_c = null;
    target.tv_no_z = null;
  }
}
