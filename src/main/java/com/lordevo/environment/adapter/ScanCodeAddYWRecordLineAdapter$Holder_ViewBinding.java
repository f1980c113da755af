/*
 * Fills the nine view fields of a ScanCodeAddYWRecordLineAdapter.Holder from its row layout and
 * clears them on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws when the id
 * is missing or the view has another type. The row layout must therefore contain every one of
 * these ids with the matching view class.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class ScanCodeAddYWRecordLineAdapter$Holder_ViewBinding implements Unbinder {
  private ScanCodeAddYWRecordLineAdapter.Holder target;

  @UiThread
  public ScanCodeAddYWRecordLineAdapter$Holder_ViewBinding(
      ScanCodeAddYWRecordLineAdapter.Holder target, View source) {
    this.target = target;

    // Field names and ids differ in places, for example ivImageAdd comes from iv_image_add; the
    // quoted name is the one used in the error text.
    target.tv_line_name = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tv_line_name'", TextView.class);
    target.tv_line_type = Utils.findRequiredViewAsType(source, R.id.tv_line_type, "field 'tv_line_type'", TextView.class);
    target.ll_ywnr = Utils.findRequiredViewAsType(source, R.id.ll_ywnr, "field 'll_ywnr'", LinearLayout.class);
    target.et_ywnr = Utils.findRequiredViewAsType(source, R.id.et_ywnr, "field 'et_ywnr'", EditText.class);
    target.ivImageAdd = Utils.findRequiredViewAsType(source, R.id.iv_image_add, "field 'ivImageAdd'", ImageView.class);
    target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
    target.llImageNum = Utils.findRequiredViewAsType(source, R.id.ll_image_num, "field 'llImageNum'", LinearLayout.class);
    target.rlImgAdd = Utils.findRequiredViewAsType(source, R.id.rl_img_add, "field 'rlImgAdd'", RelativeLayout.class);
    target.llAddImage = Utils.findRequiredViewAsType(source, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeAddYWRecordLineAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind throw.
    this.target = null;

    // Only the nine looked-up views are nulled; the holder's ywnrWatcher field is left untouched.
    target.tv_line_name = null;
    target.tv_line_type = null;
    target.ll_ywnr = null;
    target.et_ywnr = null;
    target.ivImageAdd = null;
    target.tvImageNum = null;
    target.llImageNum = null;
    target.rlImgAdd = null;
    target.llAddImage = null;
  }
}
