/*
 * Connects AdjustRecordListAdapter.Holder to its row view: the constructor finds each view by id
 * and assigns it to the holder's fields, and unbind clears them. findRequiredView and
 * findRequiredViewAsType throw when an id is missing or the view has the wrong type, so the row
 * layout must contain all five ids.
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

public class AdjustRecordListAdapter$Holder_ViewBinding implements Unbinder {
  private AdjustRecordListAdapter.Holder target;

  @UiThread
  public AdjustRecordListAdapter$Holder_ViewBinding(AdjustRecordListAdapter.Holder target,
      View source) {
    this.target = target;

    target.ll_left_point = Utils.findRequiredViewAsType(source, R.id.ll_left_point, "field 'll_left_point'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
  }

  @CallSuper
  @Override
  public void unbind() {
    AdjustRecordListAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left_point = null;
    target.tv_time = null;
    target.tv_content = null;
    target.view_one = null;
    target.view_two = null;
  }
}
