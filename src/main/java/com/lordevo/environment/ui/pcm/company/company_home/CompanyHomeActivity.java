/*
 * Hosts a CompanyHome2Fragment, built with newInstance(true), inside the fl_company container of
 * ac_company_home. The activity has no presenter, loads no data and reports 0 as its top view id.
 */
package com.lordevo.environment.ui.pcm.company.company_home;

import com.lordevo.environment.R;
import com.lordevo.environment.ui.pcm.main.home.CompanyHome2Fragment;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;

public class CompanyHomeActivity extends BaseActivity {
    @Override
    protected void onLoadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_company_home;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // replace() swaps out any fragment already in fl_company, and commit() schedules the
        // transaction instead of running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_company, CompanyHome2Fragment.newInstance(true)).commit();
    }


    @Override
    protected int getTopViewId() {
        return 0;
    }
}
