package com.lordevo.environment.ui.pcm.company.project_catalog;

import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;

/**
 * Each override here returns zero or null, and initView and onLoadData do nothing.
 */
public class ShowFileWebViewActivity extends BaseActivity {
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

    @Override
    protected void onLoadData() {
    }
}
