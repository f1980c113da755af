/*
 * Binds the five text views and the arrow image of an inspection-record row holder by id, and
 * nulls them again on unbind. Each lookup fails if the id is absent or the view has another type.
 * unbind clears the holder reference before the fields, so it can run only once.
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

public class INInspectionRecordListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private INInspectionRecordListAdapter.Holder target;

  @UiThread
  public INInspectionRecordListAdapter$Holder_ViewBinding(INInspectionRecordListAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_dept_name = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tv_dept_name'", TextView.class);
    target.tv_people_name = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tv_people_name'", TextView.class);
    target.tv_pb_time = Utils.findRequiredViewAsType(source, R.id.tv_pb_time, "field 'tv_pb_time'", TextView.class);
    target.tv_xj_time = Utils.findRequiredViewAsType(source, R.id.tv_xj_time, "field 'tv_xj_time'", TextView.class);
    // The arrow is the only non-text view; the adapter shows or hides it per record.
    target.iv_enter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'iv_enter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INInspectionRecordListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.tv_dept_name = null;
    target.tv_people_name = null;
    target.tv_pb_time = null;
    target.tv_xj_time = null;
    target.iv_enter = null;
  }
}
