/*
 * Binds EPBAlertFragment's views by id from the given layout root and sends taps on the
 * alert-count text to its no-argument onViewClicked. All lookups are required, so a missing id or
 * mismatched type fails inside the constructor. unbind clears each field set here and the click
 * listener, and may run only once; a second call throws.
 */
package com.lordevo.environment.ui.pcm.main.alert.epb;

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

public class EPBAlertFragment_ViewBinding implements Unbinder {
  private EPBAlertFragment target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View tvAlertAllView;

  @UiThread
  public EPBAlertFragment_ViewBinding(final EPBAlertFragment target, View source) {
    this.target = target;

    View view;
    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    target.rbHistory = Utils.findRequiredViewAsType(source, R.id.rb_history, "field 'rbHistory'", RadioButton.class);
    target.rgTH = Utils.findRequiredViewAsType(source, R.id.rg_t_h, "field 'rgTH'", RadioGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_member_info = Utils.findRequiredViewAsType(source, R.id.iv_member_info, "field 'iv_member_info'", ImageView.class);
    target.vpTH = Utils.findRequiredViewAsType(source, R.id.vp_t_h, "field 'vpTH'", NoOffscreenTouchModeViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_alert_all, "field 'tvAlertAll' and method 'onViewClicked'");
    target.tvAlertAll = Utils.castView(view, R.id.tv_alert_all, "field 'tvAlertAll'", TextView.class);
    tvAlertAllView = view;
    // Debouncing drops repeat taps until the main thread has handled the first, so a quick double
    // tap opens the alert-count activity once.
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
    EPBAlertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the null check above.
    this.target = null;

    target.rbToday = null;
    target.rbHistory = null;
    target.rgTH = null;
    target.toolbar = null;
    target.iv_member_info = null;
    target.vpTH = null;
    target.tvAlertAll = null;

    tvAlertAllView.setOnClickListener(null);
    tvAlertAllView = null;
  }
}
