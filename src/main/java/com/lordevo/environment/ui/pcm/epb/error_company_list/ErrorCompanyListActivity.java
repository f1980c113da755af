/*
 * Shows a paged list of companies for a date range and opens a company's home screen when a row is
 * tapped; the range defaults to the current month through today. Pull-to-refresh, load-more and
 * the date-range picker each set pageNum and the presenter's loading flag, then call
 * initImmersionBar, which sends the fetch with the stored user id, dates and page. The presenter
 * answers through showCompanies, which replaces or appends to the shared companies list shown by
 * the adapter. It answers through handleError when a page comes back empty. pageNum must be set
 * before each fetch, because the response callbacks read it to choose between replacing and
 * appending.
 */
package com.lordevo.environment.ui.pcm.epb.error_company_list;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.EPBHomeCompanyListAdapter;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.pcm.company.company_home.CompanyHomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 异常企业排行
 */
public class ErrorCompanyListActivity extends BaseActivity<ErrorCompanyListContract.ErrorCompanyListView, ErrorCompanyListPresenterImpl> implements ErrorCompanyListContract.ErrorCompanyListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_start_day)
    TextView tvStartDay;
    @BindView(R.id.tv_end_day)
    TextView tvEndDay;
    /**
     * One-based page of the latest request; showCompanies, hideLoading and handleError read it to
     * tell a first page from a later one.
     */
    int pageNum = 1;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is notified,
     * never swapped for a new list.
     */
    List<CompanyList.Company> companies = new ArrayList<>();
    DefaultLoadingLayout loadingLayout;
    String startDate = "";
    String endDate = "";
    EPBHomeCompanyListAdapter adapter;

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_error_company_list;
    }

    @Override
    protected ErrorCompanyListPresenterImpl createPresenter() {
        return new ErrorCompanyListPresenterImpl(this);
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, refreshlayout);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(-1);
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // Marks the fetch as a pull gesture; the presenter hands this flag to its observer
                // as the silent setting.
                presenter.setLoading(true);
                initImmersionBar();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances to the next page; handleError steps it back if that page turns out
                // empty.
                pageNum++;
                presenter.setLoading(true);
                initImmersionBar();
            }
        });

    }



    private void initImmersionBar() {
        presenter.fetchErrorCompanyList(AppContext.getInstance().getTokenInfo().getId(), startDate, endDate, pageNum);
    }

    @Override
    protected void onLoadData() {

        // Default range starts at the current month's string with "-01" appended as its first day
        // and ends today.
        startDate = DateUtils.getThisMonth() + "-01";
        endDate = DateUtils.getToday();
        tvStartDay.setText(DateUtils.toDisplayDate(startDate));
        tvEndDay.setText(DateUtils.toDisplayDate(endDate));

        rcvList.setAdapter(adapter = new EPBHomeCompanyListAdapter(this, companies));

        adapter.setOnItemClickListener((view, position) -> {
            CompanyList.Company company = companies.get(position);
            // Copies companyId into id on the list element itself before it is passed as the
            // CompanyInfo extra.
            company.setId(company.getCompanyId());
            Intent intent = new Intent(this, CompanyHomeActivity.class);
            intent.putExtra("CompanyInfo", company);
            startActivity(intent);
        });
        initImmersionBar();

    }


    @OnClick({R.id.ll_end_day, R.id.ll_start_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_end_day:
            case R.id.ll_start_day:
                DialogUtils.showDateRangePicker(this, startDate, endDate, "", new DialogUtils.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date startDate, Date endDate) {
                        String start = DateUtils.formatDate(startDate);
                        ErrorCompanyListActivity.this.startDate = DateUtils.toDateOnly(start);
                        tvStartDay.setText(DateUtils.toDisplayDate(start));
                        String end  = DateUtils.formatDate(endDate);
                        ErrorCompanyListActivity.this.endDate = DateUtils.toDateOnly(end);
                        tvEndDay.setText(DateUtils.toDisplayDate(end));
                        pageNum = 1;
                        // A picker change restarts at page 1 and clears the loading flag, so the
                        // observer is not silent for this fetch.
                        presenter.setLoading(false);
                        initImmersionBar();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;

        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showCompanies(List<CompanyList.Company> companyList) {
        loadingLayout.onShowData();
        // Load-more stays on only when a full page came back, matching the pageSize of 20 the
        // presenter sends: 20 rows enable it, 13 rows disable it.
        refreshlayout.setEnableLoadMore(companyList.size() == 20);
        if (pageNum == 1) companies.clear();
        companies.addAll(companyList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        if (pageNum == 1) refreshlayout.finishRefresh();
        else refreshlayout.finishLoadMore();
    }

    @Override
    public void handleError(int requestType) {
        // 69648: request type of the abnormal company ranking query
        if (requestType == 69648) {
            // An empty first page clears the old rows and shows the empty state; an empty later
            // page, say page 3, turns off load-more and sets pageNum back to 2.
            if (pageNum == 1) {
                companies.clear();
                adapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无异常企业排行信息");
            } else {
                refreshlayout.setEnableLoadMore(false);
                --pageNum;
            }
        }
    }


}
