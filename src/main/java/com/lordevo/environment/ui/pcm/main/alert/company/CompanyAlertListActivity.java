/*
 * Hosts the company alert list screen. It reads the company id and name, the history flag, the OAM
 * flag and the date range from the launching intent, then places a CompanyAlertListFragment in the
 * fl_alert_list container. No presenter is created, and onLoadData does nothing.
 */
package com.lordevo.environment.ui.pcm.main.alert.company;

import com.lordevo.environment.R;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;

/**
 * 企业报警列表页面
 */
public class CompanyAlertListActivity extends BaseActivity
{
    @Override
    protected int getLayoutId()
    {
        return R.layout.ac_alert_list;
    }

    @Override
    protected BasePresenter createPresenter()
    {
        return null;
    }

    @Override
    protected void initView()
    {
        String companyId = getIntent().getStringExtra("companyId");
        String companyName = getIntent().getStringExtra("companyName");
        boolean isHistory = getIntent().getBooleanExtra("isHistory", false);
        boolean isFromOAM = getIntent().getBooleanExtra("isFromOAM", false);
        String mStartDate = getIntent().getStringExtra("mStartDate");
        String mEndDate = getIntent().getStringExtra("mEndDate");
        // The first argument is true, so the fragment always takes its EPB branch here, with its
        // own back arrow and title. String extras missing from the intent arrive as null.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.fl_alert_list, CompanyAlertListFragment.newInstanceWithOam(true, companyId, companyName, isHistory, mStartDate, mEndDate, isFromOAM))
            .commit();
    }

    @Override
    protected void onLoadData()
    {

    }

    @Override
    protected int getTopViewId()
    {
        return 0;
    }
}
