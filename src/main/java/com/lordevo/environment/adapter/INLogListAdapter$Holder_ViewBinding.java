/*
 * Looks up the six views of an inspection log row, five TextViews and the user LinearLayout, and
 * assigns them to the Holder's fields, then nulls them again in unbind. The constructor runs on
 * the UI thread, as its annotation requires, before onBindViewHolder reads any field.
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

public class INLogListAdapter$Holder_ViewBinding implements Unbinder {
  private INLogListAdapter.Holder target;

  @UiThread
  public INLogListAdapter$Holder_ViewBinding(INLogListAdapter.Holder target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is absent or the view has another type, so the
    // Holder never holds a null here.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_plan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tv_plan'", TextView.class);
    target.tv_xj_status = Utils.findRequiredViewAsType(source, R.id.tv_xj_status, "field 'tv_xj_status'", TextView.class);
    target.tv_point_status = Utils.findRequiredViewAsType(source, R.id.tv_point_status, "field 'tv_point_status'", TextView.class);
    target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INLogListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeat unbind throw instead of clearing twice.
    this.target = null;

    target.tv_name = null;
    target.tv_title = null;
    target.tv_plan = null;
    target.tv_xj_status = null;
    target.tv_point_status = null;
    target.ll_user = null;
  }
}
