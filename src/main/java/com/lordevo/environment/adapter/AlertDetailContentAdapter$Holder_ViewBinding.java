/*
 * Assigns AlertDetailContentAdapter.Holder's tv_content TextView and iv_line ImageView from the
 * row view by id, throwing if either is missing or has another type. unbind sets both fields and
 * the target to null, and a second unbind throws IllegalStateException.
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

public class AlertDetailContentAdapter$Holder_ViewBinding implements Unbinder {
  private AlertDetailContentAdapter.Holder target;

  @UiThread
  public AlertDetailContentAdapter$Holder_ViewBinding(AlertDetailContentAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AlertDetailContentAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.iv_line = null;
  }
}
