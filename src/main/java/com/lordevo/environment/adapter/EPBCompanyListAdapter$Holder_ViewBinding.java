/*
 * Binds the five TextView fields of an EPBCompanyListAdapter.Holder by looking each id up in the
 * row view given to the constructor, throwing if a view is absent or not a TextView, and nulls
 * them in unbind. unbind clears target first, so a second call hits the null check and throws
 * instead of repeating the work.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class EPBCompanyListAdapter$Holder_ViewBinding implements Unbinder {
  private EPBCompanyListAdapter.Holder target;

  @UiThread
  public EPBCompanyListAdapter$Holder_ViewBinding(EPBCompanyListAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_risk = Utils.findRequiredViewAsType(source, R.id.tv_risk, "field 'tv_risk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPBCompanyListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here the binding counts as cleared.
    this.target = null;

    target.tv_name = null;
    target.tv_status = null;
    target.tv_industry = null;
    target.tv_time = null;
    target.tv_risk = null;
  }
}
