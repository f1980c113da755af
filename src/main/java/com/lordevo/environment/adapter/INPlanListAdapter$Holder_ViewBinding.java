/*
 * Looks up tv_name, tv_title and tv_time in an INPlanListAdapter.Holder's row view by id and
 * stores them in the holder, then sets them back to null on unbind. A row layout missing any of
 * the three ids makes holder creation throw.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INPlanListAdapter$Holder_ViewBinding implements Unbinder {
  private INPlanListAdapter.Holder target;

  @UiThread
  public INPlanListAdapter$Holder_ViewBinding(INPlanListAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks that the view is a TextView, and throws with the field
    // name in its message if not.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INPlanListAdapter.Holder target = this.target;
    // Guards against a second unbind; the target is cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_title = null;
    target.tv_time = null;
  }
}
