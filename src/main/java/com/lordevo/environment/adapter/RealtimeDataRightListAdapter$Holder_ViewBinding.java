/*
 * Attaches the nested list of a right-side row holder when ButterKnife.bind runs in the holder's
 * constructor, and detaches it on unbind. The lookup fails with an exception naming the field if
 * rcv_child is missing or is not a RecyclerView. A second unbind throws because target is already
 * null.
 */
package com.lordevo.environment.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class RealtimeDataRightListAdapter$Holder_ViewBinding implements Unbinder {
  private RealtimeDataRightListAdapter.Holder target;

  @UiThread
  public RealtimeDataRightListAdapter$Holder_ViewBinding(RealtimeDataRightListAdapter.Holder target,
      View source) {
    this.target = target;

    target.rcv_child = Utils.findRequiredViewAsType(source, R.id.rcv_child, "field 'rcv_child'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealtimeDataRightListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_child = null;
  }
}
