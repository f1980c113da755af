/*
 * Finds AdjustRecordActivity's toolbar, list and content views under a given root and assigns them
 * to its fields; unbind nulls them again.
 */
package com.lordevo.environment.ui.pcm.company.adjust_record;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class AdjustRecordActivity_ViewBinding implements Unbinder {
  private AdjustRecordActivity target;

  @UiThread
  public AdjustRecordActivity_ViewBinding(AdjustRecordActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the window for
    // the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdjustRecordActivity_ViewBinding(AdjustRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustRecordActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvList = null;
    target.rl_content = null;
  }
}
