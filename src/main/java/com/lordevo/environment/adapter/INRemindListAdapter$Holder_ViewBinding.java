/*
 * Finds the name text and the check image of a remind list row by id and stores them into
 * INRemindListAdapter.Holder, then nulls them on unbind, which is allowed once.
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

public class INRemindListAdapter$Holder_ViewBinding implements Unbinder {
  private INRemindListAdapter.Holder target;

  @UiThread
  public INRemindListAdapter$Holder_ViewBinding(INRemindListAdapter.Holder target, View source) {
    this.target = target;

    // Both lookups are required and type checked, so a missing id or a wrong view type fails here.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INRemindListAdapter.Holder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_check = null;
  }
}
