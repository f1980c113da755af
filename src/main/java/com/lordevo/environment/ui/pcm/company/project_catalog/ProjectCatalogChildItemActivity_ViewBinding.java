/*
 * Connects ProjectCatalogChildItemActivity to four required views from its layout, found by id and
 * cast to their field types, and clears them again in unbind(). With the one-argument constructor
 * the search starts at the window's decor view, so the layout must be inflated first. No listeners
 * are set here, because the activity wires item clicks through its adapter.
 */
package com.lordevo.environment.ui.pcm.company.project_catalog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProjectCatalogChildItemActivity_ViewBinding implements Unbinder {
  private ProjectCatalogChildItemActivity target;

  @UiThread
  public ProjectCatalogChildItemActivity_ViewBinding(ProjectCatalogChildItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectCatalogChildItemActivity_ViewBinding(ProjectCatalogChildItemActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectCatalogChildItemActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind() throw instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvList = null;
    target.tv_name = null;
    target.refreshlayout = null;
  }
}
