/*
 * Fragment that shows the list of past plans taken from a plan list handed over in its arguments.
 * newInstance stores the list in the arguments bundle, and initView gives the RecyclerView a
 * vertical linear layout. loadData then reads the list back, takes its past-plan entries and
 * attaches an adapter for them.
 */
package com.lordevo.environment.ui.inspection.select_plan;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INAfterPlanListAdapter;
import com.lordevo.environment.bean.in_bean.GetAllPlanList;
import androidx.fragment.app.Fragment;
import com.norvabex.baselib.base.BaseFragment;

import java.util.List;

/**
 * 文 件 名: INAfterPlanFragment
 * 功    能: 历史计划界面列表
 */
public class INAfterPlanFragment extends BaseFragment{

    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    GetAllPlanList.AllPlanList allPlanList;
    List<GetAllPlanList.AfterPlan> afterPlans;
    @Override
    protected int getTopViewId() {
        return 0;
    }

    /**
     * The list travels through the arguments bundle under the key mAllPlanList, the same key
     * loadData reads it back with.
     */
    public static Fragment newInstance(GetAllPlanList.AllPlanList mAllPlanList) {
        INAfterPlanFragment afterPlanFragment = new INAfterPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mAllPlanList", mAllPlanList);
        afterPlanFragment.setArguments(bundle);
        return afterPlanFragment;
    }
    @Override
    protected PlanPresenterImpl createPresenter() {
        return new PlanPresenterImpl(activity);
    }

    @Override
    public void loadData() {
        if (getArguments() != null) {
            allPlanList = (GetAllPlanList.AllPlanList) getArguments().getSerializable("mAllPlanList");
        }
        // When there are no arguments or no list, afterPlans is left unset, and the adapter is
        // built with that value.
        if (allPlanList!=null) {
            afterPlans = allPlanList.getAfterPlanDetails();
        }
        rcv_list.setAdapter(new INAfterPlanListAdapter(activity,afterPlans));
    }

    @Override
    public void initView() {
        rcv_list.setLayoutManager(new LinearLayoutManager(context));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_after_plan;
    }

}
