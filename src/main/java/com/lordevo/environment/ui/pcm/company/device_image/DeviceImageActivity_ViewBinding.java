/*
 * Binds the four view fields of DeviceImageActivity from a layout root and wires the rl_line_name
 * click to onViewClicked, and unbind clears them again. The one-argument constructor uses the
 * window's decor view as that root. Each required lookup fails if its id is absent, with the
 * quoted text naming the field. unbind works once; a second call throws IllegalStateException.
 */
package com.lordevo.environment.ui.pcm.company.device_image;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.lordevo.environment.views.CompanyHomeImageTagLayout;

public class DeviceImageActivity_ViewBinding implements Unbinder {
  private DeviceImageActivity target;

  /**
   * Kept so unbind can remove the click listener after the fields are cleared.
   */
  private View lineNameView;

  @UiThread
  public DeviceImageActivity_ViewBinding(DeviceImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceImageActivity_ViewBinding(final DeviceImageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_line_name, "field 'rlLineName' and method 'onViewClicked'");
    target.rlLineName = Utils.castView(view, R.id.rl_line_name, "field 'rlLineName'", RelativeLayout.class);
    lineNameView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", CompanyHomeImageTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLineName = null;
    target.rlLineName = null;
    target.ivTag = null;

    // The saved view is used here because rlLineName on the target was already set to null above.
    lineNameView.setOnClickListener(null);
    lineNameView = null;
  }
}
