/*
 * Binds tv_first and tv_dept_name of an INCompanyPlanListAdapter row to its Holder and releases
 * them. Both are looked up by id and checked as TextView. unbind nulls the holder reference before
 * the fields, so calling it twice throws IllegalStateException.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INCompanyPlanListAdapter$Holder_ViewBinding implements Unbinder {
  private INCompanyPlanListAdapter.Holder holder;

  @UiThread
  public INCompanyPlanListAdapter$Holder_ViewBinding(INCompanyPlanListAdapter.Holder holder,
      View source) {
    this.holder = holder;

    // Each id must be present in the inflated row, or construction fails.
    holder.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    holder.tv_dept_name = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tv_dept_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INCompanyPlanListAdapter.Holder holder = this.holder;
    // A repeated unbind finds null here and stops.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_first = null;
    holder.tv_dept_name = null;
  }
}
