/*
 * Finds the toolbar, list and name views of RunTimeListActivity's layout by id and assigns them to
 * its fields. Each lookup is required, so a missing id fails at binding time. No click handlers
 * are attached. unbind nulls the three fields and throws if it is called again after the bindings
 * are cleared.
 */
package com.lordevo.environment.ui.pcm.company.device_detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class RunTimeListActivity_ViewBinding implements Unbinder {
  private RunTimeListActivity target;

  @UiThread
  public RunTimeListActivity_ViewBinding(RunTimeListActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunTimeListActivity_ViewBinding(RunTimeListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunTimeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcv_list = null;
    target.tv_name = null;
  }
}
