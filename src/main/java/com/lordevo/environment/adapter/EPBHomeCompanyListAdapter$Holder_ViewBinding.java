/*
 * Binds the four TextView fields of an EPBHomeCompanyListAdapter.Holder by looking each id up in
 * the row view given to the constructor, throwing if a view is absent or not a TextView, and nulls
 * them in unbind. unbind works once; its cleared target makes a second call throw.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class EPBHomeCompanyListAdapter$Holder_ViewBinding implements Unbinder {
  private EPBHomeCompanyListAdapter.Holder target;

  @UiThread
  public EPBHomeCompanyListAdapter$Holder_ViewBinding(EPBHomeCompanyListAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPBHomeCompanyListAdapter.Holder target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_position = null;
    target.tv_date = null;
    target.tv_num = null;
  }
}
