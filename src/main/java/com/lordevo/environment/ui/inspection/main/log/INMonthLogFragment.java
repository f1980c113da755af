/*
 * Shows a paged list of month inspection log entries for the current company and one chosen month,
 * with pull-to-refresh and load-more. A year-month picker and a department picker change the
 * query; every change sets page back to 1 and calls loadLogs, and results come back through
 * showMonthLogs, showDepartments, hideLoading and handleStatus. Those callbacks read the shared
 * page field to decide whether to replace or extend logs and which refresh indicator to finish,
 * and they rely on the adapter and loadingLayout built in loadData and initView.
 */
package com.lordevo.environment.ui.inspection.main.log;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INMonthLogListAdapter;
import com.lordevo.environment.bean.in_bean.DepartmentList;
import com.lordevo.environment.bean.in_bean.LogFromList;
import com.lordevo.environment.ui.inspection.log_detail.MonthLogDetailActivity;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseMvpFragment;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 月巡检跟踪
 */
public class INMonthLogFragment extends BaseMvpFragment<LogContract.LogView, LogPresenterImpl>
        implements LogContract.LogView {

    @Override
    protected LogPresenterImpl createPresenter() {
        return new LogPresenterImpl(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_month_log;
    }


    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    INMonthLogListAdapter adapter;
    DefaultLoadingLayout loadingLayout;
    @BindView(R.id.tv_dept_name)
    TextView tv_dept_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * 1-based page index shared by the request and result callbacks; see onLoadMore and
     * handleStatus for how it moves.
     */
    int page = 1;

    List<LogFromList.LogFrom> logs = new ArrayList<>();

    /**
     * Month string from DateUtils; set to the current month in loadData and replaced by the
     * picker.
     */
    String month = "";
    /**
     * 选择的部门ID
     */
    String departmentId = "";
    List<DepartmentList.Department> departments = new ArrayList<>();
    List<String> departmentNames = new ArrayList<>();
    int deptIndex = 0;


    private void loadLogs() {
        presenter.loadMonthLogs(AppContext.getInstance().getCompany().getId(), month, departmentId, page);
    }

    @Override
    public void showMonthLogs(List<LogFromList.LogFrom> monthLogs) {
        loadingLayout.onShowData();
        // Exactly 20 entries keeps load-more enabled and any other count disables it; e.g. a last
        // page of 5 ends paging.
        refreshlayout.setEnableLoadMore(monthLogs.size() == 20);
        // A first page replaces earlier results, a later page is appended.
        if (page == 1) {
            logs.clear();
        }
        logs.addAll(monthLogs);
        adapter.notifyDataSetChanged();
    }


    private void loadDepartments() {
        presenter.loadDepartments(AppContext.getInstance().getCompany().getId());
    }

    @Override
    public void showDepartments(List<DepartmentList.Department> departmentList) {
        // Null leaves the previous lists untouched and only toasts; any non-null list rebuilds
        // departmentNames with the all-departments entry first, so its indices run one ahead of
        // departments.
        if (departmentList != null) {
            departments.clear();
            departments.addAll(departmentList);

            departmentNames.clear();
            departmentNames.add("全部部门");
            for (DepartmentList.Department dept : departments) {
                departmentNames.add(dept.getDepartmentName());
            }
        } else {
            ToastUtils.showToast("暂无部门列表");
        }
    }

    boolean paused = false;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume, since paused is only set by onPause; afterwards autoRefresh
        // triggers onRefresh and reloads page 1.
        if (paused) {
            refreshlayout.autoRefresh();
            paused = false;
        }
    }

    @OnClick({R.id.tv_dept_name, R.id.tv_time})
    public void onViewClicked(View view) {
        if (BaseMvpFragment.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_time://选择年月
                // The picker opens at the current month; the chosen date goes through formatDate
                // and toMonthString before it is stored.
                DialogUtils.showYearMonthPickerFrom(activity, month, new DialogUtils.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        String dateStr = DateUtils.formatDate(date);
                        month = DateUtils.toMonthString(dateStr);
                        tv_time.setText(month);
                        page = 1;
                        presenter.setLoading(false);
                        loadLogs();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_dept_name://选择部门
                // With no departments loaded yet, the tap starts a fetch instead of opening the
                // picker and the user taps again once it arrives.
                if (departments.size() == 0) {
                    ToastUtils.showToast("正在获取部门列表");
                    presenter.setLoading(false);
                    loadDepartments();
                } else {
                    DialogUtils.showStringPicker(activity, "选择部门", departmentNames, deptIndex, new DialogUtils.OptionSelectListener() {
                        @Override
                        public void onItemSelected(int i, String data) {
                            deptIndex = i;
                            tv_dept_name.setText(data);
                            // Entry 0 means all departments and sends an empty id; entry i
                            // otherwise maps to departments.get(i - 1), e.g. 1 to the first
                            // department.
                            if (deptIndex == 0) {
                                departmentId = "";
                            } else {
                                departmentId = departments.get(deptIndex - 1).getDepartmentId();
                            }
                            page = 1;
                            presenter.setLoading(false);
                            loadLogs();
                        }
                    });
                }
                break;
        }
    }


    @Override
    public void loadData() {
        LogUtils.log("----INMonthLogFragment---initData");
        month = DateUtils.getThisMonth();
        tv_time.setText(month);
        // The adapter must exist before loadLogs, since showMonthLogs calls notifyDataSetChanged
        // on it.
        rcv_list.setAdapter(adapter = new INMonthLogListAdapter(activity, logs));
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, MonthLogDetailActivity.class);
                // Unlike the day list, the detail screen is keyed by the entry's department id
                // plus the selected month rather than by a report id.
                intent.putExtra("departmentId", logs.get(position).getDepartmentId());
                intent.putExtra("reportMonth", month);
                intent.putExtra("deptName", logs.get(position).getDepartmentName());
                startActivity(intent);
            }
        });
        loadLogs();
        loadDepartments();
    }

    @Override
    public void initView() {
        LogUtils.log("----INMonthLogFragment---initView");

        rcv_list.setLayoutManager(new LinearLayoutManager(context));
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Refresh and load-more pass true to setLoading, while picker-driven reloads in
                // onViewClicked pass false.
                presenter.setLoading(true);
                loadLogs();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so hideLoading sees page > 1 and finishes the
                // load-more indicator.
                page += 1;
                presenter.setLoading(true);
                loadLogs();
            }
        });
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, refreshlayout);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(-1);

    }


    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void hideLoading() {
        // page 1 means the request was a refresh or a new query, so the refresh indicator is
        // finished; otherwise the load-more one.
        if (page == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }


    @Override
    public void showDayLogs(List<LogFromList.LogFrom> dayLogFroms) {

    }

    @Override
    public void handleStatus(int reqType) {
        // Status 69705 on page 1 empties the list and shows the empty state; on page 2 or later it
        // moves page back, e.g. from 4 to 3, and turns load-more off.
        if (reqType == 69705) {
            if (page == 1) {
                logs.clear();
                adapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无报表");
            } else {
                page -= 1;
                refreshlayout.setEnableLoadMore(false);
            }
        }
    }
}
