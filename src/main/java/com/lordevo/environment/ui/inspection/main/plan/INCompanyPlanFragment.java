/*
 * Shows the current company's schedule plans in a pull-to-refresh list that can be filtered by
 * department name. Every load goes through loadPlans(), which asks PlanPresenterImpl for the
 * company's plans using the deptName field as the filter. Results return through showCompanyPlans,
 * which refills the plans list the adapter reads, or through showError, which empties that list
 * and shows the empty page. The search label, the keyboard search action and clearing the text
 * field each set deptName and call setLoading(false) before loading. Pull-to-refresh instead calls
 * setLoading(true) and keeps the current filter.
 */
package com.lordevo.environment.ui.inspection.main.plan;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INCompanyPlanListAdapter;
import com.lordevo.environment.bean.in_bean.CompanyPlanList;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.inspection.plan.PlanDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvabex.baselib.base.BaseMvpFragment;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class INCompanyPlanFragment extends BaseMvpFragment<PlanContract.PlanView, PlanPresenterImpl> implements PlanContract.PlanView {

    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.et_dept)
    EditText et_dept;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    DefaultLoadingLayout loadingLayout;
    /**
     * Null until the user searches or clears the field, so the first load sends a null department
     * filter. After that it holds either the trimmed text or an empty string.
     */
    String deptName;
    /**
     * This same list instance is handed to the adapter. It is therefore cleared and refilled in
     * place rather than replaced, so the adapter keeps seeing the current rows.
     */
    private List<CompanyPlanList.CompanyPlan> plans = new ArrayList<>();

    INCompanyPlanListAdapter planAdapter;

    private void loadPlans() {
        presenter.queryCompanyPlans(AppContext.getInstance().getCompany().getId(), deptName);
    }

    @Override
    public void showCompanyPlans(List<CompanyPlanList.CompanyPlan> data) {
        loadingLayout.onShowData();
        plans.clear();
        plans.addAll(data);
        // notifyDataSetChanged makes the adapter redraw from the refilled list. The loading layout
        // has already been switched to its data state above.
        planAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_company_plan;
    }

    @Override
    public void loadData() {
        // The adapter is created here, not in initView. showCompanyPlans and showError both call
        // planAdapter, so they expect loadData to have run first.
        rcvList.setAdapter(planAdapter = new INCompanyPlanListAdapter(activity, plans));
        planAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, PlanDetailActivity.class);
                // The detail screen receives the tapped plan's department id and name, its start
                // date as the selected day, and isCompany=true.
                intent.putExtra("deptId", plans.get(position).getDeptId());
                intent.putExtra("deptName", plans.get(position).getDeptName());
                intent.putExtra("selectDay", plans.get(position).getStartDate());
                intent.putExtra("isCompany", true);
                startActivity(intent);
            }
        });

        et_dept.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                    // Only IME_ACTION_SEARCH is handled: the keyboard is hidden, the trimmed text
                    // becomes the filter, and returning true consumes the action. Any other action
                    // returns false, so default handling continues.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        KeyboardUtils.hideKeyboard(et_dept);
                        deptName = et_dept.getText().toString().trim();
                        presenter.setLoading(false);
                        loadPlans();
                        return true;
                    }

                    return false;
                }
        );
        loadPlans();
    }

    @Override
    public void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        // The loading layout is attached over refreshlayout. showCompanyPlans switches it to the
        // data page, and showError switches it to the empty page.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, refreshlayout);

        loadingLayout.replaceEmptyIcon(R.mipmap.ic_no_search_data);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(Color.WHITE);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull keeps the current deptName and marks the load with setLoading(true),
                // where user-started searches pass false.
                presenter.setLoading(true);
                loadPlans();
            }
        });
        et_dept.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field reloads the unfiltered list at once, without waiting for a
                // search action. A non-empty edit does nothing until a search is triggered.
                if (TextUtils.isEmpty(editable.toString())) {
                    deptName = "";
                    presenter.setLoading(false);
                    loadPlans();
                }
            }
        });


        et_dept.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                    boolean b = false;
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        KeyboardUtils.hideKeyboard(et_dept);
                        deptName = et_dept.getText().toString().trim();
                        presenter.setLoading(false);
                        loadPlans();
                        b = true;
                    }
                    return b;
                }
        );
    }

    @Override
    public void showPlanNames(List<String> data) {

    }

    @OnClick({R.id.tv_search})
    public void onViewClicked() {
        deptName = et_dept.getText().toString().trim();
        // The search label refuses an empty filter and shows a toast asking for a department name.
        // Clearing the text field, by contrast, reloads with no filter at all.
        if (TextUtils.isEmpty(deptName)) {
            ToastUtils.showToast("请输入部门名称");
            return;
        }
        presenter.setLoading(false);
        loadPlans();
    }

    @Override
    public void hideLoading() {
        // Only the pull-to-refresh animation stops here. Switching between the data page and the
        // empty page is left to showCompanyPlans and showError.
        refreshlayout.finishRefresh();
    }

    @Override
    protected PlanPresenterImpl createPresenter() {
        return new PlanPresenterImpl(activity);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showError(int status) {
        // 69697: no company plans were returned
        if (status == 69697) {
            plans.clear();
            planAdapter.notifyDataSetChanged();
            loadingLayout.onEmpty("暂无企业排班计划");
        }
    }
}
