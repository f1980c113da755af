/*
 * Wires the widgets of one record row into the fields of ScanCodeYWRecordAdapter.Holder and later
 * clears them again. The constructor looks up each view by its resource id inside the inflated row
 * and stores it on the holder. unbind reverses that by nulling every field and dropping the holder
 * reference. The two lists must stay in step: each field set in the constructor is also cleared in
 * unbind, so a field added to one belongs in the other as well.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class ScanCodeYWRecordAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ScanCodeYWRecordAdapter.Holder target;

  /**
   * Runs when ButterKnife.bind is called from the Holder constructor, with source being the row's
   * root view. Each lookup throws an exception naming the quoted field if the layout lacks the id
   * or holds a view of another type there. The row layout must therefore contain every id listed
   * below.
   */
  @UiThread
  public ScanCodeYWRecordAdapter$Holder_ViewBinding(ScanCodeYWRecordAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_ywlx = Utils.findRequiredViewAsType(source, R.id.tv_ywlx, "field 'tv_ywlx'", TextView.class);
    target.tv_ywnr = Utils.findRequiredViewAsType(source, R.id.tv_ywnr, "field 'tv_ywnr'", TextView.class);
    target.rcv_line_list = Utils.findRequiredViewAsType(source, R.id.rcv_line_list, "field 'rcv_line_list'", RecyclerView.class);
    target.rcv_image = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcv_image'", RecyclerView.class);
    target.tv_sq_zk = Utils.findRequiredViewAsType(source, R.id.tv_sq_zk, "field 'tv_sq_zk'", TextView.class);
    target.iv_sq_zk = Utils.findRequiredViewAsType(source, R.id.iv_sq_zk, "field 'iv_sq_zk'", ImageView.class);
    target.ll_sq_zk = Utils.findRequiredViewAsType(source, R.id.ll_sq_zk, "field 'll_sq_zk'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_fj_content = Utils.findRequiredViewAsType(source, R.id.ll_fj_content, "field 'll_fj_content'", LinearLayout.class);
    target.ll_yw_content = Utils.findRequiredViewAsType(source, R.id.ll_yw_content, "field 'll_yw_content'", LinearLayout.class);
    target.ll_ywnr_content = Utils.findRequiredViewAsType(source, R.id.ll_ywnr_content, "field 'll_ywnr_content'", LinearLayout.class);
    target.ll_gz_content = Utils.findRequiredViewAsType(source, R.id.ll_gz_content, "field 'll_gz_content'", LinearLayout.class);
    // This is the only lookup without a type check, because the field is declared as a plain View.
    target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
    target.tv_gzyy = Utils.findRequiredViewAsType(source, R.id.tv_gzyy, "field 'tv_gzyy'", TextView.class);
    target.tv_gznr = Utils.findRequiredViewAsType(source, R.id.tv_gznr, "field 'tv_gznr'", TextView.class);
    target.tv_jjfn = Utils.findRequiredViewAsType(source, R.id.tv_jjfn, "field 'tv_jjfn'", TextView.class);
  }

  /**
   * Works once per binding. A second call finds target already null and throws instead of silently
   * doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScanCodeYWRecordAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call is stopped by the guard above.
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_ywlx = null;
    target.tv_ywnr = null;
    target.rcv_line_list = null;
    target.rcv_image = null;
    target.tv_sq_zk = null;
    target.iv_sq_zk = null;
    target.ll_sq_zk = null;
    target.ll_content = null;
    target.ll_fj_content = null;
    target.ll_yw_content = null;
    target.ll_ywnr_content = null;
    target.ll_gz_content = null;
    target.view_line_bottom = null;
    target.tv_gzyy = null;
    target.tv_gznr = null;
    target.tv_jjfn = null;
  }
}
