/*
 * Shows a paged list of department inspection logs for today, filtered by the status passed in the
 * intent and by an optional department, and opens a detail screen for a tapped row. onLoadData
 * reads the status, sets the title and adapter, then asks the presenter for logs and for the
 * department list. Refresh, load-more and the department picker each change page or selectedDeptId
 * and call requestLogs again. Results come back through showLogs, showDepartments and
 * showErrorCode, which use the shared page counter to decide whether to replace or append rows and
 * which refresh animation to end.
 */
package com.lordevo.environment.ui.inspection.progress_state;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INProgressStateListAdapter;
import com.lordevo.environment.bean.in_bean.DepartmentList;
import com.lordevo.environment.bean.in_bean.LogFromList;
import com.lordevo.environment.ui.inspection.progress_state.detail.INStateTableActivity;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class INProgressStateActivity extends BaseActivity<INProgressStateContract.INProgressStateView, INProgressStatePresenterImpl> implements INProgressStateContract.INProgressStateView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    DefaultLoadingLayout loadingLayout;
    INProgressStateListAdapter adapter;

    /**
     * Overwritten from the intent in onLoadData. -1 is today's progress, 1 is missed inspections,
     * and anything else is anomalies.
     */
    int status = 1;
    /**
     * Page numbers start at 1; the counter is reset to 1 on refresh or a department change, raised
     * by load-more, and lowered again when a later page comes back empty.
     */
    int page = 1;
    /**
     * The same list instance is given to the adapter, so rows change by mutating it and notifying,
     * never by replacing it.
     */
    List<LogFromList.LogFrom> logs = new ArrayList<>();
    /**
     * Set to today in onLoadData and not changed anywhere in this class.
     */
    String selectedDate = "";
    /**
     * Empty means no department filter, and the presenter then leaves departmentId out of the
     * request.
     */
    String selectedDeptId = "";

    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    List<DepartmentList.Department> departments = new ArrayList<>();
    /**
     * Holds one more entry than departments: index 0 is the all-departments label, and any index i
     * above 0 maps to departments.get(i - 1).
     */
    List<String> departmentNames = new ArrayList<>();
    /**
     * Index into departmentNames, passed back to the picker so it reopens on the last choice.
     */
    int selectedDeptIndex = 0;


    private void loadDepartments() {
        presenter.loadDepartments(AppContext.getInstance().getCompany().getId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_progress_state;
    }

    @Override
    protected INProgressStatePresenterImpl createPresenter() {
        return new INProgressStatePresenterImpl(this);
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Refresh and load-more set the presenter's loading flag to true, which the
                // presenter hands to setSilent; picker-driven requests set it to false.
                presenter.setLoading(true);
                requestLogs();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request; if that page comes back empty, showErrorCode
                // lowers it again.
                page++;
                presenter.setLoading(true);
                requestLogs();
            }
        });
        // The loading layout wraps the refresh layout and switches it between the data view and
        // the empty view.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, refreshlayout);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_in_no_data);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(Color.WHITE);
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected void onLoadData() {
        // A missing extra defaults to -1, the today's-progress view, replacing the field's initial
        // value of 1.
        status = getIntent().getIntExtra("status", -1);

        if (status == -1) {
            tvTitle.setText("今日进展");
        } else if (status == 1) {
            tvTitle.setText("漏检情况");
        } else {
            tvTitle.setText("异常情况");
        }


        selectedDate = DateUtils.getToday();
        // The adapter shares the logs list and also receives status.
        rcvList.setAdapter(adapter = new INProgressStateListAdapter(INProgressStateActivity.this, logs, status));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent v = new Intent(INProgressStateActivity.this, INStateTableActivity.class);
                // Reads logs at click time, so the position has to match the list's current
                // contents.
                v.putExtra("reportDayId", logs.get(position).getReportDayId());
                v.putExtra("selectDay", selectedDate);
                // The status is passed under the key target, the same name the presenter uses for
                // the status request parameter.
                v.putExtra("target", status);
                v.putExtra("deptName", logs.get(position).getDepartmentName());
                startActivity(v);
            }
        });

        // Logs and departments are requested independently; the picker stays unavailable until
        // showDepartments fills both lists.
        requestLogs();
        loadDepartments();

    }

    @OnClick(R.id.rl_dept)
    public void onViewClicked() {
        // Until departments have arrived, a tap retries the department request instead of opening
        // the picker.
        if (departments.size() == 0) {
            ToastUtils.showToast("正在获取部门列表");
            presenter.setLoading(false);
            loadDepartments();
            return;
        }
        DialogUtils.showStringPicker(this, "选择部门", departmentNames, selectedDeptIndex, new DialogUtils.OptionSelectListener() {
            @Override
            public void onItemSelected(int options, String item1) {
                selectedDeptIndex = options;
                tvDeptName.setText(item1);
                // index 0 is the "all departments" entry
                if (selectedDeptIndex == 0) {
                    selectedDeptId = "";
                } else {
                    // Example: picking entry 3 selects departments.get(2), because entry 0 is the
                    // all-departments label.
                    selectedDeptId = departments.get(selectedDeptIndex - 1).getDepartmentId();
                }

                // A new filter restarts paging so the previous department's rows are replaced, not
                // appended.
                page = 1;
                presenter.setLoading(false);
                requestLogs();
            }
        });
    }

    private void requestLogs() {
        presenter.loadLogs(AppContext.getInstance().getCompany().getId(), selectedDate, selectedDeptId, status, page);
    }

    @Override
    public void showLogs(List<LogFromList.LogFrom> logs) {
        loadingLayout.onShowData();
        // a full page of 20 means more may follow
        refreshlayout.setEnableLoadMore(logs.size() == 20);

        // Page 1 replaces the rows; any later page appends to them.
        if (page == 1) {
            this.logs.clear();
        }
        this.logs.addAll(logs);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDepartments(List<DepartmentList.Department> data) {
        // On null both lists keep their earlier contents.
        if (data == null) {
            ToastUtils.showToast("暂无部门列表");
            return;
        }
        // Both lists are rebuilt together so name index i still maps to department i - 1.
        departments.clear();
        departments.addAll(data);

        departmentNames.clear();
        departmentNames.add("全部部门");
        for (DepartmentList.Department departmentList : departments) {
            departmentNames.add(departmentList.getDepartmentName());
        }
    }

    @Override
    public void showErrorCode(int code) {
        // 69696: the log request brought no data
        if (code == 69696) {
            // On the first page, an empty result clears the list and shows the empty view; on a
            // later page it undoes the page increment and turns off load-more, leaving the shown
            // rows in place.
            if (page == 1) {
                logs.clear();
                adapter.notifyDataSetChanged();

                loadingLayout.onEmpty("暂无数据");
            } else {
                page--;
                refreshlayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void hideLoading() {
        // Ends the animation that matches the request: page 1 comes from a refresh or a filter
        // change, a higher page from load-more.
        if (page == 1) {
            refreshlayout.finishRefresh();
        }else{
            refreshlayout.finishLoadMore();
        }
    }
}
