/*
 * Binds the single name TextView of SelectDataCollectListAdapter.Holder from a row view and clears
 * it again on unbind.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class SelectDataCollectListAdapter$Holder_ViewBinding implements Unbinder {
  private SelectDataCollectListAdapter.Holder target;

  /**
   * Throws an exception naming tv_name if the layout has no such id or the view there is not a
   * TextView.
   */
  @UiThread
  public SelectDataCollectListAdapter$Holder_ViewBinding(SelectDataCollectListAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  /**
   * Can run only once. A repeat call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectDataCollectListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
