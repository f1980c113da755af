/*
 * Connects MineActivity to its layout. The constructor looks up each bound view in the source view
 * and casts it into the activity's fields. For the nine clickable views it also attaches a
 * listener that forwards to onViewClicked. Those views are kept here so unbind can detach them;
 * unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.lordevo.environment.ui.common.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  /**
   * The nine clicked views are kept so unbind can remove their listeners; rl_gywm and rl_yhxy are
   * held only here, since the activity has no fields for them.
   */
  private View viewCheckUpdate;

  private View viewPwd;

  private View viewFeekback;

  private View viewWr;

  private View viewChangeSys;

  private View viewLogout;

  private View viewGywm;

  private View viewYhxy;

  private View viewScanCode;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // Clickable views are found as plain Views first, so the same reference can be cast into the
    // field and kept for unbind. The description string names the field and method and appears in
    // the error thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate' and method 'onViewClicked'");
    target.rlCheckUpdate = Utils.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'", RelativeLayout.class);
    viewCheckUpdate = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "field 'rlPwd' and method 'onViewClicked'");
    target.rlPwd = Utils.castView(view, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    viewPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feekback, "field 'rlFeekback' and method 'onViewClicked'");
    target.rlFeekback = Utils.castView(view, R.id.rl_feekback, "field 'rlFeekback'", RelativeLayout.class);
    viewFeekback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCheckWr = Utils.findRequiredViewAsType(source, R.id.iv_check_wr, "field 'ivCheckWr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wr, "field 'rlWr' and method 'onViewClicked'");
    target.rlWr = Utils.castView(view, R.id.rl_wr, "field 'rlWr'", RelativeLayout.class);
    viewWr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSys = Utils.findRequiredViewAsType(source, R.id.tv_sys, "field 'tvSys'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_sys, "field 'rlChangeSys' and method 'onViewClicked'");
    target.rlChangeSys = Utils.castView(view, R.id.rl_change_sys, "field 'rlChangeSys'", RelativeLayout.class);
    viewChangeSys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    // view_wr_line is a plain View in the activity, so no cast is needed.
    target.view_wr_line = Utils.findRequiredView(source, R.id.view_wr_line, "field 'view_wr_line'");
    view = Utils.findRequiredView(source, R.id.iv_scan_Code, "field 'iv_scan_Code' and method 'onViewClicked'");
    target.iv_scan_Code = Utils.castView(view, R.id.iv_scan_Code, "field 'iv_scan_Code'", ImageView.class);
    viewScanCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_gywm and rl_yhxy only need a click listener, so they are looked up without a cast or
    // field assignment.
    view = Utils.findRequiredView(source, R.id.rl_gywm, "method 'onViewClicked'");
    viewGywm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yhxy, "method 'onViewClicked'");
    viewYhxy = view;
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
    MineActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.toolbar = null;
    target.tvVersion = null;
    target.rlCheckUpdate = null;
    target.rlPwd = null;
    target.rlFeekback = null;
    target.ivCheckWr = null;
    target.rlWr = null;
    target.tvSys = null;
    target.rlChangeSys = null;
    target.tvLogout = null;
    target.tv_member_name = null;
    target.view_wr_line = null;
    target.iv_scan_Code = null;

    // Each click view is detached before its reference is dropped, so a late click no longer
    // reaches the activity.
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewPwd.setOnClickListener(null);
    viewPwd = null;
    viewFeekback.setOnClickListener(null);
    viewFeekback = null;
    viewWr.setOnClickListener(null);
    viewWr = null;
    viewChangeSys.setOnClickListener(null);
    viewChangeSys = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewScanCode.setOnClickListener(null);
    viewScanCode = null;
    viewGywm.setOnClickListener(null);
    viewGywm = null;
    viewYhxy.setOnClickListener(null);
    viewYhxy = null;
  }
}
