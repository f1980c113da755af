/*
 * Connects the name and count text views of an INAllErrorImageListAdapter.Holder to its row layout
 * and clears them on unbind. The Holder constructor reaches this class through ButterKnife.bind,
 * which looks it up by name.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INAllErrorImageListAdapter$Holder_ViewBinding implements Unbinder {
  private INAllErrorImageListAdapter.Holder holder;

  @UiThread
  public INAllErrorImageListAdapter$Holder_ViewBinding(INAllErrorImageListAdapter.Holder holder,
      View source) {
    this.holder = holder;

    // Both lookups throw, citing the quoted field, if the id is missing or the view is not a
    // TextView.
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INAllErrorImageListAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_name = null;
    holder.tv_num = null;
  }
}
