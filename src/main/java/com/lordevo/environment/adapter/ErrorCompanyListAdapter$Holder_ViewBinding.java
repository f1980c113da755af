/*
 * Wires the four text views of an ErrorCompanyListAdapter.Holder to views inside its row layout,
 * and releases them again on unbind. ButterKnife.bind in the Holder constructor finds this class
 * by its name and runs the constructor with the row view.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class ErrorCompanyListAdapter$Holder_ViewBinding implements Unbinder {
  private ErrorCompanyListAdapter.Holder holder;

  @UiThread
  public ErrorCompanyListAdapter$Holder_ViewBinding(ErrorCompanyListAdapter.Holder holder, View source) {
    this.holder = holder;

    // Each lookup throws, naming the quoted field, if the id is absent from source or the view
    // found is not a TextView.
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    holder.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    holder.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorCompanyListAdapter.Holder holder = this.holder;
    if (holder == null) {
      // A second unbind call lands here because the first call nulled the holder reference.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_name = null;
    holder.tv_user_name = null;
    holder.tv_num = null;
    holder.tv_industry = null;
  }
}
