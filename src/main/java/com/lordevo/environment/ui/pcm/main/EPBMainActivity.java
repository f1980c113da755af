/*
 * Runs CompanyMainActivity's tab, event and back-key logic with its own layout, three tab
 * fragments and event numbers.
 */
package com.lordevo.environment.ui.pcm.main;

import androidx.fragment.app.Fragment;

import com.lordevo.environment.R;
import com.lordevo.environment.ui.pcm.main.alert.epb.EPBAlertFragment;
import com.lordevo.environment.ui.pcm.main.company_list.EPBCompanyListFragment;
import com.lordevo.environment.ui.pcm.main.home.EPBHome2Fragment;

import java.util.List;

/**
 * 环保局用户主界面：首页、企业、报警三个标签页；其余与企业主界面相同
 */
public class EPBMainActivity extends CompanyMainActivity {

    /**
     * Set here, before any lifecycle method, so the inherited initView and onMainEvent read these
     * values.
     */
    public EPBMainActivity() {
        mineEvent = 4147;
        // 企业总数量 opens 企业; the abnormal-company counts open 报警 on level 1 (4115) or level 2 (4116)
        tileEvents = new int[][]{{4101, 1, 0}, {4112, 2, 4115}, {4114, 2, 4116}};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_epb_main;
    }

    @Override
    protected void addTabs(List<Fragment> fragments) {
        // List order is the tab index that tileEvents' second column refers to.
        fragments.add(new EPBHome2Fragment());
        fragments.add(new EPBCompanyListFragment());
        fragments.add(EPBAlertFragment.newInstance(false));
    }
}
