/*
 * Wires OAMSelectReasonActivity's toolbar and rcv_list views to its fields and tv_ok to its click
 * handler; unbind clears them again.
 */
package com.lordevo.environment.ui.oam.select_yw_reason;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class OAMSelectReasonActivity_ViewBinding implements Unbinder {
  private OAMSelectReasonActivity target;

  private View okView;

  @UiThread
  public OAMSelectReasonActivity_ViewBinding(OAMSelectReasonActivity target) {
    // Uses the window's decor view as the root that is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OAMSelectReasonActivity_ViewBinding(final OAMSelectReasonActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    // Each required lookup throws if the id is not found under source, so a layout without
    // toolbar, rcv_list or tv_ok fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, so the id check in onViewClicked sees tv_ok.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OAMSelectReasonActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcv_list = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
