/*
 * Decides where a launch goes and always closes itself afterwards. When the "isFirstEnterApp"
 * preference is missing or true, it opens SplashActivity. When the launch intent carries data and
 * more than one activity is on the ActivityStack, it only closes. In every other case it opens
 * SplashActivity. It has no layout, no presenter and no top view of its own.
 */
package com.lordevo.environment.ui.common;

import com.lordevo.environment.ui.common.splash.SplashActivity;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.utils.ActivityStack;
import com.norvabex.baselib.utils.SharedPrefsCache;

/**
 * app启动引导页面，用于调度各种情况下，判断进入哪个界面
 */

public class ThirdLaunchActivity extends BaseActivity {


    /**
     * 在这里可以判断进入哪个界面
     */
    @Override
    protected void onLoadData() {
        // The default of true means a missing preference is treated as a first entry.
        if (SharedPrefsCache.getBoolean(this, "isFirstEnterApp", true)) {//是第一次进入app
            openActivity(SplashActivity.class);
            finish();
            return;
        }
        if (getIntent().getData() != null) {//判断是否通过其他app调起
            if (ActivityStack.getInstance().getActivityCount() > 1) {//app正在运行
                // Nothing is opened here, so the user returns to the activities already on the
                // stack.
                finish();

            } else {//app没有运行
                openActivity(SplashActivity.class);
                finish();
            }
        } else {//不是通过其他app跳转过来
            openActivity(SplashActivity.class);
            finish();
        }


    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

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
