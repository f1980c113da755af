/*
 * Fills the five view fields of a DeviceMaintainRecordListAdapter.Holder from the inflated row:
 * name, status, actual time, planned time and an arrow image. It nulls them again on unbind. Each
 * lookup throws if its id is missing or the view has another type, and unbind succeeds once only.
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

public class DeviceMaintainRecordListAdapter$Holder_ViewBinding implements Unbinder {
  private DeviceMaintainRecordListAdapter.Holder target;

  @UiThread
  public DeviceMaintainRecordListAdapter$Holder_ViewBinding(
      DeviceMaintainRecordListAdapter.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_real_time = Utils.findRequiredViewAsType(source, R.id.tv_real_time, "field 'tv_real_time'", TextView.class);
    target.tv_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tv_plan_time'", TextView.class);
    // The arrow is looked up as an ImageView, because the adapter toggles its visibility.
    target.iv_enter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'iv_enter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMaintainRecordListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeated unbind stop at the null check
    // above.
    this.target = null;

    target.tv_name = null;
    target.tv_status = null;
    target.tv_real_time = null;
    target.tv_plan_time = null;
    target.iv_enter = null;
  }
}
