/*
 * Assigns a message row's time and content TextViews to the Holder and nulls them in unbind.
 * findRequiredViewAsType throws and names the field if either view is missing.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INMsgListAdapter$Holder_ViewBinding implements Unbinder {
  private INMsgListAdapter.Holder target;

  @UiThread
  public INMsgListAdapter$Holder_ViewBinding(INMsgListAdapter.Holder target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INMsgListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat unbind hits the null check and throws.
    this.target = null;

    target.tv_time = null;
    target.tv_content = null;
  }
}
