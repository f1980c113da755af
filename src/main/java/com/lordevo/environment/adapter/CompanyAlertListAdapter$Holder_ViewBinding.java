/*
 * Connects each view field of CompanyAlertListAdapter.Holder to its view in an inflated row, and
 * later releases those fields. ButterKnife.bind(holder, itemView) in the holder's constructor
 * finds this class and runs its constructor, which fills all eight fields from the row. unbind
 * clears the same eight fields and may run only once per binding.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class CompanyAlertListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private CompanyAlertListAdapter.Holder target;

  @UiThread
  public CompanyAlertListAdapter$Holder_ViewBinding(CompanyAlertListAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and throws if the view is absent or is not of the
    // given class. The quoted field name is used only in that error message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
    target.view_state_point = Utils.findRequiredView(source, R.id.view_state_point, "field 'view_state_point'");
    target.tv_start_info = Utils.findRequiredViewAsType(source, R.id.tv_start_info, "field 'tv_start_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAlertListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_info = null;
    target.tv_time = null;
    target.tv_state = null;
    target.ll_bg = null;
    target.ll_state = null;
    target.view_state_point = null;
    target.tv_start_info = null;
  }
}
