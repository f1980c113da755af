/*
 * Gives a BottomSelectItemAdapter.Holder its single text view when ButterKnife.bind runs in the
 * holder's constructor, and clears it again on unbind.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

/**
 * Binds the Holder fields to views of the item layout by id, and clears them on unbind.
 */
public class BottomSelectItemAdapter$Holder_ViewBinding implements Unbinder {
  private BottomSelectItemAdapter.Holder target;

  @UiThread
  public BottomSelectItemAdapter$Holder_ViewBinding(BottomSelectItemAdapter.Holder target, View source) {
    this.target = target;

    // Throws at bind time if the row layout lacks tv_name or if that view is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSelectItemAdapter.Holder target = this.target;
    // Guards against a second unbind; target is nulled first, so any repeat call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
