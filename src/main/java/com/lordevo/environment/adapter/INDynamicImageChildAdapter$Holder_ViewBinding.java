/*
 * Binds the fourteen views of one image-comparison row holder to the holder's fields, then clears
 * them again. The constructor looks up each view by id beneath the row's root view and stores it
 * on the holder. Each lookup fails with an exception if the id is absent or the view has the wrong
 * type. unbind nulls every field and drops the holder reference, so it can run only once per
 * binding.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INDynamicImageChildAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it becomes null once unbind has run, and the second-call
   * check relies on that.
   */
  private INDynamicImageChildAdapter.Holder target;

  /**
   * Annotated for the main thread; source is the inflated row root, and every lookup below
   * searches only beneath it.
   */
  @UiThread
  public INDynamicImageChildAdapter$Holder_ViewBinding(INDynamicImageChildAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tv_txt'", TextView.class);
    target.tv_is = Utils.findRequiredViewAsType(source, R.id.tv_is, "field 'tv_is'", TextView.class);
    target.iv_image_old = Utils.findRequiredViewAsType(source, R.id.iv_image_old, "field 'iv_image_old'", ImageView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.ll_image_content = Utils.findRequiredViewAsType(source, R.id.ll_image_content, "field 'll_image_content'", LinearLayout.class);
    target.ll_image_num = Utils.findRequiredViewAsType(source, R.id.ll_image_num, "field 'll_image_num'", LinearLayout.class);
    target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // The two divider lines are plain Views, so they are fetched without a type cast.
    target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
    target.view_is_line = Utils.findRequiredView(source, R.id.view_is_line, "field 'view_is_line'");
  }

  /**
   * Copies the holder into a local and clears the shared reference before nulling the fields, so
   * the holder no longer keeps the row's views; a second call finds null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    INDynamicImageChildAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_status = null;
    target.tv_num = null;
    target.tv_txt = null;
    target.tv_is = null;
    target.iv_image_old = null;
    target.iv_image = null;
    target.iv_delete = null;
    target.ll_image_content = null;
    target.ll_image_num = null;
    target.rl_img = null;
    target.rl_title = null;
    target.view_line_bottom = null;
    target.view_is_line = null;
  }
}
