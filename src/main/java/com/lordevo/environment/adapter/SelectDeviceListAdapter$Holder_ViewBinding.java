/*
 * Fills the check icon, name text and colour swatch of a SelectDeviceListAdapter.Holder by id when
 * ButterKnife.bind runs in the holder's constructor. unbind nulls all three and may be called
 * once.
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
public class SelectDeviceListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the bindings as gone.
   */
  private SelectDeviceListAdapter.Holder target;

  @UiThread
  public SelectDeviceListAdapter$Holder_ViewBinding(SelectDeviceListAdapter.Holder target, View source) {
    this.target = target;

    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The swatch is taken as a plain View, so any view type under view_color is accepted.
    target.view_color = Utils.findRequiredViewAsType(source, R.id.view_color, "field 'view_color'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeviceListAdapter.Holder target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_check = null;
    target.tv_name = null;
    target.view_color = null;
  }
}
