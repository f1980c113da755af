/*
 * Looks up the five TextView fields of an OAMCompanyListAdapter.Holder by id under a row view and
 * assigns them. The constructor stores the holder after the lookups, and unbind clears that stored
 * reference before nulling each field. A second unbind therefore hits the null check and throws.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class OAMCompanyListAdapter$Holder_ViewBinding implements Unbinder {
  private OAMCompanyListAdapter.Holder holder;

  @UiThread
  public OAMCompanyListAdapter$Holder_ViewBinding(OAMCompanyListAdapter.Holder holder, View source) {
    this.holder = holder;

    // Each required lookup throws if the id is missing or is not a TextView, and includes the
    // quoted field name in the error.
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    holder.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    holder.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    holder.tv_no_do_num = Utils.findRequiredViewAsType(source, R.id.tv_no_do_num, "field 'tv_no_do_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OAMCompanyListAdapter.Holder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_name = null;
    holder.tv_status = null;
    holder.tv_industry = null;
    holder.tv_time = null;
    holder.tv_no_do_num = null;
  }
}
