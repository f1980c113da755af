/*
 * Connects a RadioHolder's six view fields to views found by id inside its row view, and later
 * detaches them. Construction resolves each id with a required, typed lookup, including the nested
 * RecyclerView that holds the option list. unbind nulls the same six fields and drops the target
 * reference, so calling it twice throws IllegalStateException.
 */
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

public class INPointDynamicContentAdapter$RadioHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on this.
   */
  private INPointDynamicContentAdapter.RadioHolder target;

  @UiThread
  public INPointDynamicContentAdapter$RadioHolder_ViewBinding(INPointDynamicContentAdapter.RadioHolder target,
      View source) {
    this.target = target;

    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_check_name = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tv_check_name'", TextView.class);
    target.iv_show = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
    // This lookup is required because the adapter later sets a layout manager and a child adapter
    // on rcv_check_list during every bind of a radio row.
    target.rcv_check_list = Utils.findRequiredViewAsType(source, R.id.rcv_check_list, "field 'rcv_check_list'", RecyclerView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INPointDynamicContentAdapter.RadioHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.tv_name = null;
    target.tv_check_name = null;
    target.iv_show = null;
    target.rcv_check_list = null;
    target.tv_status = null;
  }
}
