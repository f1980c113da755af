/*
 * Hosts the day and month inspection log screens as two pages of a view pager, with a two-button
 * radio group acting as the tab bar. loadData builds the page list, attaches the pager adapter,
 * and keeps the radio group and pager in step both ways: a checked button moves the pager and a
 * selected page checks its button. The member-info icon posts an event instead of navigating
 * itself.
 */
package com.lordevo.environment.ui.inspection.main.log;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.views.NoOffscreenTouchModeViewPager;
import com.norvabex.baselib.views.NoOffscreenViewPager;

import java.util.ArrayList;
import java.util.List;

public class INLogFragment extends BaseFragment {


    @BindView(R.id.iv_in_member_info)
    ImageView ivInMemberInfo;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rg_log)
    RadioGroup rgLog;
    @BindView(R.id.vp_log)
    NoOffscreenTouchModeViewPager vpLog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_log;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this fragment issues no requests of its own.
        return null;
    }

    private List<Fragment> fragments;

    /**
     * Order matters: page 0 is the day log and page 1 the month log, matching the radio mapping in
     * loadData and onPageSelected.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new INDayLogFragment());
        fragments.add(new INMonthLogFragment());
    }

    private void initViewPager() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager) {
            @Override
            public int getCount() {
                // Returns 0 while fragments is still null.
                return fragments == null ? 0 : fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        vpLog.setAdapter(fragmentPagerAdapter);
        vpLog.setOnPageChangeListener(new NoOffscreenViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking the button fires the group's listener, which bolds the matching label
                // and calls setCurrentItem on the page already shown.
                rgLog.check(position == 0 ? R.id.rb_day : R.id.rb_month);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.iv_in_member_info})
    public void onViewClicked(View view) {
        if (BaseFragment.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_in_member_info) {
            // Posts event code 4150 for a subscriber elsewhere; nothing in this class handles it.
            EventBusUtils.post(4150);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    public void loadData() {

        // initFragments must run before initViewPager because the adapter reads fragments.
        initFragments();
        initViewPager();

        rgLog.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_day:
                    rbDay.getPaint().setFakeBoldText(true);
                    rbMonth.getPaint().setFakeBoldText(false);
                    vpLog.setCurrentItem(0);
                    break;
                case R.id.rb_month:
                    rbDay.getPaint().setFakeBoldText(false);
                    rbMonth.getPaint().setFakeBoldText(true);
                    vpLog.setCurrentItem(1);
                    break;
            }
        });
        rgLog.check(R.id.rb_day);
        // Bolded directly as well, because RadioGroup.check does not call the listener when rb_day
        // is already checked, for example from the layout.
        rbDay.getPaint().setFakeBoldText(true);
    }
}
