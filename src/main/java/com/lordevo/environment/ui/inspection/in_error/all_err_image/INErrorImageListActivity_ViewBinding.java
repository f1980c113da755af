/*
 * Binds the search box, toolbar, list and refresh layout of INErrorImageListActivity, and routes
 * taps on the search text view to onViewClicked(). unbind() nulls those fields and detaches the
 * listener, and it throws if called a second time.
 */
package com.lordevo.environment.ui.inspection.in_error.all_err_image;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class INErrorImageListActivity_ViewBinding implements Unbinder {
  private INErrorImageListActivity target;

  /**
   * Held only so unbind() can remove the click listener; the search view itself is not stored in
   * an activity field.
   */
  private View tvSearchView;

  @UiThread
  public INErrorImageListActivity_ViewBinding(INErrorImageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INErrorImageListActivity_ViewBinding(final INErrorImageListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // Throws if tv_search is absent from the layout. Its click goes through a debounced listener,
    // so rapid taps run only one search.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    INErrorImageListActivity target = this.target;
    // target doubles as the bound flag and is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvList = null;
    target.et_search = null;
    target.refreshlayout = null;

    // Removing the listener drops the reference to the activity that the anonymous class holds.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
