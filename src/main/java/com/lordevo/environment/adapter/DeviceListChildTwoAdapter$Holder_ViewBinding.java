/*
 * Puts the four row views of a DeviceListChildTwoAdapter.Holder into its fields and clears them
 * again on unbind. The constructor runs once with the inflated row view. Because unbind nulls the
 * target reference first, a second call throws.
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

public class DeviceListChildTwoAdapter$Holder_ViewBinding implements Unbinder {
  private DeviceListChildTwoAdapter.Holder target;

  @UiThread
  public DeviceListChildTwoAdapter$Holder_ViewBinding(DeviceListChildTwoAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the row layout must contain all four ids.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_up_down = Utils.findRequiredViewAsType(source, R.id.iv_up_down, "field 'iv_up_down'", ImageView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.rcv_child_three = Utils.findRequiredViewAsType(source, R.id.rcv_child_three, "field 'rcv_child_three'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListChildTwoAdapter.Holder target = this.target;
    // A null target means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_up_down = null;
    target.iv_pic = null;
    target.rcv_child_three = null;
  }
}
