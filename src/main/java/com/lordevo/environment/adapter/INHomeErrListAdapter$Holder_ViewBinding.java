/*
 * Binds the two text views of an error-summary row holder by id and clears them on unbind. unbind
 * drops the holder reference before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INHomeErrListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the binding as released.
   */
  private INHomeErrListAdapter.Holder target;

  @UiThread
  public INHomeErrListAdapter$Holder_ViewBinding(INHomeErrListAdapter.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INHomeErrListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_num = null;
  }
}
