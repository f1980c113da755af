/*
 * Finds each view of an in-progress list row by id inside the inflated item view and stores it in
 * the matching field of INProgressStateListAdapter.Holder, then sets those fields back to null on
 * unbind. The constructor has to run before the holder's fields are read, and unbind can run once
 * per binding.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INProgressStateListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled. Unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private INProgressStateListAdapter.Holder target;

  @UiThread
  public INProgressStateListAdapter$Holder_ViewBinding(INProgressStateListAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup is required. findRequiredViewAsType throws an exception that names the field
    // when the id is missing from the layout or the view has another type, so a layout change
    // fails at bind time rather than as a later null.
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    target.tv_dept_name = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tv_dept_name'", TextView.class);
    target.tv_miss_num = Utils.findRequiredViewAsType(source, R.id.tv_miss_num, "field 'tv_miss_num'", TextView.class);
    target.tv_err_num = Utils.findRequiredViewAsType(source, R.id.tv_err_num, "field 'tv_err_num'", TextView.class);
    target.tv_xj_progress = Utils.findRequiredViewAsType(source, R.id.tv_xj_progress, "field 'tv_xj_progress'", TextView.class);
    target.tv_xj_num = Utils.findRequiredViewAsType(source, R.id.tv_xj_num, "field 'tv_xj_num'", TextView.class);
    target.tv_xj_all_num = Utils.findRequiredViewAsType(source, R.id.tv_xj_all_num, "field 'tv_xj_all_num'", TextView.class);
    target.pb_xjjd = Utils.findRequiredViewAsType(source, R.id.pb_xjjd, "field 'pb_xjjd'", ProgressBar.class);
    target.ll_ljqk = Utils.findRequiredViewAsType(source, R.id.ll_ljqk, "field 'll_ljqk'", LinearLayout.class);
    target.ll_ycqk = Utils.findRequiredViewAsType(source, R.id.ll_ycqk, "field 'll_ycqk'", LinearLayout.class);
    // view_ljqk is looked up as a plain View, so no type check is made for it.
    target.view_ljqk = Utils.findRequiredView(source, R.id.view_ljqk, "field 'view_ljqk'");
  }

  @Override
  @CallSuper
  public void unbind() {
    INProgressStateListAdapter.Holder target = this.target;
    // A repeated unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_first = null;
    target.tv_dept_name = null;
    target.tv_miss_num = null;
    target.tv_err_num = null;
    target.tv_xj_progress = null;
    target.tv_xj_num = null;
    target.tv_xj_all_num = null;
    target.pb_xjjd = null;
    target.ll_ljqk = null;
    target.ll_ycqk = null;
    target.view_ljqk = null;
  }
}
