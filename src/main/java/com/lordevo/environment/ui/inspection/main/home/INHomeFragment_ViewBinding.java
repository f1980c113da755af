/*
 * Connects the fragment's layout to its view fields and click handling: the constructor looks up
 * each view in the inflated root by resource id, assigns it to the matching field of the target
 * fragment, and attaches a click listener to ten of those views. Every listener forwards to the
 * fragment's single onViewClicked method. The views that carry listeners are also kept in this
 * class's own fields, so that unbind can later detach the listeners after it has cleared every
 * field it set on the fragment. The constructor must run before the fragment reads any bound
 * field, and unbind may be called only once.
 */
package com.lordevo.environment.ui.inspection.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.lordevo.environment.views.INCompanyImagePointTagLayout;
import com.lordevo.environment.views.MapRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Unbinder for the fragment, created with the fragment and its root view; once unbind has run this
 * object holds no references to either.
 */
public class INHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; unbind uses a null value here to tell that it has already
   * run.
   */
  private INHomeFragment target;

  /**
   * Each of these fields holds a view only so that unbind can remove its click listener; the last
   * three (the ll_yhdw, ll_point_count and rl_home_msg views) are kept nowhere else, because the
   * fragment has no field for them.
   */
  private View viewIvInMemberInfo;

  private View viewRlLjqk;

  private View viewRlYcqk;

  private View viewTvTodayProgress;

  private View viewTvCompanyImage;

  private View viewTvTodayDetail;

  private View viewTvLandscape;

  private View viewLlYhdw;

  private View viewLlPointCount;

  private View viewRlHomeMsg;

  /**
   * Must run on the UI thread, and source must be the inflated root that contains every id used
   * below; any missing id or wrong view type makes the ButterKnife helpers throw
   * IllegalStateException, so a layout change that drops one of these ids fails here.
   */
  @UiThread
  public INHomeFragment_ViewBinding(final INHomeFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up uncast first because the same object is needed both as the typed field
    // and as the plain View that gets the listener; the description string names the field and
    // method so that a failure message shows which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_in_member_info, "field 'ivInMemberInfo' and method 'onViewClicked'");
    target.ivInMemberInfo = Utils.castView(view, R.id.iv_in_member_info, "field 'ivInMemberInfo'", ImageView.class);
    viewIvInMemberInfo = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a rapid double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All ten listeners pass the clicked view to the same handler, so that handler receives
        // the view itself to know which one was tapped.
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvPointCount = Utils.findRequiredViewAsType(source, R.id.tv_point_count, "field 'tvPointCount'", TextView.class);
    target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_check_count, "field 'tvCheckCount'", TextView.class);
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tvDayCount'", TextView.class);
    target.tvErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tvErrorCount'", TextView.class);
    target.ll_no_company_overview = Utils.findRequiredViewAsType(source, R.id.ll_no_company_overview, "field 'll_no_company_overview'", LinearLayout.class);
    target.tvLjqk1 = Utils.findRequiredViewAsType(source, R.id.tv_ljqk1, "field 'tvLjqk1'", TextView.class);
    target.tvLjqkNum = Utils.findRequiredViewAsType(source, R.id.tv_ljqk_num, "field 'tvLjqkNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ljqk, "field 'rlLjqk' and method 'onViewClicked'");
    target.rlLjqk = Utils.castView(view, R.id.rl_ljqk, "field 'rlLjqk'", RelativeLayout.class);
    viewRlLjqk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvYcqk1 = Utils.findRequiredViewAsType(source, R.id.tv_ycqk1, "field 'tvYcqk1'", TextView.class);
    target.tvYcqkNum = Utils.findRequiredViewAsType(source, R.id.tv_ycqk_num, "field 'tvYcqkNum'", TextView.class);
    target.tv_xj_all_num = Utils.findRequiredViewAsType(source, R.id.tv_xj_all_num, "field 'tv_xj_all_num'", TextView.class);
    target.tv_xj_num = Utils.findRequiredViewAsType(source, R.id.tv_xj_num, "field 'tv_xj_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ycqk, "field 'rlYcqk' and method 'onViewClicked'");
    target.rlYcqk = Utils.castView(view, R.id.rl_ycqk, "field 'rlYcqk'", RelativeLayout.class);
    viewRlYcqk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvXjjd = Utils.findRequiredViewAsType(source, R.id.tv_xjjd, "field 'tvXjjd'", TextView.class);
    target.pbXjjd = Utils.findRequiredViewAsType(source, R.id.pb_xjjd, "field 'pbXjjd'", ProgressBar.class);
    target.bannerInHome = Utils.findRequiredViewAsType(source, R.id.banner_in_home, "field 'bannerInHome'", BannerViewPager.class);
    target.imageTag = Utils.findRequiredViewAsType(source, R.id.image_tag, "field 'imageTag'", INCompanyImagePointTagLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_today_progress, "field 'tvTodayProgress' and method 'onViewClicked'");
    target.tvTodayProgress = Utils.castView(view, R.id.tv_today_progress, "field 'tvTodayProgress'", TextView.class);
    viewTvTodayProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_image, "field 'tvCompanyImage' and method 'onViewClicked'");
    target.tvCompanyImage = Utils.castView(view, R.id.tv_company_image, "field 'tvCompanyImage'", TextView.class);
    viewTvCompanyImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today_detail, "field 'tvTodayDetail' and method 'onViewClicked'");
    target.tvTodayDetail = Utils.castView(view, R.id.tv_today_detail, "field 'tvTodayDetail'", TextView.class);
    viewTvTodayDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_landscape, "field 'tvLandscape' and method 'onViewClicked'");
    target.tvLandscape = Utils.castView(view, R.id.tv_landscape, "field 'tvLandscape'", TextView.class);
    viewTvLandscape = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llProgressContent = Utils.findRequiredViewAsType(source, R.id.ll_progress_content, "field 'llProgressContent'", LinearLayout.class);
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    target.rl_company_image_content = Utils.findRequiredViewAsType(source, R.id.rl_company_image_content, "field 'rl_company_image_content'", RelativeLayout.class);
    target.ll_company_image_body = Utils.findRequiredViewAsType(source, R.id.ll_company_image_body, "field 'll_company_image_body'", LinearLayout.class);
    target.ll_no_image = Utils.findRequiredViewAsType(source, R.id.ll_no_image, "field 'll_no_image'", LinearLayout.class);
    target.map_rl = Utils.findRequiredViewAsType(source, R.id.map_rl, "field 'map_rl'", MapRelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.view_msg_point = Utils.findRequiredView(source, R.id.view_msg_point, "field 'view_msg_point'");
    // Only a listener is attached here; nothing on the fragment is assigned for this view.
    view = Utils.findRequiredView(source, R.id.ll_yhdw, "method 'onViewClicked'");
    viewLlYhdw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point_count, "method 'onViewClicked'");
    viewLlPointCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_msg, "method 'onViewClicked'");
    viewRlHomeMsg = view;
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
    // The fragment is read into a local before the field is cleared, so the rest of the method can
    // still reach it; a second call finds the field null and throws instead of clearing twice.
    INHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInMemberInfo = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.refreshlayout = null;
    target.tvPointCount = null;
    target.tvCheckCount = null;
    target.tvDayCount = null;
    target.tvErrorCount = null;
    target.ll_no_company_overview = null;
    target.tvLjqk1 = null;
    target.tvLjqkNum = null;
    target.rlLjqk = null;
    target.tvYcqk1 = null;
    target.tvYcqkNum = null;
    target.tv_xj_all_num = null;
    target.tv_xj_num = null;
    target.rlYcqk = null;
    target.tvXjjd = null;
    target.pbXjjd = null;
    target.bannerInHome = null;
    target.imageTag = null;
    target.tvTodayProgress = null;
    target.tvCompanyImage = null;
    target.tvTodayDetail = null;
    target.tvLandscape = null;
    target.llProgressContent = null;
    target.rcvImage = null;
    target.rl_company_image_content = null;
    target.ll_company_image_body = null;
    target.ll_no_image = null;
    target.map_rl = null;
    target.scrollView = null;
    target.view_msg_point = null;

    // Removing each listener stops the views from calling into the fragment after unbinding, and
    // nulling the field drops this object's last reference to the view.
    viewIvInMemberInfo.setOnClickListener(null);
    viewIvInMemberInfo = null;
    viewRlLjqk.setOnClickListener(null);
    viewRlLjqk = null;
    viewRlYcqk.setOnClickListener(null);
    viewRlYcqk = null;
    viewTvTodayProgress.setOnClickListener(null);
    viewTvTodayProgress = null;
    viewTvCompanyImage.setOnClickListener(null);
    viewTvCompanyImage = null;
    viewTvTodayDetail.setOnClickListener(null);
    viewTvTodayDetail = null;
    viewTvLandscape.setOnClickListener(null);
    viewTvLandscape = null;
    viewLlYhdw.setOnClickListener(null);
    viewLlYhdw = null;
    viewLlPointCount.setOnClickListener(null);
    viewLlPointCount = null;
    viewRlHomeMsg.setOnClickListener(null);
    viewRlHomeMsg = null;
  }
}
