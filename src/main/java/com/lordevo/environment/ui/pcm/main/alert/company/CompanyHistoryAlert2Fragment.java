/*
 * Shows a company's alert history as two lists: a paged, filtered list for the first three tabs,
 * and a separate paged list with its own date range for the fourth tab. User actions and bus
 * events change the shared filter state (tab, alert type, level, status, line, dates) and reset
 * the matching page counter before calling the presenter. The presenter answers through the view
 * callbacks, which replace the list on page 1 or append to it. hideLoading and showEmpty then end
 * the refresh or load-more gesture, and showEmpty steps a counter back when a later page comes
 * back empty. Clicking an unread item opens its detail screen and asks the presenter to mark it
 * read, with pendingReads holding the item until onAlertRead answers.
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
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.oam.alert_detail.OAMAlertDetailActivity;
import com.lordevo.environment.ui.pcm.company.alert_detail.AlertDetailActivity;
import com.lordevo.environment.ui.pcm.company.select_line.SelectLineActivity;
import com.lordevo.environment.ui.pcm.main.alert.AlertContract;
import com.lordevo.environment.ui.pcm.main.alert.AlertPresenter;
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
 * Implements every AlertContract.View callback, but only the alerts-by-date, alert-messages,
 * product-line, loading, read and empty callbacks do any work; the others are left empty, so their
 * results are dropped in this screen.
 */
public class CompanyHistoryAlert2Fragment extends BaseMvpFragment<AlertContract.View, AlertPresenter> implements AlertContract.View {
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.rl_list)
    RelativeLayout rl_list;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.ll_line_name)
    LinearLayout ll_line_name;
    @BindView(R.id.view_line_name)
    View view_line_name;
    /**
     * Built in initView around rl_list; it switches the list area between the empty message from
     * showEmpty and the data view shown by the two list callbacks.
     */
    DefaultLoadingLayout loadingLayout;
    /**
     * Rebuilt by showProductLines with "全部分线" at index 0, so entry i+1 matches productLines entry
     * i.
     */
    List<String> productLineNames = new ArrayList<>();
    /**
     * Read from the arguments in loadData and sent both to SelectLineActivity and with every
     * filtered history request.
     */
    String companyId = "";
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    /**
     * An empty id means no line filter; tab 3 and the defaults keep it empty, and only the 4180
     * event sets it.
     */
    String selectedLineId = "";//选中产线id
    /**
     * Page counter for tabs 1 to 3; value 1 makes showCompanyAlertsByDate replace the list, higher
     * values append; showEmpty steps it back when a later page is empty.
     */
    int page = 1;
    /**
     * The same list object is handed to alertAdapter, so it is only cleared or appended in place,
     * followed by a notify call.
     */
    List<AlertMessageList.AlertMessage> alertMessages = new ArrayList<>();
    /**
     * Maps the adapter position of a clicked unread alert to that alert object until onAlertRead
     * reports on the same position; the object, not the position, is then used to find the row.
     */
    private final Map<Integer, AlertMessageList.AlertMessage> pendingReads = new HashMap<>();
    CompanyAlertListAdapter alertAdapter;
    boolean isFromEpb = false;
    boolean isFromOam = false;
    @BindView(R.id.rg_level)
    RadioGroup rg_level;
    @BindView(R.id.rb_level1)
    RadioButton rb_level1;
    @BindView(R.id.rb_level2)
    RadioButton rb_level2;
    @BindView(R.id.rg_status)
    RadioGroup rg_status;
    String startDate = "";
    String endDate = "";
    /**
     * Matches the checked tab (1, 2 or 3), is sent as the alert type filter and is passed to the
     * detail screen as topAlertType.
     */
    int alertType = 1;
    /**
     * Date range for tab 4 only, kept apart from startDate/endDate; loadData sets it to seven days
     * ago through today.
     */
    String ysStartDate = "";
    String ysEndDate = "";
    int ysPage = 1;
    /**
     * Mirrors the checked rg_status button (1 to 4); value 4 makes refresh, load-more and
     * hideLoading use ysPage and loadYsAlerts instead of page.
     */
    int tabType = 1;
    @BindView(R.id.rb_status_1)
    RadioButton rb_status_1;
    @BindView(R.id.rb_status_2)
    RadioButton rb_status_2;
    @BindView(R.id.rcv_list_ys)
    RecyclerView rcvListYS;
    @BindView(R.id.rb_status_4)
    RadioButton rb_status_4;
    @BindView(R.id.ll_ys_time)
    LinearLayout ll_ys_time;
    @BindView(R.id.tv_time_start_ys)
    TextView tvTimeStartYs;
    @BindView(R.id.tv_time_end_ys)
    TextView tvTimeEndYs;
    CompanyYSAlertListAdapter ysAdapter;
    List<AlertMessageList.AlertMessage> ysAlerts = new ArrayList<>();
    @BindView(R.id.ll_3_select)
    LinearLayout ll_3_select;
    /**
     * Sent as the status filter; it is simply the index picked in statusOptions, so 0 means all
     * statuses and, for example, the third entry sends 2.
     */
    int statusFilter = 0;
    /**
     * Index preselected in the status picker; reset to 0 whenever it falls outside a rebuilt
     * statusOptions.
     */
    int statusPosition = 0;
    /**
     * Four entries at level 1 and five at level 2, always starting with "全部状态".
     */
    List<String> statusOptions = new ArrayList<>();
    
    /**
     * One handler for the four filter rows; each path resets the page counter of the list it
     * affects before reloading.
     */
    @OnClick({R.id.ll_line_name, R.id.ll_state, R.id.ll_time, R.id.ll_ys_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_line_name:
                // evenCode 4180 is the same code hEvent handles for the line choice, where the
                // event object is read as a SelectIdAndName.
                Intent intent = new Intent(activity,SelectLineActivity.class);
                intent.putExtra("id",selectedLineId);
                intent.putExtra("companyId", companyId);
                intent.putExtra("evenCode", 4180);
                startActivity(intent);
                break;
            case R.id.ll_state:
                // 初始化状态选项
                if (statusOptions.isEmpty()) {
                    statusOptions.add("全部状态");

                    if(alertLevel==2) {
                        statusOptions.add("未申报");
                        statusOptions.add("已申报");
                        statusOptions.add("已反馈");
                        statusOptions.add("已行政处理");
                    }


                    if(alertLevel==1) {
                        statusOptions.add("未申报");
                        statusOptions.add("已申报");
                        statusOptions.add("已反馈");
                    }
                }

                // 检查当前选择的索引是否有效
                if (statusPosition >= statusOptions.size()) {
                    statusPosition = 0;
                    tv_state.setText("全部状态");
                    statusFilter = 0;
                }

                DialogUtils.showStringPicker(activity, "选择状态", statusOptions, statusPosition,
                    new DialogUtils.OptionSelectListener() {
                        @Override
                        public void onItemSelected(int position, String value) {
                            statusPosition = position;
                            tv_state.setText(value);
                            statusFilter = statusPosition;
                            // A new status restarts the history list at page 1 so the reply
                            // replaces the current rows.
                            page = 1;
                            presenter.setLoading(false);
                            loadFilteredAlerts();
                        }
                    });
                break;
            case R.id.ll_time:
                DialogUtils.showDateRangePicker(activity, startDate, endDate, "", new DialogUtils.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date startDateObj, Date endDateObj) {
                        // 处理开始日期
                        String startDateStr = DateUtils.formatDate(startDateObj);
                        // Both ends are formatted and then cut with toDateOnly, so they take the
                        // same form as the defaults set in loadData.
                        startDate = DateUtils.toDateOnly(startDateStr);
                        tvTimeStart.setText(startDate);

                        // 处理结束日期
                        String endDateStr = DateUtils.formatDate(endDateObj);
                        endDate = DateUtils.toDateOnly(endDateStr);
                        tvTimeEnd.setText(endDate);

                        // Restart at page 1 so the new range replaces the list rather than
                        // appending to it.
                        page = 1;
                        loadFilteredAlerts();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_ys_time:
                // 获取当前日期
                String today = DateUtils.getToday();

                DialogUtils.showDateRangePicker(activity, ysStartDate, ysEndDate, today, new DialogUtils.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date startDateObj, Date endDateObj) {
                        // 处理开始日期
                        String startDateStr = DateUtils.formatDate(startDateObj);
                        String endDateStrFormatted = DateUtils.formatDate(endDateObj);
                        
                        ysStartDate = DateUtils.toDateOnly(startDateStr);
                        tvTimeStartYs.setText(ysStartDate);

                        // 处理结束日期
                        ysEndDate = DateUtils.toDateOnly(endDateStrFormatted);
                        tvTimeEndYs.setText(ysEndDate);

                        presenter.setLoading(false);
                        
                        // Tab 4 has its own counter; resetting it makes showAlertMessages clear
                        // ysAlerts before adding the reply.
                        ysPage = 1;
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
    protected AlertPresenter createPresenter() {
        return new AlertPresenter(activity);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_alert_history_list2;
    }

    /**
     * Leaves out isFromOAM, so loadData reads it as false through Bundle.getBoolean's default.
     */
    public static Fragment newInstance(String companyId,String startDate,String endDate,boolean isFromEpb) {
        Fragment fragment = new CompanyHistoryAlert2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        bundle.putString("mStartDate", startDate);
        bundle.putString("mEndDate", endDate);
        bundle.putBoolean("isFromEPB", isFromEpb);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the four-argument form, plus the flag that makes item clicks open
     * OAMAlertDetailActivity.
     */
    public static Fragment newInstance(String companyId,String startDate,String endDate,boolean isFromEpb,boolean isFromOam) {
        Fragment fragment = new CompanyHistoryAlert2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        bundle.putString("mStartDate", startDate);
        bundle.putString("mEndDate", endDate);
        bundle.putBoolean("isFromEPB", isFromEpb);
        bundle.putBoolean("isFromOAM", isFromOam);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void loadData() {
        if(getArguments()!=null){
            companyId = getArguments().getString("companyId");
            isFromEpb = getArguments().getBoolean("isFromEPB");
            isFromOam = getArguments().getBoolean("isFromOAM");
            String mStartDate = getArguments().getString("mStartDate");
            String mEndDate = getArguments().getString("mEndDate");
            if(!TextUtils.isEmpty(mStartDate)){
                startDate = mStartDate;
                endDate = mEndDate;
            }else{
                // Default history range: seven days ago through today, the same as when no
                // arguments exist.
                startDate = DateUtils.toDateOnly(DateUtils.getDaysAgo(7));
                endDate = DateUtils.getToday();
            }
            if(isFromEpb){
                // EPB callers never see tab 4, so tabType stays 1 to 3 for them unless set
                // elsewhere.
                rb_status_4.setVisibility(View.GONE);
            }
        }else{
            startDate = DateUtils.toDateOnly(DateUtils.getDaysAgo(7));
            endDate = DateUtils.getToday();
        }
        tvTimeStart.setText(startDate);
        tvTimeEnd.setText(endDate);
        // Needed for hEvent to receive the refresh, reset, line-choice and reload events.
        EventBusUtils.register(this);
        ysStartDate = DateUtils.toDateOnly(DateUtils.getDaysAgo(7));
        ysEndDate = DateUtils.getToday();
        tvTimeStartYs.setText(ysStartDate);
        tvTimeEndYs.setText(ysEndDate);

        // 初始化历史预警列表适配器
        alertAdapter = new CompanyAlertListAdapter(activity, alertMessages,isFromEpb);
        alertAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail screen defaults to AlertDetailActivity and is swapped for
                // OAMAlertDetailActivity when isFromOam is set.
                Intent intent = new Intent(activity, AlertDetailActivity.class);
                if(isFromOam){
                    intent = new Intent(activity, OAMAlertDetailActivity.class);
                }
                intent.putExtra("id", alertMessages.get(position).getId());
                intent.putExtra("type", alertMessages.get(position).getType());
                intent.putExtra("lineId", alertMessages.get(position).getLineId());
                intent.putExtra("topAlertType", alertType);
                intent.putExtra("isHistory", true);
                intent.putExtra("isFromEPB", isFromEpb);
                intent.putExtra("level", alertLevel);
                intent.putExtra("endDate", alertMessages.get(position).getEndDate());
                startActivity(intent);
                // Only non-EPB callers mark unread items; the position is passed along so
                // onAlertRead can find the alert in pendingReads.
                if (!isFromEpb && alertMessages.get(position).getIsRead() == 0) {
                    pendingReads.put(position, alertMessages.get(position));
                    presenter.markAlertRead(alertMessages.get(position).getId(), 2, position);
                }
            }
        });
        rcvList.setAdapter(alertAdapter);

        // 初始化疑似预警列表适配器
        ysAdapter = new CompanyYSAlertListAdapter(context, ysAlerts);
        rcvListYS.setAdapter(ysAdapter);

        // The loading indicator goes up before the first type and alert requests are sent.
        LoadingUtils.show(activity,"");
        // 加载产线列表和历史预警列表
        loadAllAlerts();
    }

    /**
     * 加载筛选后的预警列表
     */
    private void loadFilteredAlerts() {
        // 根据筛选类型加载不同的预警数据
        presenter.loadCompanyAlertsByDate(
            AppContext.getInstance().getTokenInfo().getId(),
            alertType,                          // 预警类型
            statusFilter,                       // 状态筛选
            alertLevel,                        // 预警等级
            selectedLineId,                     // 产线ID
            startDate,                          // 开始日期
            endDate,                            // 结束日期
            page,                               // 页码
            companyId                           // 公司ID
        );
    }
    
    /**
     * 加载预警类型
     */
    private void loadAlertTypes() {
        //加载预警类型
        presenter.loadAlertTypes(AppContext.getInstance().getTokenInfo().getId());
    }

    /**
     * 加载所有预警数据（产线和列表）
     */
    private void loadAllAlerts() {
        loadAlertTypes();
        loadFilteredAlerts();
    }

    /**
     * Uses the company id from AppContext, not the companyId argument, together with the tab-4
     * range and page.
     */
    private void loadYsAlerts() {
        // 加载疑似预警列表
        presenter.loadAlertMessages(
            AppContext.getInstance().getTokenInfo().getId(),
            AppContext.getInstance().getCompany().getId(),
            ysStartDate,
            ysEndDate,
            ysPage
        );
    }
    /**
     * Defaults to level 2, so before any level change the status picker offers five entries.
     */
    private int alertLevel = 2;//1:一级预警 2:二级预警
    @Subscribe
    public void hEvent(EventBean eventBean) {
        if(eventBean.getEvent()== 4113){
            //刷新
            page = 1;
            loadFilteredAlerts();
        }
        // Resets to type 1 and a today-only range. If tab 1 is already checked, it reloads
        // directly; otherwise checking rb_status_1 fires the tab listener, which loads once with
        // page 1.
        if(eventBean.getEvent()==4169){
            presenter.setLoading(true);
            alertType = 1;
            startDate = DateUtils.getToday();
            endDate = DateUtils.getToday();
            tvTimeStart.setText(startDate);
            tvTimeEnd.setText(endDate);
            page = 1;
            if(rg_status.getCheckedRadioButtonId() == R.id.rb_status_1){
                loadFilteredAlerts();
            }else{
                rg_status.check(R.id.rb_status_1);
            }
        }
        //产线选择
        if(eventBean.getEvent()==4180){
            // The event object is cast without a check, so the poster of 4180 must send a
            // SelectIdAndName.
            SelectIdAndName selectIdAndName = (SelectIdAndName)eventBean.getObj();
            selectedLineId = selectIdAndName.getId();
            tvLineName.setText(selectIdAndName.getName());
            page = 1;
            loadFilteredAlerts();
        }

        if(eventBean.getEvent()==4200){
            presenter.setLoading(false);
            page = 1;
            loadFilteredAlerts();
        }
    }

    

    @Override
    public void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvListYS.setLayoutManager(new LinearLayoutManager(context));
        // Both gestures route on tabType: tab 4 uses ysPage and loadYsAlerts, all other tabs use
        // page and loadFilteredAlerts.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.setLoading(true);
                if(tabType == 4){
                    ysPage = 1;
                    loadYsAlerts();
                }else{
                    page = 1;
                    loadFilteredAlerts();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.setLoading(true);
                if(tabType == 4){
                    ysPage++;
                    loadYsAlerts();
                }else{
                    page++;
                    loadFilteredAlerts();
                }
            }
        });
        //兼容空布局
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rl_list);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(-1);
                // Each tab shows or hides the filter rows and lists, sets tabType and alertType,
                // and restarts its page counter before loading.
                RadioGroup.OnCheckedChangeListener radioCheckListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_status_1:
                        tabType = 1;
                        ll_3_select.setVisibility(View.VISIBLE);
                        ll_ys_time.setVisibility(View.GONE);
                        rcvList.setVisibility(View.VISIBLE);
                        rcvListYS.setVisibility(View.GONE);
                        alertType = 1;
                        page = 1;
                        loadFilteredAlerts();
                        ll_line_name.setVisibility(View.VISIBLE);
                        view_line_name.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_status_2:
                        tabType = 2;
                        ll_3_select.setVisibility(View.VISIBLE);
                        ll_ys_time.setVisibility(View.GONE);
                        rcvList.setVisibility(View.VISIBLE);
                        rcvListYS.setVisibility(View.GONE);
                        alertType = 2;
                        page = 1;
                        loadFilteredAlerts();
                        ll_line_name.setVisibility(View.VISIBLE);
                        view_line_name.setVisibility(View.VISIBLE);
                        break;
                    // Tab 3 clears the line filter and hides the line row, so its requests are
                    // never limited to one line.
                    case R.id.rb_status_3:
                        tabType = 3;
                        ll_3_select.setVisibility(View.VISIBLE);
                        ll_ys_time.setVisibility(View.GONE);
                        rcvList.setVisibility(View.VISIBLE);
                        rcvListYS.setVisibility(View.GONE);
                        alertType = 3;
                        LoadingUtils.show(activity,"");
                        page = 1;
                        tvLineName.setText("全部分线");
                        selectedLineId = "";
                        ll_line_name.setVisibility(View.GONE);
                        view_line_name.setVisibility(View.GONE);
                        loadFilteredAlerts();
                        break;
                    case R.id.rb_status_4:
                        tabType = 4;
                        ysPage = 1;
                        // Tab 4 swaps in its own date row and list and shows the data view at
                        // once, dropping any empty message left from the history list.
                        ll_3_select.setVisibility(View.GONE);
                        ll_ys_time.setVisibility(View.VISIBLE);

                        loadingLayout.onShowData();
                        rcvList.setVisibility(View.GONE);
                        rcvListYS.setVisibility(View.VISIBLE);
                        loadYsAlerts();
                        break;
                }
            }
        };
        rg_status.setOnCheckedChangeListener(radioCheckListener);

        // A level change rebuilds statusOptions for that level and then reloads types and alerts
        // from page 1.
        rg_level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_level1:
                        page = 1;
                        alertLevel = 1;
                        // Clearing first guarantees the isEmpty check below is true, so the list
                        // is rebuilt every time.
                        statusOptions.clear();
                        // 初始化状态选项
                        if (statusOptions.isEmpty()) {
                            statusOptions.add("全部状态");
                            statusOptions.add("未申报");
                            statusOptions.add("已申报");
                            statusOptions.add("已反馈");
                        }

                        // 检查当前选择的索引是否有效
                        if (statusPosition >= statusOptions.size()) {
                            statusPosition = 0;
                            tv_state.setText("全部状态");
                            statusFilter = 0;
                        }
                        presenter.setLoading(false);
                        loadAllAlerts();
                        break;
                    case R.id.rb_level2:
                        page = 1;
                        alertLevel = 2;
                        statusOptions.clear();
                        // 初始化状态选项
                        if (statusOptions.isEmpty()) {
                            statusOptions.add("全部状态");
                            statusOptions.add("未申报");
                            statusOptions.add("已申报");
                            statusOptions.add("已反馈");
                            statusOptions.add("已行政处理");
                        }

                        // 检查当前选择的索引是否有效
                        if (statusPosition >= statusOptions.size()) {
                            statusPosition = 0;
                            tv_state.setText("全部状态");
                            statusFilter = 0;
                        }
                        presenter.setLoading(false);
                        // 加载产线列表和历史预警列表
                        loadAllAlerts();
                        break;
                }
            }
        });

    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> productLineData) {
        productLines.clear();
        productLines.addAll(productLineData);
        productLineNames.clear();
        productLineNames.add("全部分线");
        for (GetProductLineList.ProductLineData productLine : productLines) {
            productLineNames.add(productLine.getConfigName());
        }
    }

    @Override
    public void showCompanyAlerts(int totalCount, List<AlertMessageList.AlertMessage> alertMessages) {

    }

    @Override
    public void showCompanyAlertsByDate(int totalCount, List<AlertMessageList.AlertMessage> alertMessages) {
        loadingLayout.onShowData();
        if(alertMessages.size()<30){
            refreshlayout.setEnableLoadMore(false);
        }else{
            refreshlayout.setEnableLoadMore(true);
        }
        // Page 1 replaces the rows; any later page is appended after them.
        if (page == 1) {
            this.alertMessages.clear();
        }
        this.alertMessages.addAll(alertMessages);
        alertAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAlertMessages(int totalCount, List<AlertMessageList.AlertMessage> alertMessages) {
        loadingLayout.onShowData();
        refreshlayout.setEnableLoadMore(true);
        if (ysPage == 1) {
            ysAlerts.clear();
        }
        ysAlerts.addAll(alertMessages);
        ysAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOperateUnits(List<OperateUnit> operateUnits) {

    }

    @Override
    public void showCompanyInfo(CompanyList.Company company) {

    }

    @Override
    public void showAlertTypes(List<GetAlertType.AlertType> alertTypes) {

    }

    @Override
    public void showCompanySelection(CompanySelection.SelectionData selection) {

    }

    @Override
    public void showAlertCompanies(List<AlertComanyList.AlertComany> alertComanies) {

    }

    @Override
    public void showAlertCompaniesByDate(List<AlertComanyList.AlertComany> alertComanies) {

    }

    @Override
    public void onAllAlertsRead(boolean isseccess) {

    }

    @Override
    public void hideLoading() {
        // The page counter of the current tab decides which completion call is made.
        if ((tabType == 4 ? ysPage : page) == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onAlertRead(boolean result, int position) {
        AlertMessageList.AlertMessage alert = pendingReads.remove(position);
        if (result && alert != null && alert.getIsRead() != 1) {
            // 更新未读状态
            alert.setIsRead(1);
            int index = alertMessages.indexOf(alert);
            if (index >= 0) {
                alertAdapter.notifyItemChanged(index);
            }
            // 发送事件更新其他页面
            EventBusUtils.post(4103);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showEmpty(int code) {
        // 根据不同错误码处理
        if (code == 69635) {
            refreshlayout.setEnableLoadMore(false);
            if (page == 1) {
                loadingLayout.onEmpty("暂无历史警报");
            } else {
                page--;
            }
        }

        // 69704 is handled against ysPage, while 69635 is handled against page.
        if (code == 69704) {
            refreshlayout.setEnableLoadMore(false);
            if (ysPage == 1) {
                loadingLayout.onEmpty("暂无疑似警报");
            } else {
                ysPage--;
            }
        }
    }
}
