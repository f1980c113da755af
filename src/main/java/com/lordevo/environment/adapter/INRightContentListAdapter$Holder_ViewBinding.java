/*
 * Finds the nested RecyclerView of an inspection point row by id, stores it into
 * INRightContentListAdapter.Holder, and clears it on a single unbind.
 */
package com.lordevo.environment.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INRightContentListAdapter$Holder_ViewBinding implements Unbinder {
  private INRightContentListAdapter.Holder target;

  @UiThread
  public INRightContentListAdapter$Holder_ViewBinding(INRightContentListAdapter.Holder target,
      View source) {
    this.target = target;

    // The lookup is required and type checked as RecyclerView. The parent adapter sets a layout
    // manager and an adapter on it in every bind.
    target.rcv_child = Utils.findRequiredViewAsType(source, R.id.rcv_child, "field 'rcv_child'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INRightContentListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_child = null;
  }
}
