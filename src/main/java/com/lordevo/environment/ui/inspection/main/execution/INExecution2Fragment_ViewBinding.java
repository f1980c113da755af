/*
 * Connects the fragment's fields and click handler to its layout: the constructor finds each
 * required view by id in source, assigns it to the matching field, and routes three clickable
 * views to onViewClicked through debouncing listeners. unbind reverses this by nulling the fields
 * and detaching the listeners, and it may run only once. The fields are valid only between the two
 * calls, which is why the fragment's timer listener checks tvTime and catches
 * NullPointerException.
 */
package com.lordevo.environment.ui.inspection.main.execution;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvabex.baselib.views.ShadowLayout;

public class INExecution2Fragment_ViewBinding implements Unbinder {
  private INExecution2Fragment target;

  /**
   * These views are kept so unbind can detach their listeners; ll_current_plan has no field on the
   * fragment but still needs one.
   */
  private View ivInMemberInfoView;
  private View llStartView;
  private View llCurrentPlanView;

  @UiThread
  public INExecution2Fragment_ViewBinding(final INExecution2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException with this description if the layout lacks
    // the id.
    view = Utils.findRequiredView(source, R.id.iv_in_member_info, "field 'ivInMemberInfo' and method 'onViewClicked'");
    target.ivInMemberInfo = Utils.castView(view, R.id.iv_in_member_info, "field 'ivInMemberInfo'", ImageView.class);
    ivInMemberInfoView = view;
    // The debouncing listener drops a second click that arrives right after the first, so a double
    // tap does not start two requests or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tv_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tv_plan_time'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_plan_dep = Utils.findRequiredViewAsType(source, R.id.tv_plan_dep, "field 'tv_plan_dep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onViewClicked'");
    target.llStart = Utils.castView(view, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    llStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shadowlayout = Utils.findRequiredViewAsType(source, R.id.shadowlayout, "field 'shadowlayout'", ShadowLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_current_plan = Utils.findRequiredViewAsType(source, R.id.tv_current_plan, "field 'tv_current_plan'", TextView.class);
    target.tv_plan_num = Utils.findRequiredViewAsType(source, R.id.tv_plan_num, "field 'tv_plan_num'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // This view is looked up only for its click and is never assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.ll_current_plan, "method 'onViewClicked'");
    llCurrentPlanView = view;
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
    INExecution2Fragment target = this.target;
    // A second unbind fails fast because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivInMemberInfo = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvTime = null;
    target.tvStart = null;
    target.tv_plan_time = null;
    target.tv_day = null;
    target.tv_plan_dep = null;
    target.llStart = null;
    target.shadowlayout = null;
    target.ll_content = null;
    target.tv_current_plan = null;
    target.tv_plan_num = null;
    target.refreshlayout = null;

    // Removing the listeners stops the views from holding the anonymous listeners, and through
    // them the fragment.
    ivInMemberInfoView.setOnClickListener(null);
    ivInMemberInfoView = null;
    llStartView.setOnClickListener(null);
    llStartView = null;
    llCurrentPlanView.setOnClickListener(null);
    llCurrentPlanView = null;
  }
}
