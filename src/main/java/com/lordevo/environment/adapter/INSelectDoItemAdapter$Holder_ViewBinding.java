/*
 * Links tv_name and iv_check in an INSelectDoItemAdapter row to its Holder when ButterKnife.bind
 * runs. It nulls both on unbind, which throws if repeated.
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

public class INSelectDoItemAdapter$Holder_ViewBinding implements Unbinder {
  private INSelectDoItemAdapter.Holder holder;

  @UiThread
  public INSelectDoItemAdapter$Holder_ViewBinding(INSelectDoItemAdapter.Holder holder, View source) {
    this.holder = holder;

    // Each lookup throws an exception naming its field if the row lacks the id or the view has
    // another type. tv_name is resolved before iv_check.
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INSelectDoItemAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_name = null;
    // Both fields are cleared only after the stored holder is detached, so a repeated unbind fails
    // before reaching them.
    holder.iv_check = null;
  }
}
