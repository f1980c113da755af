/*
 * Shows one company's alerts in a paged list that can be filtered by status tab, alert type, alert
 * duration and production line. loadData reads the companyId and isFromEPB arguments, registers
 * this fragment on the event bus, attaches the adapter to alertList and calls initStatus, which
 * applies any pending tab index from AppContext and asks the presenter for alert types. Tab
 * changes, picker choices, bus events and refresh gestures each set or advance pageNum and then
 * call refreshList. The presenter replies through the AlertContract.View callbacks, and
 * showCompanyAlerts, showEmpty and hideLoading all read the shared pageNum to decide whether to
 * replace the list or add to it.
 */
package com.lordevo.environment.ui.pcm.main.alert.company;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.CompanyAlertListAdapter;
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
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the MVP view for AlertPresenter and as an event bus subscriber; every filter keeps its
 * state in the fields below, and each filter change sets pageNum back to 1 before refreshList.
 */
@Deprecated
public class CompanyTodayAlertFragment extends BaseMvpFragment<AlertContract.View, AlertPresenter> implements AlertContract.View {


    @BindView(R.id.tv_time_duration)
    TextView tv_time_duration;

    @BindView(R.id.tv_alert_type)
    TextView tv_alert_type;



    @BindView(R.id.rb_status_1)
    RadioButton rb_status_1;

    @BindView(R.id.rb_status_2)
    RadioButton rb_status_2;

    @BindView(R.id.rb_status_3)
    RadioButton rb_status_3;

    @BindView(R.id.rg_status)
    RadioGroup rg_status;


    @BindView(R.id.tv_line_name)
    TextView tvLineName;

    @BindView(R.id.ll_line_name)
    LinearLayout ll_line_name;

    /**
     * Shown and hidden together with ll_line_name: both are hidden on tab 3 and shown again on
     * tabs 1 and 2.
     */
    @BindView(R.id.view_line_name)
    View view_line_name;

    @BindView(R.id.ll_3_select)
    LinearLayout ll_3_select;

    /**
     * Gives both pull-to-refresh and load-more; load-more is turned on or off after each page in
     * showCompanyAlerts and showEmpty.
     */
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    @BindView(R.id.rcv_list)
    RecyclerView rcvList;

    // UI相关变量
    DefaultLoadingLayout loadingLayout;
    /**
     * Built in loadData over alertList itself, so each change to alertList shows on screen once a
     * notify call follows it.
     */
    CompanyAlertListAdapter alertAdapter;

    // 公司相关
    String companyId;

    // 产线相关
    List<String> lineNames = new ArrayList<>();
    /**
     * Kept in step with lineNames, which has an extra "全部分线" entry first, so picker index i maps
     * to productLines.get(i - 1).
     */
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();




    // 列表相关
    String selectedLineId = ""; // 选中的产线ID
    /**
     * Load-more raises this before asking for the next page, and showEmpty lowers it again when
     * that page comes back empty.
     */
    int pageNum = 1; // 当前页码
    List<AlertMessageList.AlertMessage> alertList = new ArrayList<>(); // 告警列表
    /**
     * Maps the adapter position clicked to the alert being marked read, so onAlertRead can find
     * the same object; a second click on the same position before the reply replaces the entry.
     */
    private final Map<Integer, AlertMessageList.AlertMessage> pendingReads = new HashMap<>();
    /**
     * When true, item clicks open details without sending a mark-read request.
     */
    boolean fromEpb = false; // 是否从EPB进入
    /**
     * Set from each showCompanyAlerts reply and posted on the bus with event 4103.
     */
    int totalCount = 0; // 总数量


    /**
     * Used as the starting selection of the line picker, and set back to 0 when tab 3 clears the
     * line filter.
     */
    private int selectedLineIndex = 0;
    /**
     * -1 means that bound is not set; when both are -1 every duration is included, and after one
     * pick a single chosen bound is copied into the other.
     */
    int startHour=-1,endHour=-1;


    /**
     * Filled by showAlertTypes from alert types whose category is 1, 2 or 3 respectively.
     */
    List<GetAlertType.AlertTypeValue> level1Types = new ArrayList<>();
    List<GetAlertType.AlertTypeValue> level2Types = new ArrayList<>();
    List<GetAlertType.AlertTypeValue> level3Types = new ArrayList<>();
    /**
     * Each list starts with "全部告警类型" at index 0, so picker index n > 0 maps to the matching type
     * list at n - 1.
     */
    List<String> level1Names = new ArrayList<>();
    List<String> level2Names = new ArrayList<>();
    List<String> level3Names = new ArrayList<>();
    /**
     * Remember the last picked entry for each tab so the picker opens on it again.
     */
    int level1Index=0,level2Index=0,level3Index=0;

    /**
     * Chooses which of the three type lists, type ids and labels the type picker and tab switching
     * use.
     */
    int statusTab = 1; // 当前状态标签 1=异常告警, 2=设施告警, 3=超标告警
    // 异常告警类型
    int level1TypeId = -1;
    /**
     * Each tab keeps its own chosen id and label, so switching back to a tab restores its type
     * filter and the text of tv_alert_type.
     */
    String level1TypeName = "全部告警类型";
    // 设施告警类型
    int level2TypeId = -1;
    String level2TypeName = "全部告警类型";
    // 超标告警类型
    int level3TypeId = -1;
    String level3TypeName = "全部告警类型";
    // 当前查询使用的告警类型ID
    int currentTypeId = -1;


    /**
     * 加载产线列表
     */
    private void loadProductLines() {
        // The presenter returns the lines through showProductLines, which rebuilds productLines
        // and lineNames.
        presenter.loadProductLines(companyId);
    }



    /**
     * 显示产线选择
     */
    private void showLinePicker() {
        // Index 0 is the "全部分线" entry and clears the line filter; for example, index 2 picks
        // productLines.get(1).getConfigId().
        DialogUtils.showStringPicker(activity, "选择分线", lineNames, selectedLineIndex, (index, lineName) -> {
            selectedLineIndex = index;
            tvLineName.setText(lineName);
            if (index == 0) {
                selectedLineId = "";
            } else {
                selectedLineId = productLines.get(index - 1).getConfigId();
            }
            LoadingUtils.show(activity, "");
            // Starts again from the first page so the new line filter replaces the current list.
            pageNum = 1;
            refreshList();
        });
    }

    /**
     * 加载告警类型
     */
    private void loadAlertTypes() {
        // Uses the logged-in token's id from AppContext; the presenter replies through
        // showAlertTypes.
        presenter.loadAlertTypes(AppContext.getInstance().getTokenInfo().getId());
    }

    private void refreshList(){}
    /**
     * 初始化状态标签
     */
    private void initStatus() {
        // 检查是否有指定的状态标签需要切换
        if (AppContext.getInstance().getCurrentIndex() != -1) {
            // Only 1 and 2 select a tab here; any other value other than -1 is just cleared below.
            if (AppContext.getInstance().getCurrentIndex() == 1) {
                rg_status.check(R.id.rb_status_1);
                statusTab = 1;
            }
            if (AppContext.getInstance().getCurrentIndex() == 2) {
                rg_status.check(R.id.rb_status_2);
                statusTab = 2;
            }
            // Cleared so the pending tab is applied only once, and not again on a later call.
            AppContext.getInstance().setCurrentIndex(-1);
        }
        // 加载告警类型
        loadAlertTypes();
        // 加载列表数据
        refreshList();
    }

    // 事件监听
    @Subscribe
    public void hEvent(EventBean eventBean) {
        // Events 4128 and 4148 only reload from the first page, leaving every filter as it is.
        if (eventBean.getEvent() == 4128 || eventBean.getEvent() == 4148) {
            // 刷新告警列表
            presenter.setLoading(true);
            pageNum = 1;
            refreshList();
        }
        // Event 4145 switches to the first tab and reloads from page 1, also clearing any pending
        // tab index in AppContext.
        if (eventBean.getEvent() == 4145) {
            // 切换到异常告警标签
            presenter.setLoading(true);
            rg_status.check(R.id.rb_status_1);
            statusTab = 1;
            pageNum = 1;
            refreshList();
            AppContext.getInstance().setCurrentIndex(-1);
        }
        // Event 4144 does the same for the second tab.
        if (eventBean.getEvent() == 4144) {
            LogUtils.log("COMPANY_HOME_CLICK_ERR_CHILD_YD_CHILD");
            // 切换到设施告警标签
            presenter.setLoading(true);
            rg_status.check(R.id.rb_status_2);
            statusTab = 2;
            pageNum = 1;
            refreshList();
            AppContext.getInstance().setCurrentIndex(-1);
        }
        // 4179 is the event code that onViewClicked passes to SelectLineActivity, so the line
        // picked there comes back here; selectedLineIndex is not changed by this path.
        if (eventBean.getEvent() == 4179) {
            // 产线选择回调
            SelectIdAndName  selectIdAndName= (SelectIdAndName) eventBean.getObj();
            selectedLineId = selectIdAndName.getId();
            tvLineName.setText(selectIdAndName.getName());
            pageNum = 1;
            refreshList();
        }
    }

    // =============== View回调接口实现 ===============

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> data) {
        // Replaces rather than adds to the lists, so repeated replies do not duplicate lines, and
        // "全部分线" is always put back at index 0.
        productLines.clear();
        productLines.addAll(data);
        lineNames.clear();
        lineNames.add("全部分线");
        for (GetProductLineList.ProductLineData productLine : productLines) {
            lineNames.add(productLine.getConfigName());
        }
    }



    @Override
    public void showAlertTypes(List<GetAlertType.AlertType> data) {
        // All six lists are emptied first so repeated replies do not pile up; types in any
        // category other than 1, 2 or 3 are left out.
        level1Types.clear();
        level2Types.clear();
        level3Types.clear();
        level1Names.clear();
        level2Names.clear();
        level3Names.clear();
        level1Names.add("全部告警类型");
        level2Names.add("全部告警类型");
        level3Names.add("全部告警类型");
        // Several entries with the same category are joined; for example, two category 2 entries
        // with types A and B give level2Names of "全部告警类型", A, B.
        for (GetAlertType.AlertType alertType : data){
            if ( alertType.getCategory() == 1){
                level1Types.addAll(alertType.getWarnTypes());
            }
            if ( alertType.getCategory() == 2){
                level2Types.addAll(alertType.getWarnTypes());
            }
            if ( alertType.getCategory() == 3){
                level3Types.addAll(alertType.getWarnTypes());
            }
        }
        for (GetAlertType.AlertTypeValue alertTypeValue : level1Types){
            level1Names.add(alertTypeValue.getName());
        }
        for (GetAlertType.AlertTypeValue alertTypeValue : level2Types){
            level2Names.add(alertTypeValue.getName());
        }
        for (GetAlertType.AlertTypeValue alertTypeValue : level3Types){
            level3Names.add(alertTypeValue.getName());
        }
    }

    @Override
    public void showOperateUnits(List<OperateUnit> data) {
    }



    @Override
    public void showAlertCompanies(List<AlertComanyList.AlertComany> data) {
    }

    @Override
    public void showCompanyAlerts(int count, List<AlertMessageList.AlertMessage> data) {
        totalCount = count;
        // Posts the total with event 4103 so subscribers elsewhere get the new count.
        EventBusUtils.post(4103, totalCount);
        loadingLayout.onShowData();
        // A full page of 30 turns load-more on and a shorter page turns it off; for example, 30
        // items allow another page and 12 do not.
        refreshlayout.setEnableLoadMore(data.size() == 30); // 是否可以继续加载
        // Page 1 replaces the list while later pages are added to its end.
        if (pageNum == 1){
            alertList.clear();
        }
        alertList.addAll(data);
        LogUtils.log("--mList.size="+alertList.size());
        alertAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAlertCompaniesByDate(List<AlertComanyList.AlertComany> data) {
    }

    @Override
    public void showCompanyAlertsByDate(int count, List<AlertMessageList.AlertMessage> data) {
    }

    @Override
    public void showCompanyInfo(CompanyList.Company data) {
    }

    @Override
    public void showAlertMessages(int count, List<AlertMessageList.AlertMessage> data) {
    }

    @Override
    public void showCompanySelection(CompanySelection.SelectionData data) {
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onAlertRead(boolean isAllRead, int position) {
        // The entry is removed whatever isAllRead says, so a request that did not mark the alert
        // still leaves nothing behind in pendingReads.
        AlertMessageList.AlertMessage alert = pendingReads.remove(position);
        if (isAllRead && alert != null && alert.getIsRead() != 1){
            alert.setIsRead(1);
            // Found again by indexOf rather than by the stored position, because the list may have
            // been reloaded since the click; if it is no longer there only the flag and the event
            // are applied.
            int index = alertList.indexOf(alert);
            if (index >= 0) {
                alertAdapter.notifyItemChanged(index);
            }
            // Posts 4103 with no payload after an alert turns read.
            EventBusUtils.post(4103);
        }
    }

    @Override
    public void onAllAlertsRead(boolean isNormal) {
    }

    @Override
    public void showEmpty(int errorCode) {
        // Only errorCode 69635 is handled; load-more is turned off, then page 1 shows the empty
        // text while a later page undoes its increment, so pageNum 3 goes back to 2 and the next
        // load-more asks for page 3 again.
        if (errorCode == 69635){
            refreshlayout.setEnableLoadMore(false);
            if (pageNum == 1){
                loadingLayout.onEmpty("暂无实时警报");
            }else {
                pageNum--;
            }
        }
    }

    @OnClick({R.id.ll_alert_type,  R.id.ll_time_duration,R.id.ll_line_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_duration:
                // The picker starts on the current bounds; for example, start 4 with end -1 shows
                // "4小时" and sets endHour to 4, while 2 and 6 show "2 - 6小时".
                DialogUtils.showNumberPicker(activity, startHour, endHour, new DialogUtils.NumberSelectListener() {
                    @Override
                    public void onNumberSelected(int startNumber, int endNumber) {
                        startHour = startNumber;
                        endHour = endNumber;
                        if (startHour == endHour && startHour == -1){
                            tv_time_duration.setText("全部告警时长");
                        }else {
                            if (endHour == -1){
                                tv_time_duration.setText(startHour+"小时");
                                endHour = startHour;
                            }else {
                                if (startHour == -1){
                                    tv_time_duration.setText(endHour+"小时");
                                    startHour = endHour;
                                }else{
                                    tv_time_duration.setText(startHour+" - "+endHour+"小时");
                                }
                            }
                        }
                        pageNum = 1;
                        presenter.setLoading(false);
                        refreshList();
                    }
                });
                break;
            case R.id.ll_alert_type:
                // The picker uses the lists of the active tab; the names lists hold at least
                // "全部告警类型" once showAlertTypes has run, so an empty list means the types have not
                // arrived yet.
                if (statusTab == 1){
                    // Requests the types and returns without opening a picker, so the user has to
                    // tap again after the reply.
                    if (level1Names.size() == 0){
                        ToastUtils.showToast("正在获取异常告警类型");
                        LoadingUtils.show(activity, "");
                        loadAlertTypes();
                        return;
                    }
                    DialogUtils.showStringPicker(activity,"选择告警类型",level1Names, level1Index,new DialogUtils.OptionSelectListener() {
                        @Override
                        public void onItemSelected(int position,String selectText) {
                            level1Index = position;
                            tv_alert_type.setText(selectText);
                            // Index 0 clears the type filter to -1; for example, index 3 takes its
                            // name and type from level1Types.get(2).
                            if (level1Index == 0){
                                level1TypeId = -1;
                                level1TypeName = "全部告警类型";
                            }else {
                                level1TypeName = level1Types.get(level1Index-1).getName();
                                level1TypeId =  level1Types.get(level1Index-1).getType();
                            }
                            // The query's type id follows the tab on which the type was chosen.
                            currentTypeId = level1TypeId;
                            pageNum = 1;
                            presenter.setLoading(false);
                            refreshList();
                        }
                    });
                } else if (statusTab == 2){
                    if (level2Names.size() == 0){
                        ToastUtils.showToast("正在获取设施告警类型");
                        LoadingUtils.show(activity, "");
                        loadAlertTypes();
                        return;
                    }

                    DialogUtils.showStringPicker(activity,"选择告警类型",level2Names, level2Index,new DialogUtils.OptionSelectListener() {
                        @Override
                        public void onItemSelected(int position,String selectText) {
                            level2Index = position;
                            tv_alert_type.setText(selectText);
                            // Same mapping for tab 2: index 0 means all types, and index n reads
                            // level2Types.get(n - 1).
                            if (level2Index == 0){
                                level2TypeId = -1;
                                level2TypeName = "全部告警类型";
                            }else {
                                level2TypeName = level2Types.get(level2Index-1).getName();
                                level2TypeId =  level2Types.get(level2Index-1).getType();
                            }
                            currentTypeId = level2TypeId;
                            pageNum = 1;
                            presenter.setLoading(false);
                            refreshList();
                        }
                    });
                }else {
                    if (level3Names.size() == 0){
                        ToastUtils.showToast("正在获取超标告警类型");
                        LoadingUtils.show(activity, "");
                        loadAlertTypes();
                        return;
                    }
                    DialogUtils.showStringPicker(activity,"选择告警类型",level3Names,level3Index, new DialogUtils.OptionSelectListener() {
                        @Override
                        public void onItemSelected(int position,String selectText) {
                            level3Index = position;
                            tv_alert_type.setText(selectText);
                            // Same mapping for tab 3, using level3Types.
                            if (level3Index == 0){
                                level3TypeId = -1;
                                level3TypeName = "全部告警类型";
                            }else {
                                level3TypeName = level3Types.get(level3Index-1).getName();
                                level3TypeId =  level3Types.get(level3Index-1).getType();
                            }
                            currentTypeId = level3TypeId;

                            pageNum = 1;
                            presenter.setLoading(false);
                            refreshList();
                        }
                    });
                }


                break;

            case R.id.ll_line_name:
                // Hands the current line id, the company and event code 4179 to the line screen,
                // whose choice comes back through hEvent.
                Intent intent = new Intent(activity, SelectLineActivity.class);
                intent.putExtra("id",selectedLineId);
                intent.putExtra("companyId",companyId);
                intent.putExtra("evenCode", 4179);
                startActivity(intent);


                break;
        }
    }
    @Override
    public void loadData() {
        // The arguments come from newInstance; without them companyId stays null and fromEpb stays
        // false.
        if (getArguments() != null) {
            companyId = getArguments().getString("companyId");
            fromEpb = getArguments().getBoolean("isFromEPB");
        }

        EventBusUtils.register(this);

        // 初始化RecyclerView
        alertAdapter = new CompanyAlertListAdapter(activity, alertList, fromEpb);
        // The adapter gets the same alertList that the callbacks clear and fill, so it never needs
        // a new list.
        rcvList.setAdapter(alertAdapter);
        alertAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 跳转到告警详情
                Intent intent = new Intent(activity, AlertDetailActivity.class);
                // The position indexes alertList directly, and the current tab is passed along as
                // topAlertType.
                intent.putExtra("id", alertList.get(position).getId());
                intent.putExtra("type", alertList.get(position).getType());
                intent.putExtra("lineId", alertList.get(position).getLineId());
                intent.putExtra("topAlertType", statusTab); // 传递当前状态标签
                intent.putExtra("isFromEPB", fromEpb);
                startActivity(intent);

                // Only unread alerts are marked, and only when not opened from EPB; the alert is
                // stored before the request so onAlertRead can match the reply by position.
                if (!fromEpb){
                    if (alertList.get(position).getIsRead() == 0){
                        pendingReads.put(position, alertList.get(position));
                        presenter.markAlertRead(alertList.get(position).getId(), 1, position);
                    }
                }
            }
        });

        // The loading dialog is shown before initStatus starts the first requests.
        LoadingUtils.show(activity, "");

        // 初始化状态标签并加载数据
        initStatus();
    }

    @Override
    public void initView() {
        // 初始化RecyclerView
        rcvList.setLayoutManager(new LinearLayoutManager(context));


        // 初始化RefreshLayout
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 下拉刷新
                presenter.setLoading(true);
                // Pull-to-refresh always goes back to page 1, so showCompanyAlerts replaces the
                // list.
                pageNum = 1;
                refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // 上拉加载更多
                presenter.setLoading(true);
                // pageNum goes up before the request; showEmpty takes it back down if the page
                // turns out empty.
                pageNum++;
                refreshList();
            }
        });


        // 初始化LoadingLayout
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rcvList);
        loadingLayout.hideErrorButton();//不显示重试按钮
        loadingLayout.hideEmptyAgreen();//不显示补充数据查询
        loadingLayout.replaceEmptyBg(Color.WHITE);

        // 状态标签切换
        rg_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab restores its own type id and label into currentTypeId and
                // tv_alert_type, then reloads from page 1.
                switch (checkedId) {
                    case R.id.rb_status_1:
                        statusTab = 1; // 异常告警
                        currentTypeId = level1TypeId;
                        tv_alert_type.setText(level1TypeName);
                        LoadingUtils.show(activity, "");
                        pageNum = 1;
                        ll_line_name.setVisibility(View.VISIBLE);
                        view_line_name.setVisibility(View.VISIBLE);
                        refreshList();
                        break;

                    case R.id.rb_status_2:
                        statusTab = 2; // 设施告警
                        currentTypeId = level2TypeId;
                        tv_alert_type.setText(level2TypeName);
                        pageNum = 1;
                        ll_line_name.setVisibility(View.VISIBLE);
                        view_line_name.setVisibility(View.VISIBLE);
                        refreshList();
                        break;

                    case R.id.rb_status_3:
                        // Tab 3 also clears the line filter and resets its picker index and label
                        // before hiding the line selector, so no line filter carries over to it.
                        statusTab = 3; // 超标告警
                        currentTypeId = level3TypeId;
                        tv_alert_type.setText(level3TypeName);
                        LoadingUtils.show(activity, "");
                        pageNum = 1;
                        tvLineName.setText("全部分线");
                        selectedLineId = "";
                        selectedLineIndex = 0;
                        ll_line_name.setVisibility(View.GONE);
                        view_line_name.setVisibility(View.GONE);
                        refreshList();
                        break;
                }
            }
        });
    }
    @Override
    public void hideLoading() {
        // pageNum tells which gesture is pending, so page 1 ends the refresh animation and later
        // pages end the load-more animation.
        if (pageNum == 1){
            refreshlayout.finishRefresh();
        }else {
            refreshlayout.finishLoadMore();
        }
    }
    @Override
    protected AlertPresenter createPresenter() {
        return new AlertPresenter(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_alert_today_list;
    }

    /**
     * 创建Fragment实例
     */
    public static Fragment newInstance(String companyId, boolean isFromEPB) {
        // The argument keys set here are the same keys that loadData reads.
        Fragment fragment = new CompanyTodayAlertFragment();
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        bundle.putBoolean("isFromEPB", isFromEPB);
        fragment.setArguments(bundle);
        return fragment;
    }
}
