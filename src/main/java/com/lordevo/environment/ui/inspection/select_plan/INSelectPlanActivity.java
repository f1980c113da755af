/*
 * Activity that lets the user choose a plan across two pages, current plans and past plans, held
 * in a pager under a two-button tab group. initView reads the plan list and the chosen plan id
 * from the intent, builds both fragments from them and then wires the pager. The tab listener and
 * the page listener keep tab and page in step, with page 0 for current plans and page 1 for past
 * plans.
 */
package com.lordevo.environment.ui.inspection.select_plan;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.in_bean.GetAllPlanList;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.views.NoOffscreenScrollViewPager;
import com.norvabex.baselib.views.NoOffscreenViewPager;

import java.util.ArrayList;

public class INSelectPlanActivity extends BaseActivity{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_current)
    RadioButton rbCurrent;
    @BindView(R.id.rb_after)
    RadioButton rbAfter;
    @BindView(R.id.rg_c_a)
    RadioGroup rgCA;
    @BindView(R.id.vp_plan)
    NoOffscreenScrollViewPager vpPlan;

    GetAllPlanList.AllPlanList allPlanList;
    String checkId;
    ArrayList<Fragment> fragments;
    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected PlanPresenterImpl createPresenter() {
        // Each fragment also creates its own PlanPresenterImpl for its requests.
        return new PlanPresenterImpl(this);
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_select_plan;
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        // The extras must be read before initImmersionBar, because both fragments are created from
        // allPlanList and checkId.
        allPlanList = (GetAllPlanList.AllPlanList) getIntent().getSerializableExtra("mAllPlanList");
        checkId = getIntent().getStringExtra("mCheckId");
        rgCA.setOnCheckedChangeListener((group, checkedId) -> {
            // Choosing a tab bolds its label, unbolds the other one and moves the pager to the
            // matching page.
            switch (checkedId) {
                case R.id.rb_after:
                    rbCurrent.getPaint().setFakeBoldText(false);
                    rbAfter.getPaint().setFakeBoldText(true);
                    vpPlan.setCurrentItem(1);
                    break;
                case R.id.rb_current:
                    rbCurrent.getPaint().setFakeBoldText(true);
                    rbAfter.getPaint().setFakeBoldText(false);
                    vpPlan.setCurrentItem(0);
                    break;
            }
        });
        initImmersionBar();
        initViewPager();
        // RadioGroup reports only changes, so the bold text is also set directly in case
        // rb_current was already checked.
        rgCA.check(R.id.rb_current);
        rbCurrent.getPaint().setFakeBoldText(true);
    }

    /**
     * The order of the fragments fixes the page indexes both listeners rely on: current plans
     * first, past plans second.
     */
    private void initImmersionBar() {
        fragments = new ArrayList<>();
        fragments.add(INCurrentPlanFragment.newInstance(allPlanList,checkId));
        fragments.add(INAfterPlanFragment.newInstance(allPlanList));
    }

    private void initViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fm) {
            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        vpPlan.setAdapter(adapter);
        vpPlan.setOnPageChangeListener(new NoOffscreenViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // Swiping to a page checks the matching tab, whose listener then sets the bold
                // text and asks for the page that is already showing.
                rgCA.check(i ==0? R.id.rb_current:R.id.rb_after);
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
