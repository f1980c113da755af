/*
 * Binds INMsgActivity's toolbar, refresh layout and message list by id, either from a given source
 * view or from the activity window's decor view, and clears them again in unbind. unbind can run
 * only once, because it nulls target first and a second call throws IllegalStateException.
 */
package com.lordevo.environment.ui.inspection.msg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class INMsgActivity_ViewBinding implements Unbinder {
  private INMsgActivity target;

  @UiThread
  public INMsgActivity_ViewBinding(INMsgActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INMsgActivity_ViewBinding(INMsgActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refreshlayout = null;
    target.rcv_list = null;
  }
}
