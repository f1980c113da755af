/*
 * Binds FindPwdActivity's views with Butter Knife and undoes the binding. The constructor finds
 * each required view under the source root, assigns it to the activity's fields, and gives
 * tv_captcha and btn_ok debouncing click listeners that call onViewClicked. unbind nulls those
 * fields, detaches both listeners, and can run only once.
 */
package com.lordevo.environment.ui.common.find_pwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private FindPwdActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View tvCaptchaView;

  private View btnOkView;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired helpers throw if a view is missing or has the wrong type, so a
    // layout without one of these ids fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_captcha, "field 'tvCaptcha' and method 'onViewClicked'");
    target.tvCaptcha = Utils.castView(view, R.id.tv_captcha, "field 'tvCaptcha'", TextView.class);
    tvCaptchaView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another. onViewClicked
    // adds its own fast double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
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
    FindPwdActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPhone = null;
    target.etCaptcha = null;
    // After this, FindPwdActivity's countdown handler sees tvCaptcha as null and stops ticking.
    target.tvCaptcha = null;
    target.etPwd = null;
    target.etPwdAgain = null;
    target.btn_ok = null;

    tvCaptchaView.setOnClickListener(null);
    tvCaptchaView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
