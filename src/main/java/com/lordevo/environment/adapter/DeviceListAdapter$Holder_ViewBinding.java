/*
 * Binds the four views of one device-list row (a name text, two images and a nested RecyclerView)
 * into a DeviceListAdapter.Holder, and clears them on unbind. Each lookup must succeed and match
 * its type, or construction fails. Unbind may run once; a second call throws.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class DeviceListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeat call.
   */
  private DeviceListAdapter.Holder holder;

  @UiThread
  public DeviceListAdapter$Holder_ViewBinding(DeviceListAdapter.Holder holder, View source) {
    this.holder = holder;

    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.iv_up_down = Utils.findRequiredViewAsType(source, R.id.iv_up_down, "field 'iv_up_down'", ImageView.class);
    holder.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    // The nested list is typed as RecyclerView, so a different widget under that id fails this
    // lookup.
    holder.rcv_child_two = Utils.findRequiredViewAsType(source, R.id.rcv_child_two, "field 'rcv_child_two'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_name = null;
    holder.iv_up_down = null;
    holder.iv_pic = null;
    holder.rcv_child_two = null;
  }
}
