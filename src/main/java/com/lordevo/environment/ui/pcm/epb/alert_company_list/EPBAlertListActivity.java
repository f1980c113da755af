/*
 * Hosts an EPBAlertFragment, made with newInstance(true), in the fl_alert_list container of its
 * layout. The activity itself has no presenter and no top view, and loads no data, so all loading
 * is done by the fragment.
 */
package com.lordevo.environment.ui.pcm.epb.alert_company_list;

import com.lordevo.environment.R;
import com.lordevo.environment.ui.pcm.main.alert.epb.EPBAlertFragment;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;

/**
 * 企业预警列表
 */
public class EPBAlertListActivity extends BaseActivity {
    @Override
    protected void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_alert_list, EPBAlertFragment.newInstance(true)).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_epb_alert_list;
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
