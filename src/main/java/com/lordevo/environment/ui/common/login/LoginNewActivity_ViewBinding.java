/*
 * Connects LoginNewActivity's annotated fields to the views in its layout and forwards clicks on
 * six views to onViewClicked. The constructor finds each view by id under the source view, casts
 * it to the field's type where there is a field, and wraps click handling in a
 * DebouncingOnClickListener so rapid repeat clicks are dropped. unbind undoes this by nulling the
 * activity's fields and removing every listener.
 */
package com.lordevo.environment.ui.common.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class LoginNewActivity_ViewBinding implements Unbinder {
    private LoginNewActivity target;

    /**
     * Kept so unbind can remove the click listeners. The ll_agree, tv_yhxy, iv_logo and
     * ll_remember_pwd views have no field on the activity and are reachable only through these.
     */
    private View viewBtnLogin;
    private View viewIvCode;
    private View viewLlAgree;
    private View viewTvYhxy;
    private View viewIvLogo;
    private View viewLlRememberPwd;

    @UiThread
    public LoginNewActivity_ViewBinding(LoginNewActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is missing, naming the
        // field and the method that need the view.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
        target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are bound as fields only, with no click listener; the activity reads or
        // changes them directly.
        target.iv_agree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'iv_agree'", ImageView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.ivRememberPwd = Utils.findRequiredViewAsType(source, R.id.iv_remember_pwd, "field 'ivRememberPwd'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'onViewClicked'");
        target.iv_code = Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
        viewIvCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only view: a listener is set, but the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.ll_agree, "method 'onViewClicked'");
        viewLlAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'onViewClicked'");
        viewTvYhxy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_logo, "method 'onViewClicked'");
        viewIvLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_remember_pwd, "method 'onViewClicked'");
        viewLlRememberPwd = view;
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
        LoginNewActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the activity from holding views after unbinding.
        target.btn_login = null;
        target.iv_agree = null;
        target.etPhone = null;
        target.etPwd = null;
        target.etCode = null;
        target.ivRememberPwd = null;
        target.iv_code = null;

        // Each listener is removed before its reference is cleared, so the views no longer call
        // back into the activity.
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewIvCode.setOnClickListener(null);
        viewIvCode = null;
        viewLlAgree.setOnClickListener(null);
        viewLlAgree = null;
        viewTvYhxy.setOnClickListener(null);
        viewTvYhxy = null;
        viewIvLogo.setOnClickListener(null);
        viewIvLogo = null;
        viewLlRememberPwd.setOnClickListener(null);
        viewLlRememberPwd = null;
    }
}
