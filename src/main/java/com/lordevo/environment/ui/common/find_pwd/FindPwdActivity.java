/*
 * Runs a password-reset form with phone, captcha and two password fields, using ChangePwdPresenter
 * as its presenter and implementing that presenter's view contract so callbacks land here. A
 * TextWatcher on the phone field enables the captcha button only while the text is exactly 11
 * characters long. showLoading shows a toast and starts a 60-second countdown: a Handler re-posts
 * a what==1 message every second and keeps the captcha button disabled until the count reaches
 * zero. The confirm button runs its checks in a fixed order and stops at the first failure;
 * onDestroy drops any queued ticks.
 */
package com.lordevo.environment.ui.common.find_pwd;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.ui.common.change_pwd.ChangePwdContract;
import com.lordevo.environment.ui.common.change_pwd.ChangePwdPresenter;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.base.BaseActivity;

public class FindPwdActivity extends BaseActivity<ChangePwdContract.ChangePwdViewContract, ChangePwdPresenter> implements ChangePwdContract.ChangePwdViewContract {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.tv_captcha)
    TextView tvCaptcha;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    private boolean submitting = false;
    /**
     * Seconds left before the captcha can be resent; startCountdown sets it to 60 and each tick
     * lowers it by one.
     */
    int countdown = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_find_pwd;
    }

    @Override
    protected void onLoadData() {

    }

    // Counts the captcha resend delay down once per second
    final Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what==1 messages are ticks. The decrement happens before display, so the first
            // tick after startCountdown shows "59s", and the tick that brings it to 0 restores the
            // enabled look instead of showing "0s".
            if (msg.what == 1) {
                countdown--;
                // tvCaptcha is null once the view binding has been unbound, so a late tick skips
                // the UI work and does not re-post, which ends the chain.
                if (tvCaptcha != null) {
                    if (countdown > 0) {
                        tvCaptcha.setText(countdown + "s");
                        // Each tick schedules exactly one follow-up, so the countdown lasts only
                        // while ticks keep re-posting; the else branch posts nothing and stops it.
                        Message queuedMessage = countdownHandler.obtainMessage(1);
                        countdownHandler.sendMessageDelayed(queuedMessage, 1000);
                    } else {
                        tvCaptcha.setText("重新发送");
                        tvCaptcha.setEnabled(true);
                        tvCaptcha.setTextColor(UIUtils.getColor(R.color.main_blue));
                        tvCaptcha.setBackgroundResource(R.drawable.shape_yes_captcha_15r);
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Greys out and disables the captcha button, then queues the first tick one second later; the
     * count itself runs in countdownHandler.
     */
    private void startCountdown() {
        countdown = 60;
        tvCaptcha.setEnabled(false);
        tvCaptcha.setTextColor(UIUtils.getColor(R.color.color_999));
        tvCaptcha.setBackgroundResource(R.drawable.shape_no_captcha_15r);
        Message queuedMessage = countdownHandler.obtainMessage(1);
        countdownHandler.sendMessageDelayed(queuedMessage, 1000);
    }

    /**
     * Through this presenter callback the screen confirms the captcha was sent and starts the
     * resend countdown.
     */
    @Override
    public void showLoading() {
        ToastUtils.showToast("验证码已发送");
        startCountdown();
    }

    @Override
    public void onChangeSuccess() {
        // Disabling the button blocks another submit during the 1.5-second delay before the screen
        // closes.
        btn_ok.setEnabled(false);
        ToastUtils.showToast("密码修改成功");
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

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Re-evaluates after every edit on the untrimmed text: exactly 11 characters enables
            // the captcha button, while 10, 12 or empty grey it out and disable it.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.toString().length() == 11) {
                        tvCaptcha.setEnabled(true);
                        tvCaptcha.setTextColor(UIUtils.getColor(R.color.main_blue));
                        tvCaptcha.setBackgroundResource(R.drawable.shape_yes_captcha_15r);
                    } else {
                        tvCaptcha.setEnabled(false);
                        tvCaptcha.setTextColor(UIUtils.getColor(R.color.color_999));
                        tvCaptcha.setBackgroundResource(R.drawable.shape_no_captcha_15r);
                    }
                } else {
                    tvCaptcha.setEnabled(false);
                    tvCaptcha.setTextColor(UIUtils.getColor(R.color.color_999));
                    tvCaptcha.setBackgroundResource(R.drawable.shape_no_captcha_15r);
                }
            }
        });
        // Both password fields get the same length limit of 16 from KeyboardUtils.setMaxLength.
        KeyboardUtils.setMaxLength(etPwd, 16);
        KeyboardUtils.setMaxLength(etPwdAgain, 16);
    }


    @Override
    protected void onDestroy() {
        // A null token removes every pending message and callback, so no countdown tick runs after
        // the activity is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.tv_captcha, R.id.btn_ok})
    public void onViewClicked(View view) {
        // Returns early on a click that isBaseActivity.isFastDoubleClick reports as too fast.
        if (BaseActivity.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_captcha:
                // This branch checks the phone text untrimmed, while the confirm branch trims it
                // first.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (!KeyboardUtils.isPhoneNumber(etPhone.getText().toString())) {
                    ToastUtils.showToast("手机号码格式不正确");
                    return;
                }
                break;
            case R.id.btn_ok:
                // Checks run in order: phone present, phone format, captcha present, captcha
                // length, password present, password format, repeat present, repeat equal. The
                // first failure shows its toast and returns.
                String phone2 = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone2)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (!KeyboardUtils.isPhoneNumber(phone2)) {
                    ToastUtils.showToast("手机号格式不正确");
                    return;
                }
                String captcha = etCaptcha.getText().toString().trim();
                if (TextUtils.isEmpty(captcha)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                // Only codes shorter than 6 are rejected, so "1234" fails here while 6 or more
                // characters pass.
                if (captcha.length() < 6) {
                    ToastUtils.showToast("请输入6位手机验证码");
                    return;
                }
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("请输入新密码");
                    return;
                }
                if (!KeyboardUtils.isValidPassword(pwd)) {
                    ToastUtils.showToast("新密码格式不正确");
                    return;
                }
                String pwdAgain = etPwdAgain.getText().toString().trim();
                if (TextUtils.isEmpty(pwdAgain)) {
                    ToastUtils.showToast("请再次输入新密码");
                    return;
                }
                // Both values were trimmed, so "abc123 " and "abc123" count as equal.
                if (!TextUtils.equals(pwdAgain, pwd)) {
                    ToastUtils.showToast("两次密码不一致");
                    return;
                }
                submitting = false;
                break;
        }
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected ChangePwdPresenter createPresenter() {
        // Passes this activity as the view, so presenter results arrive at showLoading,
        // onChangeSuccess and showMessage.
        return new ChangePwdPresenter(this);
    }

    @Override
    public void showMessage(String tip) {
        // Presenter text goes straight to a toast without changes.
        ToastUtils.showToast(tip);
    }

    @Override
    public void onErrorCode(int code) {

    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onValidationResult(String password, String password2, String message) {

    }
}
