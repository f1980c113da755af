/*
 * Binds INCompanyPlanFragment's list, refresh layout and department EditText from the root view
 * into the fragment's fields. It also wires clicks on the search label to onViewClicked() through
 * ButterKnife's debouncing listener. unbind() clears those fields and the label's listener, and it
 * throws if it is called a second time.
 */
package com.lordevo.environment.ui.inspection.main.plan;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class INCompanyPlanFragment_ViewBinding implements Unbinder {
  private INCompanyPlanFragment target;

  private View tvSearchView;

  @UiThread
  public INCompanyPlanFragment_ViewBinding(final INCompanyPlanFragment target, View source) {
    this.target = target;

    View view;
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.et_dept = Utils.findRequiredViewAsType(source, R.id.et_dept, "field 'et_dept'", EditText.class);
    // The search label has no field in the fragment. It is kept only as tvSearchView so that
    // unbind() can detach its listener. Its handler takes no view argument, because this is the
    // only click target.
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
    INCompanyPlanFragment target = this.target;
    // Nulling target first is what turns a repeated unbind() into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
    target.refreshlayout = null;
    target.et_dept = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
