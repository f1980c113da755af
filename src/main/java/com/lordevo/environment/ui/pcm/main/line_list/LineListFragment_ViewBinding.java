/*
 * Looks up each view the fragment binds by resource id and assigns it to the matching field. The
 * lookup fails with a message naming the field if a view is missing or has the wrong type. unbind
 * later clears the same fields.
 */
package com.lordevo.environment.ui.pcm.main.line_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LineListFragment_ViewBinding implements Unbinder {
  private LineListFragment target;

  @UiThread
  public LineListFragment_ViewBinding(LineListFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.iv_member_info = Utils.findRequiredViewAsType(source, R.id.iv_member_info, "field 'iv_member_info'", ImageView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineListFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // keeps the fragment reachable.
    this.target = null;

    target.toolbar = null;
    target.rcv_list = null;
    target.ll_content = null;
    target.iv_member_info = null;
    target.refreshlayout = null;
  }
}
