/*
 * Wires a view tree into fields of EPBHome2Fragment and routes clicks on thirteen of its views to
 * the fragment's single onViewClicked handler. The constructor looks up every view by resource id
 * inside the given source view, assigns it to a fragment field, and attaches a debouncing click
 * listener where a click is wanted. It keeps its own references to the clickable views. unbind
 * later uses those references to detach the listeners and null every fragment field it set, and it
 * can run only once per binding.
 */
package com.lordevo.environment.ui.pcm.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lordevo.environment.R;
import com.lordevo.environment.views.MapRelativeLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvabex.baselib.views.ShadowLayout;

/**
 * Holds the fragment and the clickable views between construction and unbind. After unbind, this
 * object cannot be reused.
 */
public class EPBHome2Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. A null value here marks the binding
   * as already released.
   */
  private EPBHome2Fragment target;

  /**
   * Each of these private View fields keeps a view that received a click listener, so unbind can
   * remove that listener even where the fragment has no field of its own for the view.
   */
  private View ivMemberInfoView;

  private View ivGgCloseView;

  private View rlGgView;

  private View llAllCompanyView;

  private View rlSsErrCompanyView;

  private View rlJtErrCompanyView;

  private View tvSeeCompanyView;

  private View tvLineSelectTimeView;

  private View tvSeeMoreChartLineView;

  /**
   * The four views from here to llWfxContentView have no matching fragment field. These private
   * references are the only handle unbind has for clearing their listeners.
   */
  private View llGfxContentView;

  private View llZfxContentView;

  private View llDfxContentView;

  private View llWfxContentView;

  /**
   * Must run on the UI thread, because it touches views and sets listeners. Each lookup searches
   * source by id, and a missing id or a view of the wrong class throws an exception whose message
   * names the field or method from the description string. Any view later in the sequence is then
   * left unbound.
   */
  @UiThread
  public EPBHome2Fragment_ViewBinding(final EPBHome2Fragment target, View source) {
    this.target = target;

    // Bound as a plain View, with no cast, so any widget class in the layout satisfies it.
    target.viewEbpHomeTop4 = Utils.findRequiredView(source, R.id.view_ebp_home_top4, "field 'viewEbpHomeTop4'");
    // One local reused for every view that needs both a field and a listener, so the lookup
    // happens once and the same instance is cast, stored and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_member_info, "field 'ivMemberInfo' and method 'onViewClicked'");
    target.ivMemberInfo = Utils.castView(view, R.id.iv_member_info, "field 'ivMemberInfo'", ImageView.class);
    ivMemberInfoView = view;
    // The library's debouncing listener drops a repeated tap that arrives before the previous one
    // has been handled. The fragment therefore does not run onViewClicked twice for a quick double
    // tap. The handler receives the clicked view and tells the sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Typed lookup combining find and cast, used where no listener is needed.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_gg_close, "field 'ivGgClose' and method 'onViewClicked'");
    target.ivGgClose = Utils.castView(view, R.id.iv_gg_close, "field 'ivGgClose'", ImageView.class);
    ivGgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivGgTs = Utils.findRequiredViewAsType(source, R.id.iv_gg_ts, "field 'ivGgTs'", ImageView.class);
    target.tvGgContent = Utils.findRequiredViewAsType(source, R.id.tv_gg_content, "field 'tvGgContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gg, "field 'rlGg' and method 'onViewClicked'");
    target.rlGg = Utils.castView(view, R.id.rl_gg, "field 'rlGg'", RelativeLayout.class);
    rlGgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'tvCompanyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_company, "field 'llAllCompany' and method 'onViewClicked'");
    target.llAllCompany = Utils.castView(view, R.id.ll_all_company, "field 'llAllCompany'", LinearLayout.class);
    llAllCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLjYcNum = Utils.findRequiredViewAsType(source, R.id.tv_lj_yc_num, "field 'tvLjYcNum'", TextView.class);
    target.tvErrSsCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_err_ss_company_num, "field 'tvErrSsCompanyNum'", TextView.class);
    target.tvSsyd1 = Utils.findRequiredViewAsType(source, R.id.tv_ssyd1, "field 'tvSsyd1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ss_err_company, "field 'rlSsErrCompany' and method 'onViewClicked'");
    target.rlSsErrCompany = Utils.castView(view, R.id.rl_ss_err_company, "field 'rlSsErrCompany'", RelativeLayout.class);
    rlSsErrCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvErrTodayCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_err_today_company_num, "field 'tvErrTodayCompanyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jt_err_company, "field 'rlJtErrCompany' and method 'onViewClicked'");
    target.rlJtErrCompany = Utils.castView(view, R.id.rl_jt_err_company, "field 'rlJtErrCompany'", RelativeLayout.class);
    rlJtErrCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llErrCompany = Utils.findRequiredViewAsType(source, R.id.ll_err_company, "field 'llErrCompany'", LinearLayout.class);
    target.slTopErr = Utils.findRequiredViewAsType(source, R.id.sl_top_err, "field 'slTopErr'", ShadowLayout.class);
    // The map, chart and refresh widgets come from their own libraries and are only stored here.
    // Any setup they need is left to the fragment.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", LineChart.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_see_company, "field 'tvSeeCompany' and method 'onViewClicked'");
    target.tvSeeCompany = Utils.castView(view, R.id.tv_see_company, "field 'tvSeeCompany'", TextView.class);
    tvSeeCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line_select_time, "field 'tvLineSelectTime' and method 'onViewClicked'");
    target.tvLineSelectTime = Utils.castView(view, R.id.tv_line_select_time, "field 'tvLineSelectTime'", TextView.class);
    tvLineSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // Two fields share the MapRelativeLayout class, this one and mrl_chart further down, each
    // bound to its own id.
    target.map_rl = Utils.findRequiredViewAsType(source, R.id.map_rl, "field 'map_rl'", MapRelativeLayout.class);
    target.tvGfxCount = Utils.findRequiredViewAsType(source, R.id.tv_gfx_count, "field 'tvGfxCount'", TextView.class);
    target.tvZfxCount = Utils.findRequiredViewAsType(source, R.id.tv_zfx_count, "field 'tvZfxCount'", TextView.class);
    target.tvDfxCount = Utils.findRequiredViewAsType(source, R.id.tv_dfx_count, "field 'tvDfxCount'", TextView.class);
    target.tvWfxCount = Utils.findRequiredViewAsType(source, R.id.tv_wfx_count, "field 'tvWfxCount'", TextView.class);
    target.tvControlLineCount = Utils.findRequiredViewAsType(source, R.id.tv_control_line_count, "field 'tvControlLineCount'", TextView.class);
    target.tvProductLineCount = Utils.findRequiredViewAsType(source, R.id.tv_product_line_count, "field 'tvProductLineCount'", TextView.class);
    target.tvProductDeviceCount = Utils.findRequiredViewAsType(source, R.id.tv_product_device_count, "field 'tvProductDeviceCount'", TextView.class);
    target.tvZwDeviceCount = Utils.findRequiredViewAsType(source, R.id.tv_zw_device_count, "field 'tvZwDeviceCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_more_chart_line, "field 'tvSeeMoreChartLine' and method 'onViewClicked'");
    target.tvSeeMoreChartLine = Utils.castView(view, R.id.tv_see_more_chart_line, "field 'tvSeeMoreChartLine'", TextView.class);
    tvSeeMoreChartLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_division_name = Utils.findRequiredViewAsType(source, R.id.tv_division_name, "field 'tv_division_name'", TextView.class);
    target.mrl_chart = Utils.findRequiredViewAsType(source, R.id.mrl_chart, "field 'mrl_chart'", MapRelativeLayout.class);
    // The description mentions only the method, because this view is needed only for its listener
    // and is never assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.ll_gfx_content, "method 'onViewClicked'");
    llGfxContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfx_content, "method 'onViewClicked'");
    llZfxContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dfx_content, "method 'onViewClicked'");
    llDfxContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wfx_content, "method 'onViewClicked'");
    llWfxContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the rest of the method can
    // still reach the fragment.
    EPBHome2Fragment target = this.target;
    // A second call finds target already null and fails here, before touching any view references
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that even a failure partway through the following steps leaves the binding
    // marked as released.
    this.target = null;

    // Every fragment field assigned in the constructor is set back to null here. The fragment then
    // no longer holds references to views from the tree it was bound to.
    target.viewEbpHomeTop4 = null;
    target.ivMemberInfo = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.ivGgClose = null;
    target.ivGgTs = null;
    target.tvGgContent = null;
    target.rlGg = null;
    target.tvCompanyNum = null;
    target.llAllCompany = null;
    target.tvLjYcNum = null;
    target.tvErrSsCompanyNum = null;
    target.tvSsyd1 = null;
    target.rlSsErrCompany = null;
    target.tvErrTodayCompanyNum = null;
    target.rlJtErrCompany = null;
    target.llErrCompany = null;
    target.slTopErr = null;
    target.mMapView = null;
    target.chartLine = null;
    target.refreshlayout = null;
    target.tvSeeCompany = null;
    target.tvLineSelectTime = null;
    target.scrollView = null;
    target.map_rl = null;
    target.tvGfxCount = null;
    target.tvZfxCount = null;
    target.tvDfxCount = null;
    target.tvWfxCount = null;
    target.tvControlLineCount = null;
    target.tvProductLineCount = null;
    target.tvProductDeviceCount = null;
    target.tvZwDeviceCount = null;
    target.tvSeeMoreChartLine = null;
    target.tv_division_name = null;
    target.mrl_chart = null;

    // Each clickable view has its listener removed before its reference is dropped. Without this,
    // the view would keep a listener pointing back to the fragment. These private fields are
    // non-null here only because the constructor finished, since a partly failed constructor would
    // leave some of them null.
    ivMemberInfoView.setOnClickListener(null);
    ivMemberInfoView = null;
    ivGgCloseView.setOnClickListener(null);
    ivGgCloseView = null;
    rlGgView.setOnClickListener(null);
    rlGgView = null;
    llAllCompanyView.setOnClickListener(null);
    llAllCompanyView = null;
    rlSsErrCompanyView.setOnClickListener(null);
    rlSsErrCompanyView = null;
    rlJtErrCompanyView.setOnClickListener(null);
    rlJtErrCompanyView = null;
    tvSeeCompanyView.setOnClickListener(null);
    tvSeeCompanyView = null;
    tvLineSelectTimeView.setOnClickListener(null);
    tvLineSelectTimeView = null;
    tvSeeMoreChartLineView.setOnClickListener(null);
    tvSeeMoreChartLineView = null;
    // The last four views exist only for their listeners, so clearing them here is the only
    // cleanup they need.
    llGfxContentView.setOnClickListener(null);
    llGfxContentView = null;
    llZfxContentView.setOnClickListener(null);
    llZfxContentView = null;
    llDfxContentView.setOnClickListener(null);
    llDfxContentView = null;
    llWfxContentView.setOnClickListener(null);
    llWfxContentView = null;
  }
}
