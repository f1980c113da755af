/*
 * Wires the four views of an INDynamicContentAdapter.SelectHolder row to the holder's fields and
 * releases them on unbind. It keeps the holder in target between the two calls, and unbind must be
 * called at most once.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INDynamicContentAdapter$SelectHolder_ViewBinding implements Unbinder {
  private INDynamicContentAdapter.SelectHolder target;

  /**
   * Each view is looked up by id inside source and checked against the expected class; a missing
   * view ends binding with an error naming the field.
   */
  @UiThread
  public INDynamicContentAdapter$SelectHolder_ViewBinding(INDynamicContentAdapter.SelectHolder target,
      View source) {
    this.target = target;

    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_select_name = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tv_select_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INDynamicContentAdapter.SelectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.tv_name = null;
    target.tv_select_name = null;
    target.tv_status = null;
  }
}
