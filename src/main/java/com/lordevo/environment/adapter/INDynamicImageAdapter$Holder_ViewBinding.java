package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

/**
 * Binds the group header fields and the nested image list by id. A missing id or a view of another
 * type throws, so the layout must keep all four.
 */
public class INDynamicImageAdapter$Holder_ViewBinding implements Unbinder {
  private INDynamicImageAdapter.Holder target;

  @UiThread
  public INDynamicImageAdapter$Holder_ViewBinding(INDynamicImageAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_show = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rcv_image_child = Utils.findRequiredViewAsType(source, R.id.rcv_image_child, "field 'rcv_image_child'", RecyclerView.class);
  }

  /**
   * Works once only, and a second call throws because the target is already cleared. Nulling the
   * fields releases the views. Subclasses must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    INDynamicImageAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_show = null;
    target.rl_title = null;
    target.rcv_image_child = null;
  }
}
