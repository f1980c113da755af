/*
 * Binds the time, info and badge text views of an alert row holder by id. Unbind clears them and
 * throws if called again, because target is nulled first.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class CompanyYSAlertListAdapter$Holder_ViewBinding implements Unbinder {
  private CompanyYSAlertListAdapter.Holder target;

  @UiThread
  public CompanyYSAlertListAdapter$Holder_ViewBinding(CompanyYSAlertListAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws when the bound view lacks the id or holds something other than a TextView
    // under it.
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_start_info = Utils.findRequiredViewAsType(source, R.id.tv_start_info, "field 'tv_start_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyYSAlertListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info = null;
    target.tv_time = null;
    target.tv_start_info = null;
  }
}
