/*
 * Connects INErrRemindActivity's fields and click handling to views found under a root view, using
 * ButterKnife's lookup helpers. The constructor fills eight fields and routes clicks on the search
 * text and the commit button to the activity's onViewClicked. It keeps those two views so unbind
 * can detach their listeners. unbind may run only once, and it nulls the fields so the activity
 * stops holding the views.
 */
package com.lordevo.environment.ui.inspection.in_error.remind;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INErrRemindActivity_ViewBinding implements Unbinder {
  private INErrRemindActivity target;

  private View tvSearchView;

  private View btnCommitView;

  @UiThread
  public INErrRemindActivity_ViewBinding(INErrRemindActivity target) {
    // With only the activity given, lookups start from its window's decor view, so its content
    // view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INErrRemindActivity_ViewBinding(final INErrRemindActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when the id is missing or the
    // view has the wrong type, instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.rcv_list_all = Utils.findRequiredViewAsType(source, R.id.rcv_list_all, "field 'rcv_list_all'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ll_dep_user = Utils.findRequiredViewAsType(source, R.id.ll_dep_user, "field 'll_dep_user'", LinearLayout.class);
    target.ll_all_user = Utils.findRequiredViewAsType(source, R.id.ll_all_user, "field 'll_all_user'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button has no field on the activity; only its listener is bound, and
    // btnCommitView keeps the view so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    INErrRemindActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcv_list = null;
    target.rcv_list_all = null;
    target.scrollView = null;
    target.ll_dep_user = null;
    target.ll_all_user = null;
    target.etSearch = null;
    target.tv_search = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
