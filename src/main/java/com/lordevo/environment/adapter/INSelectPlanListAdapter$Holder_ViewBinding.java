/*
 * Links tv_plan and iv_check in an INSelectPlanListAdapter row to its Holder when ButterKnife.bind
 * runs. It nulls both on unbind, which may happen only once.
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

public class INSelectPlanListAdapter$Holder_ViewBinding implements Unbinder {
  private INSelectPlanListAdapter.Holder holder;

  @UiThread
  public INSelectPlanListAdapter$Holder_ViewBinding(INSelectPlanListAdapter.Holder holder, View source) {
    this.holder = holder;

    // Each lookup throws an exception naming its field if the row has no view with that id or the
    // view is of another type. tv_plan is checked before iv_check.
    holder.tv_plan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tv_plan'", TextView.class);
    holder.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INSelectPlanListAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Detaching the holder before clearing the fields means a second unbind throws instead of
    // clearing fields that are already null.
    this.holder = null;

    holder.tv_plan = null;
    holder.iv_check = null;
  }
}
