/*
 * Login screen that validates the account and password fields, keeps the remembered credentials
 * and policy consent in shared preferences, and sends a hashed, encrypted password through
 * LoginPresenter. The presenter's callbacks then chain together: onLoginSuccess saves the session
 * and routes by account type, either straight to a home screen or, for types 4 and 5, on to a
 * company lookup. That lookup's callback requests the system resource list, which then picks the
 * next screen. onLoadData fills allowedTypes, the list onLoginSuccess checks; while that list is
 * empty, every account type is rejected.
 */
package com.lordevo.environment.ui.common.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.SystemResourceList;
import com.lordevo.environment.bean.Token;
import com.lordevo.environment.ui.common.h5.H5Activity;
import com.lordevo.environment.ui.common.select_sys.SelectSysActivity;
import com.lordevo.environment.ui.inspection.main.InspectionMainActivity;
import com.lordevo.environment.ui.oam.OAMHomeActivity;
import com.lordevo.environment.ui.pcm.main.CompanyMainActivity;
import com.lordevo.environment.ui.pcm.main.EPBMainActivity;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UpgradeChecker;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.AesCipher;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.PasswordUtils;
import com.norvabex.baselib.utils.SharedPrefsCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;

public class LoginNewActivity extends BaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {

    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.iv_agree)
    ImageView iv_agree;

    /**
     * Mirrors the stored AGREE_GGES_YS preference; while it is false, btn_login clicks stop at a
     * toast.
     */
    boolean agreedToPolicy = false;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_remember_pwd)
    ImageView ivRememberPwd;
    /**
     * Defaults to true, the same default used when the ISREMEMBERPWD preference has never been
     * written.
     */
    private boolean rememberPassword = true;
    @BindView(R.id.iv_code)
    ImageView iv_code;


    /**
     * Shared by both text watchers so each can recompute it from both fields. It is true only when
     * the trimmed account is non-empty and the password is non-blank with at least 6 characters.
     */
    boolean loginEnabled = false;

    @Override
    protected void initView() {
        // Each watcher rechecks both fields, because editing either one can change whether the
        // button should be enabled.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //手机号和密码均不能为空才可以登录
                if (TextUtils.isEmpty(s.toString().trim())) {
                    loginEnabled = false;
                } else if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    loginEnabled = false;
                } else {
                    // Length is measured on the untrimmed password. For example, "  abcd" (6
                    // characters including two spaces) enables the button, even though
                    // attemptLogin trims it to 4 characters.
                    loginEnabled = etPwd.getText().toString().length() >= 6;
                }
                btn_login.setEnabled(loginEnabled);
                // The background changes with the enabled state, so a disabled button also looks
                // unclickable.
                btn_login.setBackgroundResource(loginEnabled ? R.drawable.shape_can_click_s_e_20r : R.drawable.shape_can_not_click_20r);
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //手机号和密码均不能为空才可以登录
                if (TextUtils.isEmpty(s.toString().trim())) {
                    loginEnabled = false;
                } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    loginEnabled = false;
                } else {
                    loginEnabled = s.toString().length() >= 6;
                }
                btn_login.setEnabled(loginEnabled);
                btn_login.setBackgroundResource(loginEnabled ? R.drawable.shape_can_click_s_e_20r : R.drawable.shape_can_not_click_20r);
            }
        });
    }

    /**
     * Event-bus subscriber, registered in onLoadData: it closes this screen when an event with
     * code 4149 is posted and ignores other codes.
     */
    @Subscribe
    public void loginEvent(EventBean bean) {
        if (bean.getEvent() == 4149) {
            finish();
        }
    }

    @Override
    protected void onLoadData() {
        EventBusUtils.register(this);

        UpgradeChecker.checkUpgrade(false, false);

        agreedToPolicy = SharedPrefsCache.getBoolean(this, "AGREE_GGES_YS", false);
        iv_agree.setImageResource(agreedToPolicy ? R.mipmap.ic_check_s : R.mipmap.ic_check_n);

        //记住密码
        rememberPassword = SharedPrefsCache.getBoolean(this, "ISREMEMBERPWD", true);
        ivRememberPwd.setImageResource(rememberPassword ? R.mipmap.ic_check_s : R.mipmap.ic_check_n);

        // Prefills the form only when remembering is on, decrypting the stored password back to
        // the typed text. Setting the text fires the watchers, so the button state updates from
        // the restored values.
        if (rememberPassword) {
            String username = SharedPrefsCache.getString(this, "USERNAME", "");
            etPhone.setText(username);
            String password = AesCipher.decrypt(SharedPrefsCache.getString(this, "PASSWORD", ""));
            etPwd.setText(password);
        }

        // Account types that onLoginSuccess lets through: 1 to 5 and 7. Type 6 and any other value
        // are rejected with a toast.
        allowedTypes.add(1);
        allowedTypes.add(2);
        allowedTypes.add(3);
        allowedTypes.add(4);
        allowedTypes.add(5);
        allowedTypes.add(7);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UpgradeChecker.clear();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_login_new;
    }

    @Override
    protected int getTopViewId() {
        return 0;
    }

    /**
     * Single click handler for the six views the binding class wires to it; the logo case does
     * nothing.
     */
    @OnClick({R.id.iv_logo, R.id.btn_login, R.id.iv_code, R.id.tv_yhxy, R.id.ll_agree, R.id.ll_remember_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:

                break;

            case R.id.ll_remember_pwd:
                //记住密码
                rememberPassword = !rememberPassword;
                ivRememberPwd.setImageResource(rememberPassword ? R.mipmap.ic_check_s : R.mipmap.ic_check_n);
                SharedPrefsCache.putBoolean(this, "ISREMEMBERPWD", rememberPassword);
                break;
            case R.id.ll_agree:
                // Consent is saved immediately in the same way, so it is restored by onLoadData on
                // the next visit.
                agreedToPolicy = !agreedToPolicy;
                iv_agree.setImageResource(agreedToPolicy ? R.mipmap.ic_check_s : R.mipmap.ic_check_n);
                SharedPrefsCache.putBoolean(this, "AGREE_GGES_YS", agreedToPolicy);
                break;
            case R.id.tv_yhxy:
                //隐私政策
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("url", "http://policy.example:10001/yhzk_policy.html");
                intent.putExtra("title", "用户协议与隐私政策");
                startActivity(intent);

                break;

            //用户登录行为
            case R.id.btn_login:
                // Consent is checked before any field is read, so without it attemptLogin never
                // runs.
                if (!agreedToPolicy) {
                    ToastUtils.showToast("请先阅读并同意隐私政策");
                    return;
                }
                
                attemptLogin();
                break;
            default:
                break;
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    private int loginMode = 0;
    // 允许登录的账号类型
    private List<Integer> allowedTypes = new ArrayList<>();


    /**
     * Validates the form, saves remembered credentials, then starts the network login. It returns
     * early with a toast on the first failed check, before the loading indicator is shown.
     */
    private void attemptLogin() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入账号");
            return;
        }

        // Trimmed here, so both the remembered password and the one sent drop leading and trailing
        // spaces.
        String password = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入密码");
            return;
        }

        if (!KeyboardUtils.isValidPassword(password)) {
            // 弱口令登录被拒绝
            ToastUtils.showToast("弱口令登录被拒绝");
            return;
        }

        // 是否记住密码
        SharedPrefsCache.putBoolean(this, "ISREMEMBERPWD", rememberPassword);
        if (rememberPassword) {
            SharedPrefsCache.putString(this, "USERNAME", phone);
            // Stored encrypted, never as typed; the form reads it back through AesCipher.decrypt.
            SharedPrefsCache.putString(this, "PASSWORD", AesCipher.encrypt(password));
            SharedPrefsCache.putBoolean(this, "ISAUTOLOGIN", true);
        }

        // Not dismissed here; the request is asynchronous, and the result callbacks dismiss the
        // indicator on their routes.
        LoadingUtils.show(this, "");

        // The password is hashed first and the hash is then encrypted, so neither the typed text
        // nor the bare hash is sent. The verify code is sent as an empty string.
        password = PasswordUtils.hash(password);
        String encyptPwd = AesCipher.encrypt(password);
        presenter.loginWithCredentials(phone, encyptPwd, "");
    }

    // ==================================================================================================
    // ---------------------------------------------登录请求回调--------------------------------------------
    // ==================================================================================================

    // 验证码回调
    @Override
    public void onCaptchaLoaded(ResponseBody responseBody) {
        // A null body draws nothing. Otherwise the bytes are read and loaded into iv_code, with
        // ic_code_fail as the error image; an IOException while reading is only logged.
        if (responseBody != null) {
            try {
                ImageUtil.createBuilder(this)
                        .load(responseBody.bytes())
                        .setError(R.mipmap.ic_code_fail)
                        .into(iv_code);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 登录成功
    @Override
    public void onLoginSuccess(Token token) {
        // An id of "0" is treated as a missing account, and nothing is saved.
        if (token.getInfo().getId().equals("0")) {
            ToastUtils.showToast("账号不存在");
            return;
        }

        int type = token.getInfo().getType();

        // For types 1 to 3, an empty government name is filled with the account name before the
        // session is saved.
        if (type < 4) {
            if (TextUtils.isEmpty(token.getInfo().getGovernmentName())) {
                token.getInfo().setGovernmentName(token.getInfo().getName());
            }
        }

        // 判断是不是允许登录的权限
        if (!allowedTypes.contains(type)) {
            ToastUtils.showToast("账号暂无访问权限");
            return;
        }

        AppContext.getInstance().saveSession(token);

        // 登录后绑定用户
        boolean notDisturb = SharedPrefsCache.getBoolean(this, "ISNOTDISTURB", false);
        if (notDisturb) {
            // 免打扰模式
            AppContext.getInstance().setPushAlias(1104, "");
        } else {
            AppContext.getInstance().setPushAlias(1105, token.getInfo().getId());
        }

        // Posted only after the session and push alias are set.
        EventBusUtils.post(4097);

        // Types 1 to 3 open EPBMainActivity and type 7 opens OAMHomeActivity, both closing this
        // screen. Types 4 and 5 stay here: for example, a type 5 account goes through
        // getCompanyInfo, then onCompanyInfoLoaded, then getSystemResources, then
        // onSystemResourcesLoaded.
        if (type == 1 || type == 2 || type == 3) {
            LoadingUtils.dismiss();
            openActivity(EPBMainActivity.class);
            finish();
        } else if (type == 7) {
            // Type 7 gets the same name fill-in as types 1 to 3, but it runs after saveSession has
            // been called.
            if (TextUtils.isEmpty(token.getInfo().getGovernmentName())) {
                token.getInfo().setGovernmentName(token.getInfo().getName());
            }
            LoadingUtils.dismiss();
            openActivity(OAMHomeActivity.class);
            finish();
        } else if (type == 4 || type == 5) {
            presenter.getCompanyInfo(token.getInfo().getCompanyId());
        }
    }

    // 获取企业信息回调
    @Override
    public void onCompanyInfoLoaded(CompanyList.Company company) {
        // On success, the company is stored in AppContext. The resource request then uses the id
        // from the session that onLoginSuccess saved before this lookup began.
        if (company != null) {
            LoadingUtils.dismiss();
            AppContext.getInstance().setCompany(company);
            presenter.getSystemResources(AppContext.getInstance().getTokenInfo().getId());
        } else {
            ToastUtils.showToast("获取企业信息失败，请联系管理员");
        }
    }

    /**
     * 账号配置系统回调
     */
    @Override
    public void onSystemResourcesLoaded(List<SystemResourceList.SystemResource> systemResources) {
        // The list is stored and then read back from AppContext, so the branches below act on what
        // AppContext returns.
        if (systemResources != null) {
            AppContext.getInstance().setSystemResources(systemResources);
            List<SystemResourceList.SystemResource> listSystem = AppContext.getInstance().getSystemResources();

            // With exactly one system, its server code picks the home screen and stores SYS_STATUS
            // as 1 or 2, then closes this screen. With two or more, SelectSysActivity opens and
            // this screen stays open. The presenter sends an empty list to onError instead of
            // here.
            if (listSystem.size() == 1) {
                if (TextUtils.isEmpty(listSystem.get(0).getServerCode())) {
                    ToastUtils.showToast("账号没有配置系统权限");
                    return;
                }
                if (TextUtils.equals(listSystem.get(0).getServerCode(), "supervision_regulation")) {
                    //1代表政务监管
                    SharedPrefsCache.putInt(this, "SYS_STATUS", 1);
                    openActivity(CompanyMainActivity.class);
                    finish();
                } else if (TextUtils.equals(listSystem.get(0).getServerCode(), "patrol_system")) {
                    //2代表智慧巡检
                    SharedPrefsCache.putInt(this, "SYS_STATUS", 2);
                    openActivity(InspectionMainActivity.class);
                    finish();
                } else {
                    //无此权限
                    ToastUtils.showToast("错误的系统权限");
                }
            } else {
                openActivity(SelectSysActivity.class);
            }
        } else {
            ToastUtils.showToast("账号没有配置系统权限");
        }


    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onLoginFailed(String username, String password, String code) {
    }

    /**
     * 错误码回调
     *
     * @param code
     */
    @Override
    public void onError(int code) {
        // Each of three codes dismisses the loading indicator and shows its own toast. Code 69653
        // is the one LoginPresenter.getSystemResources sends for a missing or empty resource list.
        if (code == 69633) {
            LoadingUtils.dismiss();
            ToastUtils.showToast("获取企业信息失败，请重新登录或联系管理员");
        }
        if (code == 69653) {
            LoadingUtils.dismiss();
            ToastUtils.showToast("账号没有配置系统");
        }
        if (code == 69670) {
            LoadingUtils.dismiss();
            ToastUtils.showToast("账号不存在");
        }
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onNoOp() {
    }
}
