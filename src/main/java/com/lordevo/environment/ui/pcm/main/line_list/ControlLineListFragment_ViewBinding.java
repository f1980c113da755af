/*
 * Connects the fragment's three annotated view fields to the views of a given layout and later
 * clears them. The constructor looks up each view by id with findRequiredViewAsType and stores it
 * on the target. unbind nulls the same fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.lordevo.environment.ui.pcm.main.line_list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ControlLineListFragment_ViewBinding implements Unbinder {
  private ControlLineListFragment target;

  @UiThread
  public ControlLineListFragment_ViewBinding(ControlLineListFragment target, View source) {
    // The target is kept so that unbind can clear its fields later.
    this.target = target;

    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlLineListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_list = null;
    target.ll_content = null;
    target.refreshlayout = null;
  }
}
