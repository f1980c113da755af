/*
 * Hosts the schedule-plan page: a toolbar title and a ViewPager holding exactly one child
 * fragment, chosen by the logged-in user's type. initView builds the fragment list first and the
 * pager adapter second, because the adapter reads that list. The adapter uses the child fragment
 * manager, so the hosted plan fragment is nested under this one. The member-info icon posts an
 * event through EventBusUtils rather than acting locally.
 */
package com.lordevo.environment.ui.inspection.main.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.views.NoOffscreenTouchModeViewPager;

import java.util.ArrayList;
import java.util.List;

public class INPlan2Fragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_in_member_info)
    ImageView ivInMemberInfo;
    @BindView(R.id.vp_plan)
    NoOffscreenTouchModeViewPager vp_plan;

    @BindView(R.id.tv_title)
    TextView tv_title;


    private List<Fragment> fragments;

    private void initFragments() {
        fragments = new ArrayList<>();
        // A token type of 4 gets the company plan list with its title. Every other type gets the
        // personal plan list.
        if (AppContext.getInstance().getTokenInfo().getType() == 4) {
            tv_title.setText("企业排班计划");
            fragments.add(new INCompanyPlanFragment());
        } else {
            tv_title.setText("个人排班计划");
            fragments.add(new INPersonPlanFragment());
        }

    }

    private void initPager() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fragmentManager) {
            @Override
            public int getCount() {
                // initView always calls initFragments before creating this adapter, so the list is
                // set by the time the pager asks for a count.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            @NonNull
            public Fragment getItem(int i) {
                return fragments.get(i);
            }
        };
        vp_plan.setAdapter(adapter);
    }


    @OnClick({R.id.iv_in_member_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_in_member_info:
                // The event carries only the int 4150. What happens next depends entirely on
                // whichever subscriber receives it through EventBusUtils.
                EventBusUtils.post(4150);
                break;

        }
    }


    @Override
    protected int getTopViewId() {
        return R.id.view_in_s_top;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_plan2;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initView() {
        initFragments();
        initPager();
    }

    @Override
    protected PlanPresenterImpl createPresenter() {
        return new PlanPresenterImpl(activity);
    }
}
