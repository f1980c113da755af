/*
 * Finds the name TextView in a left-point row and stores it in the Holder, then clears it in
 * unbind; ButterKnife.bind in the Holder constructor reaches this class through its name.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INLogLeftPointListAdapter$Holder_ViewBinding implements Unbinder {
  private INLogLeftPointListAdapter.Holder target;

  @UiThread
  public INLogLeftPointListAdapter$Holder_ViewBinding(INLogLeftPointListAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INLogLeftPointListAdapter.Holder target = this.target;
    // A second unbind sees target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
