/*
 * Shows a company's history alerts in two lists: one list for three category tabs with date range,
 * line, alert type and duration filters, and a second list for tab 4 with its own date range and
 * page counter. Filter pickers, event-bus events and the pull-to-refresh control reset the
 * matching page counter and then call reloadAlerts or loadYsAlerts. The presenter answers through
 * the AlertContract.View callbacks, which replace a list on page 1 and append on later pages.
 * Alert types are fetched once and split into three per-category picker lists. Clicking a row
 * opens the detail screen and may request a mark-read, whose result comes back in onAlertRead.
 */
package com.lordevo.environment.ui.pcm.main.alert.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.CompanyAlertListAdapter;
import com.lordevo.environment.adapter.CompanyYSAlertListAdapter;
import com.lordevo.environment.adapter.SelectIdAndName;
import com.lordevo.environment.bean.AlertComanyList;
import com.lordevo.environment.bean.AlertMessageList;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.CompanySelection;
import com.lordevo.environment.bean.GetAlertType;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.OperateUnit;
import com.lordevo.environment.ui.pcm.company.alert_detail.AlertDetailActivity;
import com.lordevo.environment.ui.pcm.company.select_line.SelectLineActivity;
import com.lordevo.environment.ui.pcm.main.alert.AlertContract;
import com.lordevo.environment.ui.pcm.main.alert.AlertPresenter;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseMvpFragment;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment and presenter view in one; the fields declared near the bottom are shared by the click
 * handlers, the tab listener and the presenter callbacks just as much as the ones at the top.
 */
@Deprecated
public class CompanyHistoryAlertFragment extends BaseMvpFragment<AlertContract.View, AlertPresenter> implements AlertContract.View {
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.rcv_list_ys)
    RecyclerView rcvListYS;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Created in initView over rl_list; callbacks switch it between the data state and an empty
     * message.
     */
    DefaultLoadingLayout loadingLayout;
    /**
     * Built in loadData over alertList, so item positions it reports are indexes into alertList.
     */
    CompanyAlertListAdapter adapter;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    List<String> lineNames = new ArrayList<>();
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.rl_list)
    RelativeLayout rl_list;
    /**
     * Filled from the "companyId" argument in loadData and passed to SelectLineActivity so the
     * line list belongs to this company.
     */
    String companyId = "";
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    String lineId = "";
    /**
     * One-based page for tabs 1 to 3: 1 means the next result replaces alertList, a higher value
     * means it is appended. onLoadMore raises it before the request and showEmpty lowers it again
     * when that page comes back empty.
     */
    int pageNo = 1;
    /**
     * Changed in place with clear and addAll, each change followed by an adapter notify call.
     */
    List<AlertMessageList.AlertMessage> alertList = new ArrayList<>();
    /**
     * Keyed by the row position at click time and holding the alert object clicked; onAlertRead
     * removes the entry. A second click on the same position before the answer replaces the stored
     * alert.
     */
    private final Map<Integer, AlertMessageList.AlertMessage> pendingReads = new HashMap<>();
    /**
     * Set from the "isFromEPB" argument; when true, rows are never marked read and the tab 4
     * button is hidden.
     */
    boolean fromEpb = false;

    /**
     * Date range for tabs 1 to 3, set in loadData, by the range picker, or reset to today by event
     * 4169; tab 4 keeps its own ysStartDate and ysEndDate.
     */
    String startDate = "";
    String endDate = "";
    private int lineIndex = 0;

    /**
     * 组件事件
     *
     * @param bean
     */
    @Subscribe
    public void hEvent(EventBean bean) {
        // pageNo is not reset here, so the reload runs with whatever page the list last reached.
        if (bean.getEvent() == 4113) {//刷新数据
            reloadAlerts();
        }
        // Resets the date filter to today and puts the fragment back on tab 1 with page 1.
        if (bean.getEvent() == 4169) {
            presenter.setLoading(true);
            startDate = DateUtils.getToday();//默认今天
            endDate = DateUtils.getToday();//默认今天
            tvTimeStart.setText(startDate);
            tvTimeEnd.setText(endDate);
            pageNo = 1;
            // check() only calls the listener when the selection changes, and the listener reloads
            // with the dates set above. The direct reload covers the case where tab 1 was already checked.
            if (rg_status.getCheckedRadioButtonId() == R.id.rb_status_1) {
                statusTab = 1;
                reloadAlerts();
            } else {
                rg_status.check(R.id.rb_status_1);
            }
        }
        // Answer from SelectLineActivity, which was started with evenCode 4180; the cast assumes
        // the posted object is a SelectIdAndName.
        if (bean.getEvent() == 4180) {//选择分线
            SelectIdAndName obj = (SelectIdAndName) bean.getObj();
            lineId = obj.getId();
            tvLineName.setText(obj.getName());
            pageNo = 1;
            reloadAlerts();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_alert_history_list;
    }

    private void reloadAlerts() {
    }

    @Override
    public void showCompanyAlerts(int totalNum, List<AlertMessageList.AlertMessage> list) {
    }

    @Override
    public void showCompanyAlertsByDate(int result, List<AlertMessageList.AlertMessage> data) {
        loadingLayout.onShowData();
        //不足30条时视为没有更多数据
        if (data.size() < 30) {
            refreshlayout.setEnableLoadMore(false);
        } else {
            refreshlayout.setEnableLoadMore(true);
        }
        // Page 1 replaces the list, so a refresh or filter change does not add the new rows under
        // the old ones.
        if (pageNo == 1) {
            alertList.clear();
        }
        alertList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // The current tab's page counter at 1 means the request came from a refresh or a filter
        // change, and any other value means it came from loading a further page, so this picks
        // which of the two to finish.
        if ((currentStatus == 4 ? ysPageNo : pageNo) == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onAlertRead(boolean isRead, int position) {
        // The row changes only when the mark-read call succeeded and the row is not already read,
        // so 4103 is posted at most once per row. The alert is the one captured at click time,
        // so a reload of alertList in between does not move the mark to another row.
        AlertMessageList.AlertMessage alert = pendingReads.remove(position);
        if (isRead&&alert!=null&&alert.getIsRead()!=1) {
            alert.setIsRead(1);
            // If a page-1 reload dropped the clicked alert from alertList, the index is -1: the
            // object is still set to read and 4103 is still posted, but no row is redrawn.
            int index = alertList.indexOf(alert);
            if (index >= 0) {
                adapter.notifyItemChanged(index);
            }
            EventBusUtils.post(4103);
        }
    }

    @Override
    protected AlertPresenter createPresenter() {
        return new AlertPresenter(activity);
    }

    /**
     * The four argument keys must match the ones read in loadData. An empty or null start date
     * makes loadData use the last 7 days, and the end date argument is used only when the start
     * date is non-empty.
     */
    public static Fragment newInstance(String companyId, String mStartDate, String mEndDate, boolean isFromEPB) {
        Fragment fragment = new CompanyHistoryAlertFragment();
        Bundle args = new Bundle();
        args.putString("companyId", companyId);
        args.putString("mStartDate", mStartDate);
        args.putString("mEndDate", mEndDate);
        args.putBoolean("isFromEPB", isFromEPB);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Duration bounds in hours, -1 meaning no bound; after a selection they are either both -1 or
     * both set, because a single given bound is copied to the other.
     */
    int durationStart = -1;
    int durationEnd = -1;

    @OnClick({R.id.ll_time, R.id.ll_line_name, R.id.ll_alert_type, R.id.ll_time_duration, R.id.ll_ys_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                DialogUtils.showDateRangePicker(activity, startDate, endDate, "", new DialogUtils.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date start, Date end) {
                        String startDateF = DateUtils.formatDate(start);
                        startDate = DateUtils.toDateOnly(startDateF);
                        tvTimeStart.setText(startDate);
                        String endDateF = DateUtils.formatDate(end);
                        endDate = DateUtils.toDateOnly(endDateF);
                        tvTimeEnd.setText(endDate);
                        pageNo = 1;
                        reloadAlerts();
                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;
            case R.id.ll_line_name:
                // The chosen line does not come back as an activity result; SelectLineActivity
                // posts event 4180, which hEvent handles.
                Intent intent = new Intent(activity, SelectLineActivity.class);
                intent.putExtra("id", lineId);
                intent.putExtra("companyId", companyId);
                intent.putExtra("evenCode", 4180);
                startActivity(intent);
                break;
            case R.id.ll_alert_type:
                // statusTab picks which of the three type lists to show. While that list is still
                // empty, the types are requested and a loading dialog is shown, but the picker is
                // not opened afterwards: showAlertTypes only fills the lists, so the user has to
                // tap again.
                if (statusTab == 1) {
                    if (typeNames1.size() == 0) {
                        ToastUtils.showToast("正在获取异常告警类型");
                        LoadingUtils.show(activity, "");
                        loadAlertTypes();
                    } else {
                        DialogUtils.showStringPicker(activity, "选择告警类型", typeNames1, typeIndex1, new DialogUtils.OptionSelectListener() {
                            @Override
                            public void onItemSelected(int pos, String value) {
                                typeIndex1 = pos;
                                tv_alert_type.setText(value);
                                // Position 0 is the "全部告警类型" entry that showAlertTypes puts first,
                                // so real types are offset by one: pos 3 reads warnTypes1.get(2).
                                if (pos == 0) {
                                    typeId1 = -1;
                                    typeName1 = "全部告警类型";
                                } else {
                                    typeName1 = warnTypes1.get(pos - 1).getName();
                                    typeId1 = warnTypes1.get(pos - 1).getType();
                                }
                                // selectedTypeId is the one type filter shared by tabs 1 to 3;
                                // each tab keeps its own typeIdN, and switching tabs copies that
                                // value back into selectedTypeId.
                                selectedTypeId = typeId1;
                                pageNo = 1;
                                reloadAlerts();
                            }
                        });
                    }
                } else if (statusTab == 2) {
                    if (typeNames2.size() == 0) {
                        ToastUtils.showToast("正在获取设施告警类型");
                        LoadingUtils.show(activity, "");
                        loadAlertTypes();
                    } else {
                        DialogUtils.showStringPicker(activity, "选择告警类型", typeNames2, typeIndex2, new DialogUtils.OptionSelectListener() {
                            @Override
                            public void onItemSelected(int pos, String value) {
                                typeIndex2 = pos;
                                tv_alert_type.setText(value);
                                if (pos == 0) {
                                    typeId2 = -1;
                                    typeName2 = "全部告警类型";
                                } else {
                                    typeName2 = warnTypes2.get(pos - 1).getName();
                                    typeId2 = warnTypes2.get(pos - 1).getType();
                                }
                                selectedTypeId = typeId2;
                                pageNo = 1;
                                reloadAlerts();
                            }
                        });
                    }
                } else {
                    // This branch serves statusTab 3 and any value other than 1 or 2.
                    if (typeNames3.size() == 0) {
                        ToastUtils.showToast("正在获取超标告警类型");
                        LoadingUtils.show(activity, "");
                        loadAlertTypes();
                    } else {
                        DialogUtils.showStringPicker(activity, "选择告警类型", typeNames3, typeIndex3, new DialogUtils.OptionSelectListener() {
                            @Override
                            public void onItemSelected(int pos, String value) {
                                typeIndex3 = pos;
                                tv_alert_type.setText(value);
                                if (pos == 0) {
                                    typeId3 = -1;
                                    typeName3 = "全部告警类型";
                                } else {
                                    typeName3 = warnTypes3.get(pos - 1).getName();
                                    typeId3 = warnTypes3.get(pos - 1).getType();
                                }
                                selectedTypeId = typeId3;
                                pageNo = 1;
                                presenter.setLoading(false);
                                reloadAlerts();
                            }
                        });
                    }
                }
                break;
            case R.id.ll_time_duration:
                DialogUtils.showNumberPicker(activity, durationStart, durationEnd, new DialogUtils.NumberSelectListener() {
                    @Override
                    public void onNumberSelected(int start, int end) {
                        durationStart = start;
                        durationEnd = end;
                        // Both bounds at -1 means no duration filter. Example: start 3 and end -1
                        // shows "3小时" and sets end to 3; start 2 and end 5 shows "2 - 5小时".
                        if (durationStart == durationEnd && durationStart == -1) {
                            tv_time_duration.setText("全部告警时长");
                        } else {
                            if (durationEnd == -1) {
                                tv_time_duration.setText(durationStart + "小时");
                                durationEnd = durationStart;
                            } else {
                                if (durationStart == -1) {
                                    tv_time_duration.setText(durationEnd + "小时");
                                    durationStart = durationEnd;
                                } else {
                                    tv_time_duration.setText(durationStart + " - " + durationEnd + "小时");
                                }
                            }
                        }
                        pageNo = 1;
                        presenter.setLoading(false);
                        reloadAlerts();
                    }
                });
                break;
            case R.id.ll_ys_time:
                // Only the tab 4 range and ysPageNo change here; the tabs 1 to 3 dates stay as
                // they were.
                DialogUtils.showDateRangePicker(activity, ysStartDate, ysEndDate, DateUtils.getToday(), new DialogUtils.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date start, Date end) {
                        String sd = DateUtils.formatDate(start);
                        String ed = DateUtils.formatDate(end);
                        ysStartDate = DateUtils.toDateOnly(sd);
                        tvTimeStartYs.setText(ysStartDate);
                        ysEndDate = DateUtils.toDateOnly(ed);
                        tvTimeEndYs.setText(ysEndDate);
                        presenter.setLoading(false);
                        ysPageNo = 1;
                        loadYsAlerts();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void showEmpty(int evenType) {
        if (evenType == 69635) {
            refreshlayout.setEnableLoadMore(false);
            if (pageNo == 1) {
                loadingLayout.onEmpty("暂无历史警报");
            } else {
                pageNo--;
            }
        }
        if (evenType == 69704) {//疑似告警
            refreshlayout.setEnableLoadMore(false);
            if (ysPageNo == 1) {
                loadingLayout.onEmpty("暂无疑似警报");
            } else {
                ysPageNo = ysPageNo - 1;
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onAllAlertsRead(boolean isSuccess) {

    }

    @Override
    public void showAlertCompaniesByDate(List<AlertComanyList.AlertComany> data) {

    }

    @Override
    public void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvListYS.setLayoutManager(new LinearLayoutManager(context));
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.setLoading(true);
                if (currentStatus == 4) {
                    ysPageNo = 1;
                    loadYsAlerts();
                } else {
                    pageNo = 1;
                    reloadAlerts();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.setLoading(true);
                if (currentStatus == 4) {
                    ysPageNo++;
                    loadYsAlerts();
                } else {
                    // The counter goes up before the request; showEmpty takes it back if the new
                    // page is empty.
                    pageNo++;
                    reloadAlerts();
                }
            }
        });
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rl_list);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(-1);
        // Tabs 1 to 3 share rcvList, alertList and pageNo but keep separate type filters, so each
        // of these cases restores the label and selectedTypeId from its own typeIdN and typeNameN.
        rg_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_status_1:
                        currentStatus = 1;
                        ll_3_select.setVisibility(View.VISIBLE);
                        ll_ys_time.setVisibility(View.GONE);
                        rcvList.setVisibility(View.VISIBLE);
                        rcvListYS.setVisibility(View.GONE);
                        statusTab = 1;
                        selectedTypeId = typeId1;
                        tv_alert_type.setText(typeName1);
                        pageNo = 1;
                        ll_line_name.setVisibility(View.VISIBLE);
                        view_line_name.setVisibility(View.VISIBLE);
                        reloadAlerts();
                        break;
                    case R.id.rb_status_2:
                        currentStatus = 2;
                        ll_3_select.setVisibility(View.VISIBLE);
                        ll_ys_time.setVisibility(View.GONE);
                        rcvList.setVisibility(View.VISIBLE);
                        rcvListYS.setVisibility(View.GONE);
                        statusTab = 2;
                        selectedTypeId = typeId2;
                        tv_alert_type.setText(typeName2);
                        pageNo = 1;
                        ll_line_name.setVisibility(View.VISIBLE);
                        view_line_name.setVisibility(View.VISIBLE);
                        reloadAlerts();
                        break;
                    // Tab 3 drops the line filter: lineId "" and lineIndex 0 stand for all lines,
                    // and the line picker and its divider are hidden.
                    case R.id.rb_status_3:
                        currentStatus = 3;
                        ll_3_select.setVisibility(View.VISIBLE);
                        ll_ys_time.setVisibility(View.GONE);
                        rcvList.setVisibility(View.VISIBLE);
                        rcvListYS.setVisibility(View.GONE);
                        statusTab = 3;
                        selectedTypeId = typeId3;
                        tv_alert_type.setText(typeName3);
                        LoadingUtils.show(activity, "");
                        pageNo = 1;
                        tvLineName.setText("全部分线");
                        lineId = "";
                        lineIndex = 0;
                        ll_line_name.setVisibility(View.GONE);
                        view_line_name.setVisibility(View.GONE);
                        reloadAlerts();
                        break;
                    // Tab 4 leaves statusTab and pageNo untouched, so returning to an earlier tab
                    // still knows that tab's settings; it hides the three filters and shows the ys
                    // date row and list.
                    case R.id.rb_status_4:
                        currentStatus = 4;
                        ysPageNo = 1;
                        ll_3_select.setVisibility(View.GONE);
                        ll_ys_time.setVisibility(View.VISIBLE);
                        // Clears any empty message the tabs 1 to 3 list left in the shared loading
                        // layout before the tab 4 request.
                        loadingLayout.onShowData();
                        rcvList.setVisibility(View.GONE);
                        rcvListYS.setVisibility(View.VISIBLE);
                        loadYsAlerts();
                        break;
                }
            }
        });
    }

    @BindView(R.id.rg_status)
    RadioGroup rg_status;
    @BindView(R.id.rb_status_1)
    RadioButton rb_status_1;
    @BindView(R.id.rb_status_2)
    RadioButton rb_status_2;
    @BindView(R.id.rb_status_4)
    RadioButton rb_status_4;
    @BindView(R.id.tv_alert_type)
    TextView tv_alert_type;

    CompanyYSAlertListAdapter ysAdapter;
    /**
     * Per-category types filled by showAlertTypes; typeNamesN holds the same names in the same
     * order with an extra "all" entry at index 0, so once loaded typeNamesN.size() is
     * warnTypesN.size() + 1.
     */
    List<GetAlertType.AlertTypeValue> warnTypes1 = new ArrayList<>();
    List<GetAlertType.AlertTypeValue> warnTypes2 = new ArrayList<>();
    List<GetAlertType.AlertTypeValue> warnTypes3 = new ArrayList<>();
    List<String> typeNames1 = new ArrayList<>();
    List<String> typeNames2 = new ArrayList<>();
    List<String> typeNames3 = new ArrayList<>();
    /**
     * Position the type picker opens on for each category, updated whenever the user picks a type.
     */
    int typeIndex1 = 0;
    int typeIndex2 = 0;
    int typeIndex3 = 0;
    int statusTab = 1;//1.异常,2.设施,3.超标
    int typeId1 = -1;//异常告警类型:-1.全部
    String typeName1 = "全部告警类型";
    int typeId2 = -1;//设施告警类型:-1.全部
    String typeName2 = "全部告警类型";
    int typeId3 = -1;//超标告警类型:-1.全部
    String typeName3 = "全部告警类型";
    int selectedTypeId = -1;//默认全部类型
    @BindView(R.id.ll_ys_time)
    LinearLayout ll_ys_time;
    @BindView(R.id.tv_time_start_ys)
    TextView tvTimeStartYs;
    @BindView(R.id.tv_time_end_ys)
    TextView tvTimeEndYs;
    /**
     * Tab 4 date range, always starting at the last 7 days in loadData regardless of the
     * arguments.
     */
    String ysStartDate = "";
    String ysEndDate = "";
    int ysPageNo = 1;
    /**
     * Mirrors the checked tab, 1 to 4; unlike statusTab it can be 4, and refresh, load-more and
     * hideLoading use it to choose between pageNo and ysPageNo.
     */
    int currentStatus = 1;
    List<AlertMessageList.AlertMessage> ysAlertList = new ArrayList<>();
    @BindView(R.id.tv_time_duration)
    TextView tv_time_duration;
    @BindView(R.id.ll_3_select)
    LinearLayout ll_3_select;
    @BindView(R.id.view_line_name)
    View view_line_name;
    @BindView(R.id.ll_line_name)
    LinearLayout ll_line_name;

    @Override
    public void loadData() {
        if (getArguments() != null) {
            companyId = getArguments().getString("companyId");
            fromEpb = getArguments().getBoolean("isFromEPB");
            String startDateF = getArguments().getString("mStartDate");
            String endDateF = getArguments().getString("mEndDate");
            // When a start date is given, the end date is taken as passed, even if it is empty.
            if (!TextUtils.isEmpty(startDateF)) {
                startDate = startDateF;
                endDate = endDateF;
            } else {
                startDate = DateUtils.toDateOnly(DateUtils.getDaysAgo(7));//默认最近7天
                endDate = DateUtils.getToday();//默认今天
            }
            if (fromEpb) {
                rb_status_4.setVisibility(View.GONE);
            }
        } else {
            startDate = DateUtils.toDateOnly(DateUtils.getDaysAgo(7));//默认最近7天
            endDate = DateUtils.getToday();//默认今天
        }
        tvTimeStart.setText(startDate);
        tvTimeEnd.setText(endDate);
        // From here on hEvent receives posted events, so events 4113, 4169 and 4180 can arrive at
        // any later time.
        EventBusUtils.register(this);
        ysStartDate = DateUtils.toDateOnly(DateUtils.getDaysAgo(7));//默认最近7天
        ysEndDate = DateUtils.getToday();//默认今天
        tvTimeStartYs.setText(ysStartDate);
        tvTimeEndYs.setText(ysEndDate);
        adapter = new CompanyAlertListAdapter(activity, alertList, fromEpb);
        rcvList.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, AlertDetailActivity.class);
                intent.putExtra("id", alertList.get(position).getId());
                intent.putExtra("type", alertList.get(position).getType());
                intent.putExtra("lineId", alertList.get(position).getLineId());
                intent.putExtra("topAlertType", statusTab);
                intent.putExtra("isHistory", true);
                intent.putExtra("isFromEPB", fromEpb);
                intent.putExtra("endDate", alertList.get(position).getEndDate());
                startActivity(intent);
                //标记告警为已读
                if (!fromEpb && alertList.get(position).getIsRead() == 0) {
                    pendingReads.put(position, alertList.get(position));
                    presenter.markAlertRead(alertList.get(position).getId(), 2, position);
                }
            }
        });
        ysAdapter = new CompanyYSAlertListAdapter(context, ysAlertList);
        rcvListYS.setAdapter(ysAdapter);
        LoadingUtils.show(activity, "");
        loadInitialData();
    }

    /**
     * 加载产线列表
     */
    private void loadProductLines() {
        presenter.loadProductLines(companyId);
    }

    /**
     * 加载历史疑似告警
     */
    private void loadYsAlerts() {
        // Uses the logged-in token id and the company held by AppContext, not the companyId
        // argument, together with the tab 4 dates and page.
        presenter.loadAlertMessages(AppContext.getInstance().getTokenInfo().getId(), AppContext.getInstance().getCompany().getId(), ysStartDate, ysEndDate, ysPageNo);
    }

    @Override
    public void showAlertMessages(int totalNum, List<AlertMessageList.AlertMessage> list) {
        loadingLayout.onShowData();
        if (ysPageNo == 1) {
            ysAlertList.clear();
        }
        ysAlertList.addAll(list);
        ysAdapter.notifyDataSetChanged();
    }

    /**
     * 加载告警类型
     */
    private void loadAlertTypes() {
        // A single request per user token; its answer carries the types for all three categories.
        presenter.loadAlertTypes(AppContext.getInstance().getTokenInfo().getId());
    }

    /**
     * 赋值告警类型数据
     *
     * @param warnTypes
     */
    @Override
    public void showAlertTypes(List<GetAlertType.AlertType> warnTypes) {
        warnTypes1.clear();
        warnTypes2.clear();
        warnTypes3.clear();
        typeNames1.clear();
        typeNames2.clear();
        typeNames3.clear();
        typeNames1.add("全部告警类型");
        typeNames2.add("全部告警类型");
        typeNames3.add("全部告警类型");
        for (GetAlertType.AlertType alertType : warnTypes) {
            if (alertType.getCategory() == 1) {
                warnTypes1.addAll(alertType.getWarnTypes());
            }
            if (alertType.getCategory() == 2) {
                warnTypes2.addAll(alertType.getWarnTypes());
            }
            if (alertType.getCategory() == 3) {
                warnTypes3.addAll(alertType.getWarnTypes());
            }
        }
        for (GetAlertType.AlertTypeValue alertType : warnTypes1) {
            typeNames1.add(alertType.getName());
        }
        for (GetAlertType.AlertTypeValue alertType : warnTypes2) {
            typeNames2.add(alertType.getName());
        }
        for (GetAlertType.AlertTypeValue alertType : warnTypes3) {
            typeNames3.add(alertType.getName());
        }
    }

    /**
     * 加载初始数据
     */
    private void loadInitialData() {
        loadAlertTypes();
        reloadAlerts();
    }

    /**
     * 赋值产线列表数据
     */
    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> datas) {
        productLines.clear();
        productLines.addAll(datas);
        lineNames.clear();
        lineNames.add("全部分线");
        for (GetProductLineList.ProductLineData product : productLines) {
            lineNames.add(product.getConfigName());
        }
    }

    @Override
    public void showOperateUnits(List<OperateUnit> list) {

    }

    @Override
    public void showAlertCompanies(List<AlertComanyList.AlertComany> list) {

    }

    @Override
    public void showCompanyInfo(CompanyList.Company company) {

    }

    @Override
    public void showCompanySelection(CompanySelection.SelectionData data) {

    }
}
