/*
 * Fills the two view fields of a single-check option row, the label and the check icon, from the
 * row view by id, and clears them in unbind. unbind may run once; the nulled target makes a second
 * call throw.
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

public class INPointSingleCheckAdapter$Holder_ViewBinding implements Unbinder {
  private INPointSingleCheckAdapter.Holder target;

  @UiThread
  public INPointSingleCheckAdapter$Holder_ViewBinding(INPointSingleCheckAdapter.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INPointSingleCheckAdapter.Holder target = this.target;
    // Stops a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_check = null;
  }
}
