/*
 * Attaches the row's name label and check icon to an INSingleCheckAdapter.Holder by resource id on
 * construction, and clears both again in unbind, which may run once per binding.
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

public class INSingleCheckAdapter$Holder_ViewBinding implements Unbinder {
  private INSingleCheckAdapter.Holder target;

  @UiThread
  public INSingleCheckAdapter$Holder_ViewBinding(INSingleCheckAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup fails at once if the inflated row lacks the id or the view has another type, and
    // the quoted field name appears in that error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INSingleCheckAdapter.Holder target = this.target;
    // The target is dropped after the first call, so a second unbind throws instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_check = null;
  }
}
