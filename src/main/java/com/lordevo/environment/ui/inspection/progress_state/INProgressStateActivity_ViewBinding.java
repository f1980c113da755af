/*
 * Connects an INProgressStateActivity to its layout. The constructor finds each required view by
 * id, stores it in the activity's fields, and sends clicks on the department row to the activity's
 * onViewClicked. unbind clears those fields and the click listener, and throws
 * IllegalStateException if it is called a second time.
 */
package com.lordevo.environment.ui.inspection.progress_state;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class INProgressStateActivity_ViewBinding implements Unbinder {
  private INProgressStateActivity target;

  /**
   * The department row has a click handler but no field, so this reference is the only way unbind
   * can reach it.
   */
  private View rlDeptView;

  @UiThread
  public INProgressStateActivity_ViewBinding(INProgressStateActivity target) {
    // Using the decor view as the root lets lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INProgressStateActivity_ViewBinding(final INProgressStateActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // Found but not cast, since only its click listener is needed.
    view = Utils.findRequiredView(source, R.id.rl_dept, "method 'onViewClicked'");
    rlDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    INProgressStateActivity target = this.target;
    // Stops a second unbind from clearing fields of an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvDeptName = null;
    target.rcvList = null;
    target.refreshlayout = null;

    // The listener, which captures the activity, is removed before the reference is dropped.
    rlDeptView.setOnClickListener(null);
    rlDeptView = null;
  }
}
