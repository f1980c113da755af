/*
 * Assigns the four count TextViews of a right-content row to the Holder and nulls them in unbind.
 * This constructor is reached through ButterKnife.bind in the Holder constructor, once per Holder.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INLogRightContentListAdapter$Holder_ViewBinding implements Unbinder {
  private INLogRightContentListAdapter.Holder target;

  @UiThread
  public INLogRightContentListAdapter$Holder_ViewBinding(INLogRightContentListAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup fails fast with the quoted field name if the row layout lacks that id or the
    // view is not a TextView.
    target.tv_plan_num = Utils.findRequiredViewAsType(source, R.id.tv_plan_num, "field 'tv_plan_num'", TextView.class);
    target.tv_real_num = Utils.findRequiredViewAsType(source, R.id.tv_real_num, "field 'tv_real_num'", TextView.class);
    target.tv_miss_num = Utils.findRequiredViewAsType(source, R.id.tv_miss_num, "field 'tv_miss_num'", TextView.class);
    target.tv_err_num = Utils.findRequiredViewAsType(source, R.id.tv_err_num, "field 'tv_err_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INLogRightContentListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a second unbind throws IllegalStateException; the fields are cleared through
    // the local copy.
    this.target = null;

    target.tv_plan_num = null;
    target.tv_real_num = null;
    target.tv_miss_num = null;
    target.tv_err_num = null;
  }
}
