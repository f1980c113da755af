/*
 * Binds a reading cell holder's value text and its divider when ButterKnife.bind runs in the
 * holder's constructor. tv_value is looked up and checked as a TextView. view_line uses
 * findRequiredView, a plain View lookup with no type check, so any view type can serve as the
 * divider. unbind nulls both fields and throws on a second call.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class RealtimeDataTopOrRightChildListAdapter$Holder_ViewBinding implements Unbinder {
  private RealtimeDataTopOrRightChildListAdapter.Holder target;

  @UiThread
  public RealtimeDataTopOrRightChildListAdapter$Holder_ViewBinding(
      RealtimeDataTopOrRightChildListAdapter.Holder target, View source) {
    this.target = target;

    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RealtimeDataTopOrRightChildListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_value = null;
    target.view_line = null;
  }
}
