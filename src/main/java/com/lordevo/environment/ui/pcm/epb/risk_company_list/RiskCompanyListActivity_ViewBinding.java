/*
 * Binds the activity's views and click handlers through ButterKnife. The constructor looks up each
 * view by id under a source view (by default the window's decor view) and stores it in the
 * matching activity field. It also attaches debouncing click listeners to the back, area and
 * search views, each of which forwards to onViewClicked. unbind clears those fields and listeners,
 * and it can run only once per binding.
 */
package com.lordevo.environment.ui.pcm.epb.risk_company_list;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RiskCompanyListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private RiskCompanyListActivity target;

  /**
   * The click views are kept so unbind can detach their listeners; iv_back has no activity field,
   * so ivBackView is the binding's only reference to it.
   */
  private View tvSearchView;

  private View rlAreaView;

  private View ivBackView;

  /**
   * Uses the decor view as the root, so the content view must be set before this runs, or the
   * required lookups below fail.
   */
  @UiThread
  public RiskCompanyListActivity_ViewBinding(RiskCompanyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskCompanyListActivity_ViewBinding(final RiskCompanyListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, when the view is
    // missing or has another type.
    target.rbStatus1 = Utils.findRequiredViewAsType(source, R.id.rb_status_1, "field 'rbStatus1'", RadioButton.class);
    target.rbStatus2 = Utils.findRequiredViewAsType(source, R.id.rb_status_2, "field 'rbStatus2'", RadioButton.class);
    target.rbStatus3 = Utils.findRequiredViewAsType(source, R.id.rb_status_3, "field 'rbStatus3'", RadioButton.class);
    target.rbStatus4 = Utils.findRequiredViewAsType(source, R.id.rb_status_4, "field 'rbStatus4'", RadioButton.class);
    target.rgData = Utils.findRequiredViewAsType(source, R.id.rg_data, "field 'rgData'", RadioGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    rlAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // The back button is only a click target and has no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskCompanyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.rbStatus1 = null;
    target.rbStatus2 = null;
    target.rbStatus3 = null;
    target.rbStatus4 = null;
    target.rgData = null;
    target.toolbar = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvArea = null;
    target.rlArea = null;
    target.rcvList = null;
    target.llContent = null;
    target.refreshlayout = null;

    // Detaching the listeners stops these views from referencing the binding and, through it, the
    // activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    rlAreaView.setOnClickListener(null);
    rlAreaView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
