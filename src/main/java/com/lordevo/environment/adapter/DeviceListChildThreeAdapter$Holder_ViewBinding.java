/*
 * Binds the name TextView and picture ImageView of a DeviceListChildThreeAdapter.Holder from a row
 * view, and clears both on unbind. Each lookup must find a view of the stated type, or
 * construction fails. Unbind runs once; a second call throws because the stored holder is already
 * null.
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

public class DeviceListChildThreeAdapter$Holder_ViewBinding implements Unbinder {
  private DeviceListChildThreeAdapter.Holder holder;

  @UiThread
  public DeviceListChildThreeAdapter$Holder_ViewBinding(DeviceListChildThreeAdapter.Holder holder,
      View source) {
    this.holder = holder;

    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // iv_pic must be an ImageView; any other widget type under that id fails the lookup.
    holder.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListChildThreeAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_name = null;
    holder.iv_pic = null;
  }
}
