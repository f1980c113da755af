/*
 * Binds the fragment's views and click handlers from an inflated layout and later releases them.
 * The constructor looks up each required view, stores it on the fragment, and routes clicks on six
 * views to onViewClicked through ButterKnife's debouncing listener. unbind then sets those fields
 * to null and removes the listeners. A second unbind throws IllegalStateException.
 */
package com.lordevo.environment.ui.pcm.main.company_list;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EPBCompanyListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target means the binding has already been released.
   */
  private EPBCompanyListFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewMemberInfo;

  private View viewTitleLayout3;

  private View viewTitleLayout1;

  private View viewTitleLayout2;

  private View viewRisk;

  private View viewSearch;

  @UiThread
  public EPBCompanyListFragment_ViewBinding(final EPBCompanyListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout and the field types must stay in step.
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.iv_down3 = Utils.findRequiredViewAsType(source, R.id.iv_down3, "field 'iv_down3'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tv_risk = Utils.findRequiredViewAsType(source, R.id.tv_risk, "field 'tv_risk'", TextView.class);
    // ll_title_layout3 is both a bound field and a click source, so one lookup serves both, and
    // its description string names both for error messages.
    view = Utils.findRequiredView(source, R.id.ll_title_layout3, "field 'll_title_layout3' and method 'onViewClicked'");
    target.ll_title_layout3 = Utils.castView(view, R.id.ll_title_layout3, "field 'll_title_layout3'", LinearLayout.class);
    viewTitleLayout3 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining five views have no field; they are looked up only to attach the same click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_member_info, "method 'onViewClicked'");
    viewMemberInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_layout1, "method 'onViewClicked'");
    viewTitleLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_layout2, "method 'onViewClicked'");
    viewTitleLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_risk, "method 'onViewClicked'");
    viewRisk = view;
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
    EPBCompanyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so the fragment must not touch them until it
    // is bound again.
    target.rcvList = null;
    target.refreshlayout = null;
    target.etSearch = null;
    target.tvTitle1 = null;
    target.iv_down3 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tv_risk = null;
    target.ll_title_layout3 = null;

    // Each listener is removed before its stored view is dropped, so the views no longer hold the
    // fragment through their click handlers.
    viewTitleLayout3.setOnClickListener(null);
    viewTitleLayout3 = null;
    viewMemberInfo.setOnClickListener(null);
    viewMemberInfo = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewTitleLayout1.setOnClickListener(null);
    viewTitleLayout1 = null;
    viewTitleLayout2.setOnClickListener(null);
    viewTitleLayout2 = null;
    viewRisk.setOnClickListener(null);
    viewRisk = null;
  }
}
