/*
 * Change-password screen. The OK button runs the typed passwords through a fixed chain of checks,
 * and the first failure shows a toast and stops. Once every check passes, both passwords are
 * hashed with PasswordUtils and handed to ChangePwdPresenter.changePassword together with the
 * token's user id. The presenter answers through onChangeSuccess, which locks the button and
 * closes the screen. Field limits are set in onLoadData, before any input is read.
 */
package com.lordevo.environment.ui.common.change_pwd;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.PasswordUtils;

/**
 * 修改登录密码
 */

public class ChangePwdActivity extends BaseActivity<ChangePwdContract.ChangePwdViewContract, ChangePwdPresenter> implements ChangePwdContract.ChangePwdViewContract {


    /**
     * These fields are package-private so that ChangePwdActivity_ViewBinding can assign them and
     * clear them again on unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_again)
    EditText etNewPwdAgain;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    /**
     * These hold the trimmed input from the most recent OK click and are overwritten on every
     * click.
     */
    private String oldPwd;
    private String newPwd;
    private String confirmPwd;

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onErrorCode(int code) {

    }

    @Override
    public void onValidationResult(String oldPwd, String newPwd, String confirmPwd) {

    }

    @Override
    public void onChangeSuccess() {
        // Disabling the button keeps a second request from going out during the 1.5 s before the
        // screen closes.
        btn_ok.setEnabled(false);
        ToastUtils.showToast("密码修改成功");
        // A Handler created without a Looper argument posts to the current thread's looper, so
        // finish() runs on the UI thread after 1500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);

    }


    @Override
    protected void initView() {
        initBlackToolbar(toolbar);

    }

    @Override
    protected void onLoadData() {
        // The old password only gets a 16-character cap, while both new-password fields go through
        // limitPasswordInput with the same cap.
        KeyboardUtils.setMaxLength(etOldPwd, 16);
        KeyboardUtils.limitPasswordInput(etNewPwd, 16);
        KeyboardUtils.limitPasswordInput(etNewPwdAgain, 16);
    }

    /**
     * The checks run in this order: old password present and valid, new password present and
     * different, confirmation present and matching, then the new password valid. With old "abc123"
     * and new "abc123", the run stops at the "must differ" toast before the confirmation is read.
     */
    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                KeyboardUtils.hideKeyboard(etNewPwdAgain);
                oldPwd = etOldPwd.getText().toString().trim();
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.showToast("请输入旧密码");
                    return;
                }
                if (!KeyboardUtils.isValidPassword(oldPwd)) {
                    ToastUtils.showToast("原密码格式不正确");
                    return;
                }

                newPwd = etNewPwd.getText().toString().trim();
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.showToast("请输入新密码");
                    return;
                }
                // TextUtils.equals compares the trimmed strings, so passwords that differ only by
                // surrounding spaces count as identical.
                if (TextUtils.equals(newPwd, oldPwd)) {
                    ToastUtils.showToast("原密码和新密码不能一致");
                    return;
                }

                confirmPwd = etNewPwdAgain.getText().toString().trim();
                if (TextUtils.isEmpty(confirmPwd)) {
                    ToastUtils.showToast("请再次输入新密码");
                    return;
                }
                if (!TextUtils.equals(newPwd, confirmPwd)) {
                    ToastUtils.showToast("两次新密码不一致");
                    return;
                }
                // The format check on the new password runs last, so a mismatch is reported before
                // a weak password.
                if (!KeyboardUtils.isValidPassword(newPwd)) {
                    ToastUtils.showToast("弱口令被拒绝");
                    return;
                }

                // Passwords leave here already passed through PasswordUtils.hash; the presenter
                // then applies AesCipher on top.
                presenter.changePassword(AppContext.getInstance().getTokenInfo().getId(), PasswordUtils.hash(oldPwd), PasswordUtils.hash(newPwd));

                break;
        }
    }

    /**
     * The activity passes itself in, and the presenter uses it as the Activity for its base class
     * and for the request observer.
     */
    @Override
    protected ChangePwdPresenter createPresenter() {
        return new ChangePwdPresenter(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_change_pwd;
    }


    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }


}
