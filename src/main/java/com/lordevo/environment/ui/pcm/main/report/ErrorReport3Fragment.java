/*
 * Shows the company's fault declaration reports as a paged list and lets the user filter it by
 * declare status, maintenance feedback, date range, alert duration, line and a per-tab alert type.
 * Every picker or tab change writes its own filter field, sets pageNo back to 1 and calls
 * requestReportList or refreshReports, which send all current filter fields to the presenter. The
 * presenter answers through showReports, showAlertTypes, showProductLines, showMessage and
 * hideLoading. pageNo is shared by all of them: it decides whether results replace or extend the
 * list and which refresh spinner to stop. Picker name lists put an "all" entry at index 0, so
 * picker index i maps to value list entry i - 1.
 */
package com.lordevo.environment.ui.pcm.main.report;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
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
import com.lordevo.environment.adapter.CompanyReportListAdapter;
import com.lordevo.environment.bean.GetAdvanceReportList;
import com.lordevo.environment.bean.GetAlertType;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.GetReportList;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.pcm.company.report_detail.PostReport2Activity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.listener.OnItemClickListener;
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

/**
 * 故障申报
 */
public class ErrorReport3Fragment extends BaseFragment<ReportContract.View, ReportPresenter> implements ReportContract.View {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_yw_type)
    TextView tv_yw_type;
    @BindView(R.id.tv_time_duration)
    TextView tv_time_duration;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.ll_line_name)
    LinearLayout ll_line_name;
    @BindView(R.id.rb_status_1)
    RadioButton rb_status_1;
    @BindView(R.id.rb_status_2)
    RadioButton rb_status_2;
    @BindView(R.id.rb_status_3)
    RadioButton rb_status_3;
    @BindView(R.id.rg_status)
    RadioGroup rg_status;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_alert_type)
    TextView tv_alert_type;
    @BindView(R.id.view_line_name)
    View view_line_name;
    /**
     * Filled only by showProductLines; entry i here matches entry i + 1 of lineNames.
     */
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    List<GetReportList.Report> reports = new ArrayList<>();
    /**
     * Index 0 is the "all lines" label, followed by the config names in productLines order.
     */
    List<String> lineNames = new ArrayList<>();
    List<String> ywTypeNames = new ArrayList<>();
    /**
     * -1 means no filter; otherwise it is the feedback picker index minus one, so the second and
     * third entries send 0 and 1.
     */
    int ywTypeFilter = -1;
    /**
     * -1 means no filter; the second and third picker entries send 0 and 1, and the fourth sends
     * 4.
     */
    int declareStatusFilter = -1;
    /**
     * lineConfigId is the value sent with each request. pendingLineConfigId remembers the user's
     * line choice, so tabs 1 and 2 can restore it after tab 3 has cleared lineConfigId. An empty
     * string means all lines.
     */
    String lineConfigId = "";
    String pendingLineConfigId = "";
    /**
     * Date-only strings sent with the request; loadData defaults them to 30 days ago and today.
     */
    String startDate = "";
    String endDate = "";
    /**
     * 1-based page requested next; onLoadMore increments it, and showMessage(int) rolls it back
     * when a further page has nothing.
     */
    int pageNo = 1;
    //告警时间条件
    int minDurationHours = -1;
    int maxDurationHours = -1;
    DefaultLoadingLayout loadingLayout;
    CompanyReportListAdapter adapter;
    /**
     * Remembered picker positions, so each dialog reopens on the last choice.
     */
    private int ywTypeIndex = 0;
    private int declareStatusIndex = 0;
    private int lineIndex = 0;
    //1:异常告警，2：设施告警，3：设备告警
    int alertTab = 1;
    /**
     * Three value/name pairs, one per tab, rebuilt by showAlertTypes; each names list has the
     * extra leading "all" label.
     */
    List<GetAlertType.AlertTypeValue> alertTypeValues = new ArrayList<>();
    List<GetAlertType.AlertTypeValue> facilityAlertTypeValues = new ArrayList<>();
    List<GetAlertType.AlertTypeValue> equipmentAlertTypeValues = new ArrayList<>();
    List<String> alertTypeNames = new ArrayList<>();
    List<String> facilityAlertTypeNames = new ArrayList<>();
    List<String> equipmentAlertTypeNames = new ArrayList<>();
    int alertTypeIndex = 0;
    int facilityAlertTypeIndex = 0;
    int equipmentAlertTypeIndex = 0;

    //一级页签 alertTab 对应的二级页签筛选条件
    int alertTypeFilter = -1;
    String alertTypeName = "全部告警类型";
    int facilityAlertTypeFilter = -1;
    String facilityAlertTypeName = "全部告警类型";
    int equipmentAlertTypeFilter = -1;
    String equipmentAlertTypeName = "全部告警类型";
    //当前选中的类型
    int currentAlertTypeFilter = -1;
    /**
     * Filled lazily the first time the declare status picker opens.
     */
    List<String> declareStatusNames = new ArrayList<>();

    /**
     * Requests lines only while none are held; an empty server answer leaves the list empty, so
     * the next refresh asks again.
     */
    private void loadProductLines() {
        if (productLines.size() == 0) {
            presenter.loadProductLines(AppContext.getInstance().getTokenInfo().getCompanyId());
        }
    }

    /**
     * Index 0 clears the line filter; any other index reads productLines at index - 1. For
     * example, choosing the third entry (index 2) uses productLines.get(1)'s config id. Both the
     * pending and the active id are set, then the list reloads from page 1.
     */
    private void showLinePicker() {
        DialogUtils.showStringPicker(activity, "选择分线", lineNames, lineIndex, (index, s) -> {
            lineIndex = index;
            tvLineName.setText(s);
            if (index == 0) {
                pendingLineConfigId = "";
            } else {
                pendingLineConfigId = productLines.get(index - 1).getConfigId();
            }
            lineConfigId = pendingLineConfigId;
            pageNo = 1;
            presenter.setLoading(false);
            refreshReports();
        });
    }

    /**
     * Uses the token's id, whereas the report and line requests use the company id.
     */
    private void loadAlertTypes() {
        presenter.loadAlertTypes(AppContext.getInstance().getTokenInfo().getId());
    }

    /**
     * Entry point for a full reload: it asks again for alert types while either of the two checked
     * lists is still empty, always requests reports, and loads lines if they are missing.
     */
    private void refreshReports() {
        if (facilityAlertTypeValues.size() == 0 || alertTypeValues.size() == 0) {
            loadAlertTypes();
        }
        requestReportList();
        loadProductLines();
    }

    /**
     * Sends every current filter by position; unset filters go out as -1 or "" as the fields hold
     * them, so the argument order must match the presenter's signature.
     */
    private void requestReportList() {
        presenter.loadReports(AppContext.getInstance().getTokenInfo().getCompanyId(),
                declareStatusFilter, ywTypeFilter, lineConfigId, startDate, endDate, pageNo, minDurationHours, maxDurationHours, alertTab, currentAlertTypeFilter);
    }

    /**
     * Load-more stays enabled only when a full page of 20 arrived. For example, a page 2 answer of
     * 7 items is appended after page 1 and disables load-more. On page 1 the old rows are cleared
     * first; the adapter shares this reports list, so notifying it is enough.
     */
    @Override
    public void showReports(List<GetReportList.Report> reports1) {
        loadingLayout.onShowData();
        refreshlayout.setEnableLoadMore(reports1.size() == 20);
        if (pageNo == 1) {
            reports.clear();
        }
        reports.addAll(reports1);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_error_report_company3;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_company_err_report_top;
    }

    /**
     * One handler for all filter rows; each branch opens a picker and reloads from page 1 on
     * selection.
     */
    @OnClick({R.id.ll_sc_type, R.id.ll_time, R.id.ll_line_name, R.id.ll_yw_type, R.id.ll_time_duration, R.id.ll_alert_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sc_type:
                if (declareStatusNames.size() == 0) {
                    declareStatusNames.add("全部申报状态");
                    declareStatusNames.add("未申报");
                    declareStatusNames.add("已申报");
                    declareStatusNames.add("已提前申报");
                }
                DialogUtils.showStringPicker(activity, "选择申报状态", declareStatusNames, declareStatusIndex, (index, s) -> {
                    declareStatusIndex = index;
                    // Maps picker index to filter: 0 to -1, 1 to 0, 2 to 1, and 3 to 4.
                    if (index == 3) {
                        declareStatusFilter = 4;
                    } else {
                        declareStatusFilter = index - 1;
                    }
                    tvType.setText(s);
                    pageNo = 1;
                    refreshReports();
                });
                break;
            case R.id.ll_time_duration:
                DialogUtils.showNumberPicker(activity, minDurationHours, maxDurationHours, (min, max) -> {
                    minDurationHours = min;
                    maxDurationHours = max;
                    // Both bounds at -1 shows the "all durations" label. When one bound is set, it
                    // is copied to the other. For example, min 5 and max -1 shows "5小时" and sends
                    // 5 to 5.
                    if (minDurationHours == maxDurationHours && minDurationHours == -1) {
                        tv_time_duration.setText("全部告警时长");
                    } else {
                        if (maxDurationHours == -1) {
                            tv_time_duration.setText(minDurationHours + "小时");
                            maxDurationHours = minDurationHours;
                        } else if (minDurationHours == -1) {
                            tv_time_duration.setText(maxDurationHours + "小时");
                            minDurationHours = maxDurationHours;
                        } else {
                            tv_time_duration.setText(minDurationHours + " - " + maxDurationHours + "小时");
                        }
                    }
                    // Unlike most pickers, this calls requestReportList directly, so it does not
                    // trigger alert type or line loading.
                    pageNo = 1;
                    presenter.setLoading(false);
                    requestReportList();
                });
                break;
            case R.id.ll_yw_type:
                if (ywTypeNames.size() == 0) {
                    ywTypeNames.add("全部运维反馈");
                    ywTypeNames.add("未反馈");
                    ywTypeNames.add("已反馈");
                }
                DialogUtils.showStringPicker(activity, "选择运维反馈", ywTypeNames, ywTypeIndex, (index, s) -> {
                    ywTypeIndex = index;
                    ywTypeFilter = index - 1;
                    tv_yw_type.setText(s);
                    pageNo = 1;
                    refreshReports();
                });
                break;
            case R.id.ll_time:
                DialogUtils.showDateRangePicker(activity, startDate, endDate, "", new DialogUtils.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date start, Date end) {
                        // Each Date is formatted and then passed through toDateOnly, giving the
                        // same form loadData uses for its defaults.
                        startDate = DateUtils.formatDate(start);
                        startDate = DateUtils.toDateOnly(startDate);
                        tvTimeStart.setText(startDate);
                        endDate = DateUtils.formatDate(end);
                        endDate = DateUtils.toDateOnly(endDate);
                        tvTimeEnd.setText(endDate);
                        presenter.setLoading(false);
                        pageNo = 1;
                        refreshReports();
                    }

                    // Cancelling keeps the previous range and does not reload.
                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.ll_line_name:
                // With no lines yet, refreshReports both fetches them and reloads the list; the
                // user must tap again once showProductLines has filled lineNames.
                if (productLines.size() == 0) {
                    ToastUtils.showToast("正在获取监管线列表");
                    LoadingUtils.show(activity, "");
                    refreshReports();
                } else {
                    showLinePicker();
                }
                break;
            case R.id.ll_alert_type:
                // The picker comes from the list of the active tab; while that list is empty, the
                // handler fetches alert types and returns, so a second tap is needed.
                if (alertTab == 1) {
                    if (alertTypeValues.size() == 0) {
                        ToastUtils.showToast("正在获取异常告警类型");
                        LoadingUtils.show(activity, "");
                        loadAlertTypes();
                        return;
                    }
                    DialogUtils.showStringPicker(activity, "选择告警类型", alertTypeNames, alertTypeIndex, new DialogUtils.OptionSelectListener() {
                        @Override
                        public void onItemSelected(int index, String item) {
                            alertTypeIndex = index;
                            tv_alert_type.setText(item);
                            // Index 0 means all types (-1). Otherwise the entry at index - 1
                            // supplies name and type; for example, index 1 is the locally added
                            // start/stop entry, giving filter 2.
                            if (alertTypeIndex == 0) {
                                alertTypeFilter = -1;
                                alertTypeName = "全部告警类型";
                            } else {
                                alertTypeName = alertTypeValues.get(index - 1).getName();
                                alertTypeFilter = alertTypeValues.get(index - 1).getType();
                            }
                            // Only currentAlertTypeFilter is sent, so the per-tab value must be
                            // copied into it before requesting.
                            currentAlertTypeFilter = alertTypeFilter;
                            pageNo = 1;
                            presenter.setLoading(false);
                            requestReportList();
                        }
                    });
                } else if (alertTab == 2) {
                    if (facilityAlertTypeValues.size() == 0) {
                        ToastUtils.showToast("正在获取设施告警类型");
                        LoadingUtils.show(activity, "");
                        loadAlertTypes();
                        return;
                    }
                    // Same index mapping as tab 1, applied to the facility lists.
                    DialogUtils.showStringPicker(activity, "选择告警类型", facilityAlertTypeNames, facilityAlertTypeIndex, new DialogUtils.OptionSelectListener() {
                        @Override
                        public void onItemSelected(int index, String item) {
                            facilityAlertTypeIndex = index;
                            tv_alert_type.setText(item);
                            if (facilityAlertTypeIndex == 0) {
                                facilityAlertTypeFilter = -1;
                                facilityAlertTypeName = "全部告警类型";
                            } else {
                                facilityAlertTypeName = facilityAlertTypeValues.get(index - 1).getName();
                                facilityAlertTypeFilter = facilityAlertTypeValues.get(index - 1).getType();
                            }
                            currentAlertTypeFilter = facilityAlertTypeFilter;
                            pageNo = 1;
                            presenter.setLoading(false);
                            requestReportList();
                        }
                    });
                } else {
                    if (equipmentAlertTypeValues.size() == 0) {
                        ToastUtils.showToast("正在获取设施告警类型");
                        LoadingUtils.show(activity, "");
                        loadAlertTypes();
                        return;
                    }
                    // Same index mapping as tab 1, applied to the equipment lists.
                    DialogUtils.showStringPicker(activity, "选择告警类型", equipmentAlertTypeNames, equipmentAlertTypeIndex, new DialogUtils.OptionSelectListener() {
                        @Override
                        public void onItemSelected(int index, String item) {
                            equipmentAlertTypeIndex = index;
                            tv_alert_type.setText(item);
                            if (equipmentAlertTypeIndex == 0) {
                                equipmentAlertTypeFilter = -1;
                                equipmentAlertTypeName = "全部告警类型";
                            } else {
                                equipmentAlertTypeName = equipmentAlertTypeValues.get(index - 1).getName();
                                equipmentAlertTypeFilter = equipmentAlertTypeValues.get(index - 1).getType();
                            }
                            currentAlertTypeFilter = equipmentAlertTypeFilter;
                            pageNo = 1;
                            presenter.setLoading(false);
                            requestReportList();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Registered in loadData. Event 4121 reloads from page 1 with the same filters.
     */
    @Subscribe
    public void rEvent(EventBean eventBean) {
        if (eventBean.getEvent() == 4121) {
            pageNo = 1;
            presenter.setLoading(true);
            refreshReports();
        }
    }

    /**
     * Runs the first load: it sets a default range of the last 30 days, binds the adapter to the
     * shared reports list and then calls refreshReports. The item click passes the tapped report's
     * fields and the current tab to the detail screen; isAdvanceReport is true for declare status
     * 4, the same value the fourth status picker entry filters on.
     */
    @Override
    public void loadData() {
        EventBusUtils.register(this);
        startDate = DateUtils.toDateOnly(DateUtils.getDaysAgo(30));
        endDate = DateUtils.getToday();
        tvTimeStart.setText(startDate);
        tvTimeEnd.setText(endDate);
        rcvList.setAdapter(adapter = new CompanyReportListAdapter(activity, reports));
        adapter.setOnItemClickListener((OnItemClickListener) (itemView, position) -> {
            Intent intent = new Intent(activity, PostReport2Activity.class);
            intent.putExtra("id", reports.get(position).getId());
            intent.putExtra("lineName", reports.get(position).getLineName());
            intent.putExtra("endDate", reports.get(position).getEndDate());
            intent.putExtra("type", reports.get(position).getType());
            intent.putExtra("declareStatus", reports.get(position).getDeclareStatus());
            intent.putExtra("isAdvanceReport", reports.get(position).getDeclareStatus() == 4);
            intent.putExtra("topAlertType", alertTab);
            startActivity(intent);
        });
        refreshReports();
    }

    /**
     * Pull-to-refresh restarts at page 1; load-more increments pageNo before reloading, and
     * showMessage(int) undoes that when the further page has nothing.
     */
    @Override
    public void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                presenter.setLoading(true);
                refreshReports();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                presenter.setLoading(true);
                refreshReports();
            }
        });
        // Wraps the list in a loading layout that shows the empty state used by showMessage(int)
        // and that showReports switches back to data.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rcvList);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(-1);
        // Tabs 1 and 2 restore the remembered line filter and show the line row. Tab 3 sends no
        // line filter and hides the row. Each tab loads its own saved alert type filter and label
        // before requesting page 1.
        rg_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_status_1:
                        lineConfigId = pendingLineConfigId;
                        alertTab = 1;
                        currentAlertTypeFilter = alertTypeFilter;
                        tv_alert_type.setText(alertTypeName);
                        ll_line_name.setVisibility(View.VISIBLE);
                        view_line_name.setVisibility(View.VISIBLE);
                        LoadingUtils.show(activity, "");
                        pageNo = 1;
                        requestReportList();
                        break;
                    case R.id.rb_status_2:
                        lineConfigId = pendingLineConfigId;
                        alertTab = 2;
                        currentAlertTypeFilter = facilityAlertTypeFilter;
                        tv_alert_type.setText(facilityAlertTypeName);
                        ll_line_name.setVisibility(View.VISIBLE);
                        view_line_name.setVisibility(View.VISIBLE);
                        LoadingUtils.show(activity, "");
                        pageNo = 1;
                        requestReportList();
                        break;
                    case R.id.rb_status_3:
                        lineConfigId = "";
                        alertTab = 3;
                        currentAlertTypeFilter = equipmentAlertTypeFilter;
                        tv_alert_type.setText(equipmentAlertTypeName);
                        ll_line_name.setVisibility(View.GONE);
                        view_line_name.setVisibility(View.GONE);
                        LoadingUtils.show(activity, "");
                        pageNo = 1;
                        requestReportList();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * pageNo tells whether the finished request was a refresh (page 1) or a load-more, so the
     * matching spinner is stopped.
     */
    @Override
    public void hideLoading() {
        if (pageNo == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    /**
     * Rebuilds all six lists from scratch, so repeated answers do not duplicate entries. The
     * abnormal list always gets one local start/stop entry with type 2 rather than server data.
     * Category 2 goes to facility, category 3 to equipment, and other categories are ignored.
     * Names follow the "all" label in value order, keeping the index - 1 mapping valid.
     */
    @Override
    public void showAlertTypes(List<GetAlertType.AlertType> alertTypes) {
        alertTypeValues.clear();
        facilityAlertTypeValues.clear();
        equipmentAlertTypeValues.clear();
        alertTypeNames.clear();
        facilityAlertTypeNames.clear();
        equipmentAlertTypeNames.clear();
        alertTypeNames.add("全部告警类型");
        facilityAlertTypeNames.add("全部告警类型");
        equipmentAlertTypeNames.add("全部告警类型");
        GetAlertType.AlertTypeValue alertTypeValue = new GetAlertType.AlertTypeValue();
        alertTypeValue.setName("启停告警");
        alertTypeValue.setType(2);
        alertTypeValues.add(alertTypeValue);
        alertTypeNames.add("启停告警");
        for (GetAlertType.AlertType alertType : alertTypes) {
            //设施告警类型
            if (alertType.getCategory() == 2) {
                facilityAlertTypeValues.addAll(alertType.getWarnTypes());
            }
            //设备告警类型
            if (alertType.getCategory() == 3) {
                equipmentAlertTypeValues.addAll(alertType.getWarnTypes());
            }
        }
        for (GetAlertType.AlertTypeValue item : facilityAlertTypeValues) {
            facilityAlertTypeNames.add(item.getName());
        }
        for (GetAlertType.AlertTypeValue item : equipmentAlertTypeValues) {
            equipmentAlertTypeNames.add(item.getName());
        }
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(activity);
    }

    /**
     * Copies the answer and rebuilds lineNames with the "all" label first, keeping
     * showLinePicker's index - 1 mapping aligned.
     */
    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> productLines) {
        this.productLines.clear();
        this.productLines.addAll(productLines);
        lineNames.clear();
        lineNames.add("全部分线");
        for (GetProductLineList.ProductLineData productLine : this.productLines) {
            lineNames.add(productLine.getConfigName());
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showAdvanceReports(List<GetAdvanceReportList.AdvanceReport> reports) {

    }


    /**
     * Code 69650 on page 1 shows the empty view. On a later page it undoes the increment from
     * onLoadMore and stops further load-more; for example, a failed page 3 sets pageNo back to 2.
     * Other codes are ignored.
     */
    @Override
    public void showMessage(int code) {
        if (code == 69650) {
            if (pageNo == 1) {
                loadingLayout.onEmpty("暂无申报信息");
            } else {
                pageNo--;
                refreshlayout.setEnableLoadMore(false);
            }
        }
    }
}
