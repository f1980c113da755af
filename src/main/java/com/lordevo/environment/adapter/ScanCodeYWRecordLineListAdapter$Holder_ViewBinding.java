/*
 * Connects the widgets of one line row to ScanCodeYWRecordLineListAdapter.Holder and clears them
 * again on unbind. Each field set in the constructor is matched by a null assignment in unbind.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class ScanCodeYWRecordLineListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated call is detected.
   */
  private ScanCodeYWRecordLineListAdapter.Holder target;

  /**
   * Each lookup throws an exception naming the quoted field if the row layout lacks that id or
   * holds a different view type there, so all seven ids must exist in the line layout.
   */
  @UiThread
  public ScanCodeYWRecordLineListAdapter$Holder_ViewBinding(ScanCodeYWRecordLineListAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_down_up = Utils.findRequiredViewAsType(source, R.id.iv_down_up, "field 'iv_down_up'", ImageView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.tv_ycnr = Utils.findRequiredViewAsType(source, R.id.tv_ycnr, "field 'tv_ycnr'", TextView.class);
    target.ll_yc_content = Utils.findRequiredViewAsType(source, R.id.ll_yc_content, "field 'll_yc_content'", LinearLayout.class);
    target.rl_line_content = Utils.findRequiredViewAsType(source, R.id.rl_line_content, "field 'rl_line_content'", RelativeLayout.class);
  }

  /**
   * Allowed once. A second call finds target already null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScanCodeYWRecordLineListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_type = null;
    target.iv_down_up = null;
    target.rcv_list = null;
    target.tv_ycnr = null;
    target.ll_yc_content = null;
    target.rl_line_content = null;
  }
}
