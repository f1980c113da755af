/*
 * Lists the logged-in user's own schedule dates for a chosen date range, which defaults to the
 * last seven days up to today. loadPlans() sends the user id and the startDate and endDate fields
 * to PlanPresenterImpl.queryPersonPlans. Results return as date strings through showPlanNames,
 * which refills the dates list the adapter reads, or as status 69698 through showError. Tapping
 * the time row opens a range picker, which rewrites both dates and the label before reloading.
 * Pull-to-refresh reloads the same range, and tapping a date opens PlanDetailActivity for that
 * day.
 */
package com.lordevo.environment.ui.inspection.main.plan;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INPersonPlanListAdapter;
import com.lordevo.environment.bean.in_bean.CompanyPlanList;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.inspection.plan.PlanDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvabex.baselib.base.BaseMvpFragment;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class INPersonPlanFragment extends BaseMvpFragment<PlanContract.PlanView, PlanPresenterImpl> implements PlanContract.PlanView {

    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    DefaultLoadingLayout loadingLayout;
    int pageIndex = 1;
    /**
     * Both dates hold strings produced by DateUtils and are sent exactly as stored. They change
     * only in loadData and in the range-picker callback.
     */
    String startDate;
    String endDate;
    INPersonPlanListAdapter planAdapter;

    /**
     * This list is shared with the adapter and updated in place by showPlanNames, so the adapter's
     * reference stays valid.
     */
    private List<String> dates = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_person_plan;
    }


    private void loadPlans() {
        presenter.queryPersonPlans(AppContext.getInstance().getTokenInfo().getId(), startDate, endDate);
    }

    @Override
    public void showCompanyPlans(List<CompanyPlanList.CompanyPlan> data) {

    }

    @Override
    public void showPlanNames(List<String> data) {
        // A null list shows the empty page. An empty non-null list instead clears the rows and
        // still switches to the data page.
        if (data != null) {
            loadingLayout.onShowData();
            dates.clear();
            dates.addAll(data);
            planAdapter.notifyDataSetChanged();
        } else {
            loadingLayout.onEmpty("暂无个人排班计划");
        }
    }

    @OnClick({R.id.rl_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_time:
                // The picker receives the current range strings and a fixed "2050-01-01" string.
                // Cancelling does nothing, so the range, the label and the list stay as they were.
                DialogUtils.showDateRangePicker(activity, startDate, endDate, "2050-01-01", new DialogUtils.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date startDate, Date endDate) {

                        // Each picked Date is formatted and then reduced with toDateOnly, the same
                        // way loadData derives startDate. The callback's parameters shadow the
                        // fields, which is why the fields are written through
                        // INPersonPlanFragment.this.
                        String firstSeletedate = DateUtils.formatDate(startDate);
                        String lastSelectedate = DateUtils.formatDate(endDate);
                        INPersonPlanFragment.this.startDate = DateUtils.toDateOnly(firstSeletedate);
                        INPersonPlanFragment.this.endDate = DateUtils.toDateOnly(lastSelectedate);
                        tv_time.setText(INPersonPlanFragment.this.startDate + "~" + INPersonPlanFragment.this.endDate);
                        presenter.setLoading(false);
                        loadPlans();

                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void loadData() {
        // The default range runs from seven days back through today. Only the start goes through
        // toDateOnly; the end is used exactly as getToday returns it.
        startDate = DateUtils.toDateOnly(DateUtils.getDaysAgo(7));
        endDate = DateUtils.getToday();
        tv_time.setText(startDate + "~" + endDate);
        rcvList.setAdapter(planAdapter = new INPersonPlanListAdapter(activity, dates));
        // Only the tapped date string is passed to the detail screen. No department extras and no
        // isCompany flag are sent, unlike the company list.
        planAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, PlanDetailActivity.class);
                intent.putExtra("selectDay", dates.get(position));
                startActivity(intent);
            }
        });
        loadPlans();
    }

    @Override
    public void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, refreshlayout);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_no_search_data);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(Color.WHITE);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads the current range with setLoading(true), while the picker path
                // passes false.
                presenter.setLoading(true);
                loadPlans();

            }
        });
        // initView runs loadData itself, so the default range, the adapter and the first load are
        // set up as soon as the views and the loading layout exist.
        loadData();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void hideLoading() {
        refreshlayout.finishRefresh();
    }

    @Override
    protected PlanPresenterImpl createPresenter() {
        return new PlanPresenterImpl(activity);
    }

    @Override
    public void showError(int status) {
        // 69698: no personal plans were returned
        if (status == 69698) {
            loadingLayout.onEmpty("暂无个人排班计划");
        }
    }
}
