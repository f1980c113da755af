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

    public EPBMainActivity() {
        mineEvent = 4147;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_epb_main;
    }

    @Override
    protected void addTabs(List<Fragment> fragments) {
        fragments.add(new EPBHome2Fragment());
        fragments.add(new EPBCompanyListFragment());
        fragments.add(EPBAlertFragment.newInstance(false));
    }
}
