/*
 * Entry screen. onLoadData runs app init, records that the app has been entered, and posts route
 * after a one-second delay. route reads the auto-login flag, the stored token, the guide flag and
 * SYS_STATUS to choose exactly one next screen, then finishes the splash. onDestroy cancels the
 * pending route so leaving early opens nothing.
 */
package com.lordevo.environment.ui.common.splash;

import android.content.Intent;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.Token;
import com.lordevo.environment.ui.common.guide.GuideActivity;
import com.lordevo.environment.ui.common.login.LoginNewActivity;
import com.lordevo.environment.ui.inspection.main.InspectionMainActivity;
import com.lordevo.environment.ui.oam.OAMHomeActivity;
import com.lordevo.environment.ui.pcm.main.CompanyMainActivity;
import com.lordevo.environment.ui.pcm.main.EPBMainActivity;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.utils.SharedPrefsCache;

/**
 * 启动页：初始化推送和升级，首次启动显示引导页，有登录信息且自动登录时直接进入主界面，否则进入登录界面
 */
public class SplashActivity extends BaseActivity {

    /**
     * 启动页停留时间，单位毫秒
     */
    private static final long SPLASH_DELAY = 1000;

    /**
     * Kept in a field because each evaluation of this::route may make a new object, and
     * removeCallbacks needs the same instance that was posted.
     */
    private final Runnable routeTask = this::route;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_splash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onLoadData() {
        // Bugly upgrade and JPush are set up here, the app's only call of init().
        AppContext.getInstance().init();
        // Written on every launch, before any routing.
        SharedPrefsCache.putBoolean(this, "isFirstEnterApp", false);
        // The task is posted through AppContext rather than a view, so it outlives the activity
        // unless onDestroy removes it.
        AppContext.getInstance().postDelayed(routeTask, SPLASH_DELAY);
    }

    /**
     * status as GuideActivity reads it: -1 login, 1 EPB main screen, 0 the stored SYS_STATUS.
     */
    private void route() {
        // -1 stays unless auto-login is on and both the token info and the token exist.
        int status = -1;
        Token.TokenInfo info = AppContext.getInstance().getTokenInfo();
        if (SharedPrefsCache.getBoolean(this, "ISAUTOLOGIN", false) && info != null
                && !TextUtils.isEmpty(AppContext.getInstance().getToken())) {
            // For example, type 2 gives 1 and opens EPBMainActivity. Type 7 gives 0 and opens
            // OAMHomeActivity. Type 5 with SYS_STATUS 2 opens InspectionMainActivity, and type 5
            // with SYS_STATUS unset (-1) falls through to login.
            status = info.getType() <= 3 ? 1 : 0;
        }
        // The guide takes precedence over every other branch, and the computed status is passed
        // along so the guide can route afterwards.
        if (!SharedPrefsCache.getBoolean(this, "IS_SHOW_GUIDE", false)) {
            Intent intent = new Intent(this, GuideActivity.class);
            intent.putExtra("status", status);
            startActivity(intent);
        } else if (status == 1) {
            openActivity(EPBMainActivity.class);
        } else if (status == 0 && info.getType() == 7) {
            // info is non-null here, because status becomes 0 only after the null check above.
            openActivity(OAMHomeActivity.class);
        } else if (status == 0 && SharedPrefsCache.getInt(this, "SYS_STATUS", -1) == 1) {
            openActivity(CompanyMainActivity.class);
        } else if (status == 0 && SharedPrefsCache.getInt(this, "SYS_STATUS", -1) == 2) {
            openActivity(InspectionMainActivity.class);
        } else {
            openActivity(LoginNewActivity.class);
        }
        // Every branch ends here, so pressing back on the next screen does not return to the
        // splash.
        finish();
    }

    @Override
    protected void onDestroy() {
        // If the splash is destroyed within the delay, this drops the pending route so no screen
        // opens afterwards.
        AppContext.getInstance().removeCallbacks(routeTask);
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getTopViewId() {
        return 0;
    }
}
