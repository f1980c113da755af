/*
 * Links the nested RecyclerView rcv_list in an INRightPersonNameListAdapter row to its Holder when
 * ButterKnife.bind runs. It drops that link on unbind, which may be called only once.
 */
package com.lordevo.environment.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INRightPersonNameListAdapter$Holder_ViewBinding implements Unbinder {
  private INRightPersonNameListAdapter.Holder holder;

  @UiThread
  public INRightPersonNameListAdapter$Holder_ViewBinding(INRightPersonNameListAdapter.Holder holder, View source) {
    this.holder = holder;

    // Throws an exception naming field 'rcv_list' if the row has no view with this id or that view
    // is not a RecyclerView.
    holder.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INRightPersonNameListAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // The reference is nulled after the holder is detached, so the Holder no longer points at the
    // row's view.
    holder.rcv_list = null;
  }
}
