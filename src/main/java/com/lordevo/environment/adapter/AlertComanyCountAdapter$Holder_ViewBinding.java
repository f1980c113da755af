/*
 * Fills AlertComanyCountAdapter.Holder's five TextView fields from the row view by id and clears
 * them in unbind. Each lookup throws if the id is missing or the view is not a TextView, so the
 * row layout must contain all five.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class AlertComanyCountAdapter$Holder_ViewBinding implements Unbinder {
  private AlertComanyCountAdapter.Holder target;

  @UiThread
  public AlertComanyCountAdapter$Holder_ViewBinding(AlertComanyCountAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AlertComanyCountAdapter.Holder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_position = null;
    target.tv_area = null;
    target.tv_count = null;
    target.tv_zs = null;
  }
}
