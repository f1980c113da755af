/*
 * Connects the four text views and the status image of an INAllErrorListAdapter.Holder to its row
 * layout, and clears all five on unbind. ButterKnife.bind in the Holder constructor locates this
 * class by its name and calls the constructor with the row view.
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

public class INAllErrorListAdapter$Holder_ViewBinding implements Unbinder {
  private INAllErrorListAdapter.Holder holder;

  @UiThread
  public INAllErrorListAdapter$Holder_ViewBinding(INAllErrorListAdapter.Holder holder, View source) {
    this.holder = holder;

    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    holder.tv_point_name = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tv_point_name'", TextView.class);
    holder.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // iv_status is checked against ImageView, and any other view type under that id makes the
    // lookup throw.
    holder.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INAllErrorListAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the holder first makes any later unbind call throw instead of clearing twice.
    this.holder = null;

    holder.tv_name = null;
    holder.tv_content = null;
    holder.tv_point_name = null;
    holder.tv_time = null;
    holder.iv_status = null;
  }
}
