/*
 * Fragment listing current plans that the user can search and pick from. newInstance packs the
 * plan list and the id of the already chosen plan into its arguments. loadData builds planList
 * from them, checks the matching row and wires the adapter, whose row clicks post the picked plan
 * and close the activity. Searches go through the presenter's getPlanList, and the result comes
 * back in showPlanList, which refills the same planList and refreshes the adapter. planList and
 * adapter are created only in loadData, so showPlanList relies on loadData having run first.
 */
package com.lordevo.environment.ui.inspection.select_plan;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INSelectPlanListAdapter;
import com.lordevo.environment.bean.in_bean.GetAllPlanList;
import com.lordevo.environment.bean.in_bean.PlanList;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;
import androidx.fragment.app.Fragment;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 文 件 名: INCurrentPlanFragment
 * 功    能: 当前计划界面列表
 */
public class INCurrentPlanFragment extends BaseFragment<PlanContract.PlanView, PlanPresenterImpl>
        implements PlanContract.PlanView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rcv_current)
    RecyclerView rcvCurrent;
    GetAllPlanList.AllPlanList allPlanList;
    List<PlanList.INPlan> planList;
    INSelectPlanListAdapter adapter;

    @Override
    protected int getTopViewId() {
        return 0;
    }

    /**
     * checkId is the id of the plan already chosen and is used to pre-check one row; searchKey
     * holds the last search text sent to the presenter.
     */
    String checkId;
    String searchKey;


    public static Fragment newInstance(GetAllPlanList.AllPlanList mAllPlanList,
                                String mCheckId) {
        INCurrentPlanFragment currentPlanFragment = new INCurrentPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mAllPlanList", mAllPlanList);
        bundle.putString("mCheckId", mCheckId);
        currentPlanFragment.setArguments(bundle);
        return currentPlanFragment;
    }

    @Override
    protected PlanPresenterImpl createPresenter() {
        return new PlanPresenterImpl(activity);
    }

    @Override
    public void loadData() {
        if (getArguments() != null) {
            allPlanList = (GetAllPlanList.AllPlanList) getArguments().getSerializable("mAllPlanList");
            checkId = getArguments().getString("mCheckId");
        }
        if (allPlanList != null) {
            planList = allPlanList.getCurrentPlanList();
        }
        // An empty list is put in place so that the adapter and the later refills in showPlanList
        // always have a list to work on.
        if (planList == null) {
            planList = new ArrayList<>();
        }
        if (planList != null) {
            for (int i = 0; i < planList.size(); i++) {
                // TextUtils.equals treats two nulls as equal. With checkId "7" and plan ids "3"
                // and "7", only the second row is checked; with no checkId, any plan whose id is
                // null is checked.
                planList.get(i).setCheck(TextUtils.equals(checkId, planList.get(i).getId()));
            }
        }
        adapter = new INSelectPlanListAdapter(activity, planList);
        rcvCurrent.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Picking a row posts the plan under event code 4193 and then closes activity, so
                // the choice is delivered once and the picker goes away.
                EventBusUtils.post(4193, planList.get(position));
                activity.finish();
            }
        });
    }

    @Override
    public void initView() {
        rcvCurrent.setLayoutManager(new LinearLayoutManager(context));
        // The keyboard's search action runs a search even when the text is empty, unlike the
        // search button, which refuses an empty key.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(etSearch);
                searchKey = etSearch.getText().toString().trim();
                searchPlans();
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search box reloads the full list
                if (TextUtils.isEmpty(s.toString())) {
                    // searchKey is reset to empty so the presenter leaves searchKey out of the
                    // request.
                    searchKey = "";
                    searchPlans();
                }
            }
        });
    }

    private void searchPlans() {
        // The logged-in user's id comes from the app-wide token info, and the reply arrives
        // asynchronously in showPlanList.
        presenter.getPlanList(AppContext.getInstance().getTokenInfo().getId(), searchKey);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        searchKey = etSearch.getText().toString().trim();
        // Because the text is trimmed first, a box holding only spaces shows the prompt instead of
        // starting a search.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.showToast("请输入要搜索的计划名称");
            return;
        }
        searchPlans();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_current_plan;
    }

    @Override
    public void showPlanList(GetAllPlanList.AllPlanList allPlanList) {
        this.allPlanList = allPlanList;
        // planList is refilled in place because the row click handler reads planList by position.
        // A null result empties planList without calling notifyDataSetChanged.
        planList.clear();
        if (this.allPlanList != null) {
            if (this.allPlanList.getCurrentPlanList() != null) {
                planList.addAll(this.allPlanList.getCurrentPlanList());
            }
            for (int i = 0; i < planList.size(); i++) {
                // Check marks are recomputed for the fresh entries with the same checkId rule that
                // loadData uses.
                planList.get(i).setCheck(TextUtils.equals(checkId, planList.get(i).getId()));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * The progress and loading callbacks do nothing, so this view shows no progress of its own.
     */
    public void onProgress(int progress) {

    }

    @Override
    public void hideLoading() {

    }


}
