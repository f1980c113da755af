/*
 * Fills the three text views and the nested device RecyclerView of a ProductLineListAdapter.Holder
 * by id when ButterKnife.bind runs in the holder's constructor. unbind nulls the same four fields
 * and may run only once; after it the holder cannot be bound to a line again.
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

/**
 * Binds the Holder fields to views of the item layout by id, and clears them on unbind.
 */
public class ProductLineListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private ProductLineListAdapter.Holder target;

  @UiThread
  public ProductLineListAdapter$Holder_ViewBinding(ProductLineListAdapter.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_craft = Utils.findRequiredViewAsType(source, R.id.tv_craft, "field 'tv_craft'", TextView.class);
    target.tv_operate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tv_operate'", TextView.class);
    // The nested list must be a RecyclerView in the layout; any other type under rcv_device makes
    // this lookup throw.
    target.rcv_device = Utils.findRequiredViewAsType(source, R.id.rcv_device, "field 'rcv_device'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductLineListAdapter.Holder target = this.target;
    // A second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_craft = null;
    target.tv_operate = null;
    target.rcv_device = null;
  }
}
