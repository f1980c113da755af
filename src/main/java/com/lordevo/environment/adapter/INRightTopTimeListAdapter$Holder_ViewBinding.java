/*
 * Links the tv_time TextView of an INRightTopTimeListAdapter row to its Holder when
 * ButterKnife.bind runs. It clears the link again on unbind, which throws if called a second time.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INRightTopTimeListAdapter$Holder_ViewBinding implements Unbinder {
  private INRightTopTimeListAdapter.Holder holder;

  @UiThread
  public INRightTopTimeListAdapter$Holder_ViewBinding(INRightTopTimeListAdapter.Holder holder, View source) {
    this.holder = holder;

    // Throws an exception naming field 'tv_time' if the row lacks this id or that view is not a
    // TextView.
    holder.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INRightTopTimeListAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_time = null;
  }
}
