/*
 * Hosts a four-page ViewPager with a bottom tab bar and reacts to EventBus codes posted elsewhere
 * in the app. initView builds the fragment list and then the adapter. initData restores the last
 * selected tab from saved state. onLoadData registers for events, sends the user to login when no
 * token info exists, and otherwise starts an upgrade check. Tab taps go through onViewClicked to
 * selectTab, which keeps currentTab, the tab icons and colours, and the pager page in step, and
 * currentTab is the state shared by tapping, restoring and saving.
 */
package com.lordevo.environment.ui.inspection.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.ui.common.login.LoginNewActivity;
import com.lordevo.environment.ui.common.mine.MineActivity;
import com.lordevo.environment.ui.inspection.main.execution.INExecution2Fragment;
import com.lordevo.environment.ui.inspection.main.home.INHomeFragment;
import com.lordevo.environment.ui.inspection.main.log.INLogFragment;
import com.lordevo.environment.ui.inspection.main.plan.INPlan2Fragment;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.util.ElapsedTimer;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UpgradeChecker;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.views.NoOffscreenScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class InspectionMainActivity extends BaseActivity {

    /**
     * Each iv_iconN/tv_textN pair is the icon and label of tab N, numbered from 1, while tab
     * positions start at 0.
     */
    @BindView(R.id.vp_main)
    NoOffscreenScrollViewPager vpMain;

    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;

    @BindView(R.id.tv_text1)
    TextView tvText1;

    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;

    @BindView(R.id.tv_text2)
    TextView tvText2;

    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;

    @BindView(R.id.tv_text3)
    TextView tvText3;

    @BindView(R.id.iv_icon4)
    ImageView ivIcon4;

    @BindView(R.id.tv_text4)
    TextView tvText4;


    /**
     * Holds the four page fragments in tab order, so index N belongs to ll_tab(N+1). The adapter
     * reads this list directly, so it must be filled before setupViewPager runs.
     */
    private List<Fragment> fragments = null;
    private FragmentPagerAdapter pagerAdapter = null;
    /**
     * Position 0 to 3 of the selected tab. Only selectTab assigns it, and it is saved as
     * "lastPosition" so a recreated activity reopens the same tab.
     */
    int currentTab = 0;

    @Override
    protected int getTopViewId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Must run before setupViewPager, because getItem indexes the fragments list, which stays
        // null until this call fills it.
        initImmersionBar();
        // 加载ViewPager数据
        setupViewPager();
    }

    @Subscribe
    public void mIMEvent(EventBean event) {
        // The three codes are checked independently but are distinct, so at most one branch runs
        // per event. Code 4098 only closes this screen.
        if (event.getEvent() == 4098) {
            finish();
        }
        if (event.getEvent() == 4150) {
            // Opens MineActivity with SYSSTATUS set to 2 and leaves this activity running.
            Intent intent = new Intent(this, MineActivity.class);
            intent.putExtra("SYSSTATUS", 2);
            startActivity(intent);
        }
        if (event.getEvent() == 4149) {
            // Unlike the 4098 case, the shared ElapsedTimer is reset before closing.
            ElapsedTimer.getInstance().reset();
            finish();
        }
    }


    @Override
    protected void onLoadData() {
        // Registration happens before the token check, so the subscriptions are active even on the
        // path that redirects to login.
        EventBusUtils.register(this);

        // Without token info, the push alias is set with an empty value and the login screen opens
        // with clear-top. The return then skips the upgrade check.
        if (AppContext.getInstance().getTokenInfo() == null) {
            ToastUtils.showToast("获取用户信息失败，请重新登录");
            AppContext.getInstance().setPushAlias(1115, "");
            startActivityClearTop(LoginNewActivity.class);
            this.finish();
            return;
        }

        UpgradeChecker.checkUpgrade(false, false);


    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 返回键直接回到桌面，而不是退出当前应用
     */
    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so this activity is not finished. The user is sent to
        // the home screen while it stays alive.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Releases upgrade-check state after super.onDestroy has run.
        UpgradeChecker.clear();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request 272 is handled here and never reaches super. Only the first grant result is
        // checked, and an empty result array counts as denied.
        if(requestCode == 272){
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast("您未授权使用储存权限，无法下载更新，请在系统【设置】中打开相应权限");
            }
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void initImmersionBar() {
        // Creates new fragment instances on each call, and the order of adds fixes which tab shows
        // which page.
        fragments = new ArrayList<>();
        fragments.add(new INHomeFragment());
        fragments.add(new INPlan2Fragment());
        fragments.add(new INExecution2Fragment());
        fragments.add(new INLogFragment());
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only a recreated activity has saved state, so a fresh start keeps currentTab at 0
        // without calling selectTab. Any exception while restoring is printed and swallowed.
        if (savedInstanceState != null) {
            try {
                selectTab(savedInstanceState.getInt("lastPosition", 0));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setupViewPager() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The adapter hands out the same list entries for each position. getCount reports 0 while
        // the list is null, so the pager shows no pages instead of failing.
        pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        vpMain.setAdapter(pagerAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_inspection_main_content;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super so the value is in the bundle, and initData reads it back with a
        // default of 0.
        outState.putInt("lastPosition", currentTab);
        super.onSaveInstanceState(outState);
    }


    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4})
    public void onViewClicked(View view) {
        // Adds a guard on top of the binding's debouncing listener, so rapid repeat taps are
        // dropped before any tab logic runs.
        if (BaseActivity.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_tab1:
                // Re-tapping the selected first tab posts event 4164 instead of switching. For
                // example, with currentTab 0, a tap on ll_tab1 posts 4164 and nothing else
                // changes.
                if (currentTab != 0) {
                    selectTab(0);
                }else{
                    EventBusUtils.post(4164);
                }
                break;
            case R.id.ll_tab2:
                if (currentTab != 1) {
                    selectTab(1);
                }
                break;
            case R.id.ll_tab3:

                if (currentTab != 2) {
                    selectTab(2);
                }else{
                    // Likewise, re-tapping the third tab posts 4152. Tabs two and four do nothing
                    // when tapped again.
                    EventBusUtils.post(4152);
                }
                break;
            case R.id.ll_tab4:
                if (currentTab != 3) {
                    selectTab(3);
                }
                break;
        }
    }

    private void selectTab(int position) {

        // This is set first, so currentTab changes even for a position outside 0 to 3, where the
        // switch leaves every icon and colour untouched.
        currentTab = position;
        switch (position) {
            case 0:
                // Each case gives the chosen tab its _s icon and blue label and resets the other
                // three to _n icons and color_999. This leaves exactly one highlighted tab
                // whatever the previous state was.
                ivIcon1.setImageResource(R.mipmap.ic_in_home_1_s);
                ivIcon2.setImageResource(R.mipmap.ic_in_home_2_n);
                ivIcon3.setImageResource(R.mipmap.ic_in_home_3_n);
                ivIcon4.setImageResource(R.mipmap.ic_in_home_4_n);

                tvText1.setTextColor(UIUtils.getColor(R.color.main_new_blue));
                tvText2.setTextColor(UIUtils.getColor(R.color.color_999));
                tvText3.setTextColor(UIUtils.getColor(R.color.color_999));
                tvText4.setTextColor(UIUtils.getColor(R.color.color_999));

                break;

            case 1:
                ivIcon2.setImageResource(R.mipmap.ic_in_home_2_s);
                ivIcon3.setImageResource(R.mipmap.ic_in_home_3_n);
                ivIcon1.setImageResource(R.mipmap.ic_in_home_1_n);
                ivIcon4.setImageResource(R.mipmap.ic_in_home_4_n);

                tvText2.setTextColor(UIUtils.getColor(R.color.main_new_blue));

                tvText3.setTextColor(UIUtils.getColor(R.color.color_999));

                tvText1.setTextColor(UIUtils.getColor(R.color.color_999));

                tvText4.setTextColor(UIUtils.getColor(R.color.color_999));

                break;

            case 2:

                ivIcon3.setImageResource(R.mipmap.ic_in_home_3_s);

                ivIcon4.setImageResource(R.mipmap.ic_in_home_4_n);
                ivIcon1.setImageResource(R.mipmap.ic_in_home_1_n);
                ivIcon2.setImageResource(R.mipmap.ic_in_home_2_n);

                tvText3.setTextColor(UIUtils.getColor(R.color.main_new_blue));
                tvText4.setTextColor(UIUtils.getColor(R.color.color_999));
                tvText1.setTextColor(UIUtils.getColor(R.color.color_999));
                tvText2.setTextColor(UIUtils.getColor(R.color.color_999));


                break;

            case 3:
                ivIcon4.setImageResource(R.mipmap.ic_in_home_4_s);

                ivIcon3.setImageResource(R.mipmap.ic_in_home_3_n);
                ivIcon1.setImageResource(R.mipmap.ic_in_home_1_n);
                ivIcon2.setImageResource(R.mipmap.ic_in_home_2_n);


                tvText4.setTextColor(UIUtils.getColor(R.color.main_new_blue));
                tvText3.setTextColor(UIUtils.getColor(R.color.color_999));
                tvText1.setTextColor(UIUtils.getColor(R.color.color_999));
                tvText2.setTextColor(UIUtils.getColor(R.color.color_999));

                break;
        }

        // Jumps to the page without the smooth-scroll animation, after the tab bar has been
        // updated.
        vpMain.setCurrentItem(position, false);
    }

}
