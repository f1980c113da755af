/*
 * Binds six TextViews of a month-log row into the Holder: the first-character label, the
 * department name and four counts. It releases them again in unbind. Binding happens once per
 * Holder, when its constructor calls ButterKnife.bind.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INMonthLogListAdapter$Holder_ViewBinding implements Unbinder {
  private INMonthLogListAdapter.Holder target;

  @UiThread
  public INMonthLogListAdapter$Holder_ViewBinding(INMonthLogListAdapter.Holder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws at once and names the field rather
    // than leaving a null for onBindViewHolder.
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    target.tv_dept_name = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tv_dept_name'", TextView.class);
    target.tv_miss_num = Utils.findRequiredViewAsType(source, R.id.tv_miss_num, "field 'tv_miss_num'", TextView.class);
    target.tv_err_num = Utils.findRequiredViewAsType(source, R.id.tv_err_num, "field 'tv_err_num'", TextView.class);
    target.tv_plan_num = Utils.findRequiredViewAsType(source, R.id.tv_plan_num, "field 'tv_plan_num'", TextView.class);
    target.tv_real_num = Utils.findRequiredViewAsType(source, R.id.tv_real_num, "field 'tv_real_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INMonthLogListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only one unbind per binding is allowed; the next call finds target null and throws.
    this.target = null;

    target.tv_first = null;
    target.tv_dept_name = null;
    target.tv_miss_num = null;
    target.tv_err_num = null;
    target.tv_plan_num = null;
    target.tv_real_num = null;
  }
}
