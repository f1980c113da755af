/*
 * Connects a SelectYWReasonAdapter.Holder to its row view when Holder calls ButterKnife.bind.
 * tv_name must be a TextView and iv_check an ImageView in the item layout, or the lookup throws
 * IllegalStateException naming the field. unbind nulls target before clearing both fields, so
 * calling it twice throws.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

/**
 * Binds the Holder fields to views of the item layout by id, and clears them on unbind.
 */
public class SelectYWReasonAdapter$Holder_ViewBinding implements Unbinder {
  private SelectYWReasonAdapter.Holder target;

  @UiThread
  public SelectYWReasonAdapter$Holder_ViewBinding(SelectYWReasonAdapter.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectYWReasonAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_check = null;
  }
}
