/*
 * Connects a MaintainFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it and stores it in the fragment's fields. It also sends clicks on the member-info
 * icon to the fragment's onViewClicked. unbind reverses this exactly once: it clears the
 * fragment's fields and detaches the one click listener it installed.
 */
package com.lordevo.environment.ui.pcm.main.maintain;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.norvabex.baselib.views.NoOffscreenTouchModeViewPager;

public class MaintainFragment_ViewBinding implements Unbinder {
  private MaintainFragment target;

  /**
   * Holds the clickable icon so that unbind can remove its listener after the fragment's own field
   * is nulled.
   */
  private View ivMemberInfoView;

  @UiThread
  public MaintainFragment_ViewBinding(final MaintainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field if the layout lacks this id, so a
    // layout change surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.iv_member_info, "field 'ivMemberInfo' and method 'onViewClicked'");
    target.ivMemberInfo = Utils.castView(view, R.id.iv_member_info, "field 'ivMemberInfo'", ImageView.class);
    ivMemberInfoView = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap opens the member info
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbDo = Utils.findRequiredViewAsType(source, R.id.rb_do, "field 'rbDo'", RadioButton.class);
    target.rbRecord = Utils.findRequiredViewAsType(source, R.id.rb_record, "field 'rbRecord'", RadioButton.class);
    target.rgDR = Utils.findRequiredViewAsType(source, R.id.rg_d_r, "field 'rgDR'", RadioGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vpMaintain = Utils.findRequiredViewAsType(source, R.id.vp_maintain, "field 'vpMaintain'", NoOffscreenTouchModeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainFragment target = this.target;
    // A second unbind throws instead of silently re-running, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment drop its references to views from a destroyed layout.
    target.ivMemberInfo = null;
    target.tvTitle = null;
    target.rbDo = null;
    target.rbRecord = null;
    target.rgDR = null;
    target.toolbar = null;
    target.vpMaintain = null;

    ivMemberInfoView.setOnClickListener(null);
    ivMemberInfoView = null;
  }
}
