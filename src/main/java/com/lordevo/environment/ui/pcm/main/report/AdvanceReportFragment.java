/*
 * Shows a paged list of advance reports for the current company, filtered by product line, a date
 * range and a three-way status choice. loadReports passes the shared filter fields and pageIndex
 * to the presenter. Filter changes, pull-to-refresh and the bus event reset pageIndex to 1 before
 * calling it, while load-more increments it. The presenter answers through the ReportContract.View
 * callbacks: showAdvanceReports replaces or appends rows by pageIndex, hideLoading ends the
 * matching refresh or load-more animation, showProductLines fills the line picker, and
 * showMessage(int) handles the empty case.
 */
package com.lordevo.environment.ui.pcm.main.report;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.CompanyAdvanceReportListAdapter;
import com.lordevo.environment.bean.GetAdvanceReportList;
import com.lordevo.environment.bean.GetAlertType;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.GetReportList;
import com.lordevo.environment.ui.pcm.company.advance_report.AdvanceReport2Activity;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseMvpFragment;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AdvanceReportFragment extends BaseMvpFragment<ReportContract.View, ReportPresenter> implements ReportContract.View {
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.rg_status)
    RadioGroup rg_status;
    @BindView(R.id.rb_status_1)
    RadioButton rb_status_1;
    @BindView(R.id.rb_status_2)
    RadioButton rb_status_2;
    @BindView(R.id.rb_status_3)
    RadioButton rb_status_3;

    /**
     * Kept in step with lineNames, where lineNames[i + 1] names productLines[i] and index 0 is the
     * extra first entry.
     */
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    List<GetAdvanceReportList.AdvanceReport> reports = new ArrayList<>();
    CompanyAdvanceReportListAdapter adapter;
    List<String> lineNames = new ArrayList<>();

    /**
     * Set from the radio group: rb_status_1 gives 0, rb_status_2 gives 1, rb_status_3 gives 2.
     */
    int statusType = 0;

    /**
     * An empty lineId is what the picker stores for its first entry, so no single line is
     * selected.
     */
    String lineId = "";
    String startTime = "";
    String endTime = "";
    DefaultLoadingLayout loadingLayout;

    @OnClick({R.id.ll_line_name, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_line_name:
                // Product lines are fetched at most while the list is still empty, so a tap before
                // the first answer arrives shows a toast and a loading dialog and asks again
                // instead of opening an empty picker.
                if (productLines.size() == 0) {
                    ToastUtils.showToast("正在获取监管线列表");
                    LoadingUtils.show(activity, "");

                    loadProductLines();
                } else {
                    showLinePicker();
                }

                break;
            case R.id.ll_time:

                // The picker opens on the current range; on selection both dates are cut to
                // date-only strings, shown, and the list reloads from page 1.
                DialogUtils.showDateRangePicker(activity, startTime, endTime, "", new DialogUtils.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date startDate, Date endDate) {
                        String dateStart = DateUtils.formatDate(startDate);
                        startTime = DateUtils.toDateOnly(dateStart);
                        tvTimeStart.setText(startTime);

                        String dateEnd = DateUtils.formatDate(endDate);
                        endTime = DateUtils.toDateOnly(dateEnd);
                        tvTimeEnd.setText(endTime);

                        // Filter changes pass false to setLoading, while refresh, load-more and
                        // the bus event pass true.
                        presenter.setLoading(false);
                        pageIndex = 1;
                        loadReports();
                    }

                    @Override
                    public void cancel() {

                    }
                });


                break;
        }
    }

    /**
     * One-based page number, also read by hideLoading and showAdvanceReports to choose between
     * replace and append.
     */
    int pageIndex = 1;

    /**
     * Uses getCompany().getId(), while loadProductLines uses getCompanyId() of the same company.
     */
    private void loadReports() {
        presenter.loadAdvanceReports(AppContext.getInstance().getCompany().getId(), statusType
                , lineId, startTime, endTime, pageIndex);
    }

    private void loadProductLines() {
        if (productLines.size() == 0) {
            presenter.loadProductLines(AppContext.getInstance().getCompany().getCompanyId());
        }
    }

    private void showLinePicker() {
        DialogUtils.showOptionsPicker(activity, lineNames, (position, result) -> {
            tvLineName.setText(result);

            // position 0 is the "all lines" entry
            if (position == 0) {
                lineId = "";
            } else {
                // The offset skips the first entry, e.g. position 3 selects productLines.get(2).
                lineId = productLines.get(position - 1).getConfigId();
            }

            presenter.setLoading(false);
            pageIndex = 1;
            loadReports();
        });
    }

    @Subscribe
    public void aREvent(EventBean eventBean) {
        // Only this event code triggers a reload of page 1; other events are ignored.
        if (eventBean.getEvent() == 4136) {
            pageIndex = 1;
            presenter.setLoading(true);
            loadReports();
        }
    }

    @Override
    public void loadData() {
        // Registration is what lets aREvent receive events.
        EventBusUtils.register(this);

        // Default range runs from 30 days ago to today.
        startTime = DateUtils.toDateOnly(DateUtils.getDaysAgo(30));
        endTime = DateUtils.getToday();
        tvTimeStart.setText(startTime);
        tvTimeEnd.setText(endTime);

        // The adapter is built over the same reports list that showAdvanceReports clears and
        // fills, so notifying it is enough to redraw; a tap opens AdvanceReport2Activity in detail
        // mode with that row's id.
        rcvList.setAdapter(adapter = new CompanyAdvanceReportListAdapter(activity, reports));
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(activity, AdvanceReport2Activity.class);
            intent.putExtra("id", reports.get(position).getId());
            intent.putExtra("isSeeDetail", true);
            startActivity(intent);
        });

        // Both requests go out together; the line list is only needed once the picker is opened.
        loadReports();
        loadProductLines();
    }

    @Override
    public void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;

                presenter.setLoading(true);
                loadReports();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                presenter.setLoading(true);
                loadReports();
            }
        });

        // Wraps rcvList so it can switch between the data view and the empty state used in
        // showMessage(int).
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rcvList);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(Color.WHITE);

        // Load-more stays off until showAdvanceReports sees a full page.
        refreshlayout.setEnableLoadMore(false);

        rg_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each status change restarts from page 1 with the new statusType.
                switch (checkedId) {
                    case R.id.rb_status_1:
                        pageIndex = 1;
                        statusType = 0;
                        loadReports();
                        break;

                    case R.id.rb_status_2:
                        pageIndex = 1;
                        statusType = 1;
                        loadReports();
                        break;

                    case R.id.rb_status_3:
                        pageIndex = 1;
                        statusType = 2;
                        loadReports();
                        break;
                }
            }
        });
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(activity);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showReports(List<GetReportList.Report> reports) {

    }

    @Override
    public void showAdvanceReports(List<GetAdvanceReportList.AdvanceReport> reports) {
        loadingLayout.onShowData();

        // a full page of 20 means more may follow
        refreshlayout.setEnableLoadMore(reports.size() == 20);

        // Page 1 replaces the rows; a later page appends, e.g. a second full page grows the list
        // from 20 to 40.
        if (pageIndex == 1) {
            this.reports.clear();
        }

        this.reports.addAll(reports);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAlertTypes(List<GetAlertType.AlertType> alertTypes) {

    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> productLineList) {
        // Both lists are rebuilt together so picker positions keep matching productLines.
        productLines.clear();
        productLines.addAll(productLineList);

        lineNames.clear();
        lineNames.add("全部分线");
        for (GetProductLineList.ProductLineData productLine : productLines) {
            lineNames.add(productLine.getConfigName());
        }
    }

    @Override
    public void hideLoading() {
        // Page 1 can only come from a reset or refresh, so the refresh animation is ended;
        // otherwise the load-more one.
        if (pageIndex == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(int requestCode) {
        // On page 1 this code shows the empty state; on a later page load-more is turned off, e.g.
        // pageIndex 3 falls back to 2.
        if (requestCode == 69651) {
            if (pageIndex == 1) {
                loadingLayout.onEmpty("暂无申报信息");
            } else {
                // step back to the last page that had data
                pageIndex--;
                refreshlayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_advance_report_company;
    }
}
