/*
 * Connects a RiskChildStrAdapter.Holder to its row views. The constructor finds the name text and
 * the status image by id and stores them in the holder's fields, and unbind sets those fields back
 * to null.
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

public class RiskChildStrAdapter$Holder_ViewBinding implements Unbinder {
  private RiskChildStrAdapter.Holder target;

  @UiThread
  public RiskChildStrAdapter$Holder_ViewBinding(RiskChildStrAdapter.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskChildStrAdapter.Holder target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws; each
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_status = null;
  }
}
