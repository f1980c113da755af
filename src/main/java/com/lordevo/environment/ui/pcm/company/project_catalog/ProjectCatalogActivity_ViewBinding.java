/*
 * Connects a ProjectCatalogActivity to its layout. The constructor finds five required views by
 * id, casts each one to its field's type and assigns it to the activity, and unbind() clears those
 * fields again. Lookup starts at the given root view, or at the window's decor view when only the
 * activity is passed, so the content view must already be set. No click listeners are attached
 * here.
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

public class ProjectCatalogActivity_ViewBinding implements Unbinder {
  private ProjectCatalogActivity target;

  @UiThread
  public ProjectCatalogActivity_ViewBinding(ProjectCatalogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectCatalogActivity_ViewBinding(ProjectCatalogActivity target, View source) {
    this.target = target;

    // Any id missing from the layout makes this throw, naming the field from the description
    // string.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectCatalogActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind() throw here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.toolbar = null;
    target.tvProjectType = null;
    target.rcvList = null;
    target.refreshlayout = null;
  }
}
