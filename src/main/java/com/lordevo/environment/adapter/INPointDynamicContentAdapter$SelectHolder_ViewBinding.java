/*
 * Resolves a SelectHolder's four view fields from its row view by id and clears them on request.
 * The constructor fills rl_title, tv_name, tv_select_name and tv_status with required typed
 * lookups. unbind reverses this and nulls the stored target, so a repeated call fails with
 * IllegalStateException instead of clearing again.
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

public class INPointDynamicContentAdapter$SelectHolder_ViewBinding implements Unbinder {
  private INPointDynamicContentAdapter.SelectHolder target;

  @UiThread
  public INPointDynamicContentAdapter$SelectHolder_ViewBinding(INPointDynamicContentAdapter.SelectHolder target,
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
    INPointDynamicContentAdapter.SelectHolder target = this.target;
    // A null target means unbind already ran; failing here makes the one-call rule visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.tv_name = null;
    target.tv_select_name = null;
    target.tv_status = null;
  }
}
