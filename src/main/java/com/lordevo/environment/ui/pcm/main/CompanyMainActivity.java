package com.lordevo.environment.ui.pcm.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.ui.common.login.LoginNewActivity;
import com.lordevo.environment.ui.common.mine.MineActivity;
import com.lordevo.environment.ui.pcm.main.alert.company.CompanyAlertListFragment;
import com.lordevo.environment.ui.pcm.main.archives.ArchivesFragment;
import com.lordevo.environment.ui.pcm.main.home.CompanyHome2Fragment;
import com.lordevo.environment.ui.pcm.main.maintain.MaintainFragment;
import com.lordevo.environment.ui.pcm.main.report.ReportListFragment;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UpgradeChecker;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.views.NoOffscreenScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 企业用户在线监控系统主界面：首页、报警、申报、养护、档案五个标签页
 */
public class CompanyMainActivity extends BaseActivity {

    @BindView(R.id.vp_main)
    NoOffscreenScrollViewPager vpMain;

    /**
     * Tab index is the position in fragments and in tabs.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();

    /**
     * The event a tab's member icon posts to open the mine screen.
     */
    protected int mineEvent = 4120;

    /**
     * What the home's tiles post: {event, the tab it opens, the event the tab's fragment then takes (0: none)}.
     * Lines open 档案 on production (4177) or control lines (4178); alerts open 报警 on today (4118) or history (4168).
     */
    protected int[][] tileEvents = {{4176, 4, 4177}, {4105, 4, 4178}, {4117, 1, 4118}, {4167, 1, 4168}};

    @Override
    protected int getLayoutId() {
        return R.layout.ac_company_main;
    }

    @Override
    protected void initView() {
        addTabs(fragments);
        int[] tabIds = {R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_tab5};
        for (int i = 0; i < fragments.size(); i++) {
            tabs.add(findViewById(tabIds[i]));
        }
        vpMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        selectTab(0);
    }

    protected void addTabs(List<Fragment> fragments) {
        String companyId = AppContext.getInstance().getCompany() == null ? "" : AppContext.getInstance().getCompany().getId();
        fragments.add(CompanyHome2Fragment.newInstance(false));
        fragments.add(CompanyAlertListFragment.newInstance(false, companyId, false, null, null));
        fragments.add(new ReportListFragment());
        fragments.add(new MaintainFragment());
        fragments.add(ArchivesFragment.newInstance(false, companyId));
    }

    @Override
    protected void onLoadData() {
        EventBusUtils.register(this);
        if (AppContext.getInstance().getTokenInfo() == null) {
            ToastUtils.showToast("获取用户信息失败，请重新登录");
            startActivityClearTop(LoginNewActivity.class);
            finish();
            return;
        }
        UpgradeChecker.checkUpgrade(false, false);
    }

    /**
     * mineEvent: a tab's member icon opens the mine screen; tileEvents: a home tile opens its tab and list;
     * 4098 (logged out or token expired) and 4149 (another system chosen) close this screen.
     */
    @Subscribe
    public void onMainEvent(EventBean event) {
        if (event.getEvent() == mineEvent) {
            Intent intent = new Intent(this, MineActivity.class);
            intent.putExtra("SYSSTATUS", 1);
            startActivity(intent);
        }
        for (int[] tile : tileEvents) {
            if (event.getEvent() == tile[0]) {
                selectTab(tile[1]);
                // The tab's fragment subscribes once shown and adds its own pages at the next layout,
                // so the follow-up is posted after that layout.
                if (tile[2] != 0) vpMain.post(() -> EventBusUtils.post(tile[2]));
            }
        }
        if (event.getEvent() == 4098 || event.getEvent() == 4149) {
            finish();
        }
    }

    @OnClick({R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_tab5})
    public void onViewClicked(View view) {
        selectTab(tabs.indexOf(view));
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(UIUtils.getColor(i == position ? R.color.main_new_blue : R.color.color_999));
        }
        vpMain.setCurrentItem(position, false);
    }

    /**
     * 返回键回到桌面，而不是退出当前应用
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        UpgradeChecker.clear();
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
