/*
 * Connects a RiskCompanyListAdapter.Holder to its row views. The constructor finds the name and
 * area text views by id and stores them in the holder, and unbind sets those fields back to null.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class RiskCompanyListAdapter$Holder_ViewBinding implements Unbinder {
  private RiskCompanyListAdapter.Holder target;

  @UiThread
  public RiskCompanyListAdapter$Holder_ViewBinding(RiskCompanyListAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskCompanyListAdapter.Holder target = this.target;
    // Because target is nulled first, a second unbind call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_area = null;
  }
}
