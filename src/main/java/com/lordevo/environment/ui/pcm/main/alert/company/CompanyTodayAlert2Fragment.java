/*
 * Shows a company's paged alert list and lets the user filter it by alert level, status tab,
 * processing state and product line. Every filter change sets pageNum to 1 and calls
 * loadAlertList, which sends all current filter fields to AlertPresenter. The presenter answers
 * through AlertContract.View callbacks, mainly showCompanyAlerts and showEmpty, which replace or
 * extend the shared alerts list that the adapter renders. EventBus events can also switch the tab,
 * set the line or force a reload. Tapping an item opens a detail screen and, for unread alerts,
 * queues a read-mark whose result arrives in onAlertRead.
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
import com.lordevo.environment.ui.oam.alert_detail.OAMAlertDetailActivity;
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
 * 公司今日警报列表
 */

public class CompanyTodayAlert2Fragment extends BaseMvpFragment<AlertContract.View, AlertPresenter> implements AlertContract.View {

    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.ll_3_select)
    LinearLayout ll_3_select;
    @BindView(R.id.ll_line_name)
    LinearLayout ll_line_name;

    @BindView(R.id.rg_level)
    RadioGroup rg_level;
    @BindView(R.id.rb_level1)
    RadioButton rb_level1;
    @BindView(R.id.rb_level2)
    RadioButton rb_level2;

    @BindView(R.id.rg_status)
    RadioGroup rg_status;
    @BindView(R.id.rb_status_1)
    RadioButton rb_status_1;
    @BindView(R.id.rb_status_2)
    RadioButton rb_status_2;
    @BindView(R.id.rb_status_3)
    RadioButton rb_status_3;
    @BindView(R.id.view_line_name)
    View view_line_name;

    CompanyAlertListAdapter alertAdapter;
    DefaultLoadingLayout loadingLayout;

    String companyId;
    /**
     * Picker labels for showLineSelector: index 0 is "全部分线", and index i > 0 maps to
     * productLines.get(i - 1), so showProductLines rebuilds both lists together.
     */
    List<String> lineNames = new ArrayList<>();
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    /**
     * An empty string means no line filter; the picker's index 0 and the third status tab both set
     * it back to empty.
     */
    String lineId = "";//选中的线ID
    /**
     * 1-based page sent with each request; hideLoading, showCompanyAlerts and showEmpty read it to
     * choose between refresh and load-more handling.
     */
    int pageNum = 1;
    /**
     * The same list object is handed to the adapter in loadData, so it is only changed in place
     * (clear/addAll) to keep the adapter showing it.
     */
    List<AlertMessageList.AlertMessage> alerts = new ArrayList<>();
    /**
     * Alerts waiting for a markAlertRead reply, keyed by the adapter position at click time; the
     * reply carries that position back and onAlertRead removes the entry.
     */
    private final Map<Integer, AlertMessageList.AlertMessage> pendingReads = new HashMap<>();
    boolean fromEpb = false;
    boolean fromOam = false;
    int alertTotal = 0;
    /**
     * Selected position in lineNames, passed to the picker so it reopens on the last choice; the
     * third status tab resets it to 0.
     */
    private int lineIndex = 0;

    /**
     * Status tab 1, 2 or 3; sent with each list request and passed to the detail screen as
     * "topAlertType".
     */
    int alertStatus = 1;
    /**
     * Processing-state filter sent with each request; 0 is "全部状态", and other values equal the
     * picker position chosen.
     */
    int stateFilter = 0;
    /**
     * Picker position for the state list; kept within stateNames, so after a level change it falls
     * back to 0 when it no longer fits.
     */
    int stateIndex = 0;
    /**
     * Built lazily on the first state click, and rebuilt whenever the level radio button changes,
     * with five entries for level 2 and four for level 1.
     */
    List<String> stateNames = new ArrayList<>();
    private int level = 2;//警报等级

    /**
     * Bundles the arguments that loadData reads; "isFromOAM" is not set here, so loadData's
     * getBoolean yields false for it.
     */
    public static Fragment newInstance(String companyId, boolean fromEpb) {

        Fragment alertFragment = new CompanyTodayAlert2Fragment();
        Bundle args = new Bundle();
        args.putString("companyId", companyId);
        args.putBoolean("isFromEPB", fromEpb);
        alertFragment.setArguments(args);
        return alertFragment;
    }

    public static Fragment newInstance(String companyId, boolean fromEpb, boolean isFromOam) {

        Fragment alertFragment = new CompanyTodayAlert2Fragment();
        Bundle args = new Bundle();
        args.putString("companyId", companyId);
        args.putBoolean("isFromEPB", fromEpb);
        args.putBoolean("isFromOAM", isFromOam);
        alertFragment.setArguments(args);
        return alertFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_alert_today_list2;
    }

    /**
     * The presenter answers through showProductLines, which fills the line picker lists.
     */
    private void requestCompanyInfo() {
        presenter.loadProductLines(companyId);
    }

    /**
     * Reads the arguments, registers for events and creates the adapter before the first request,
     * so showCompanyAlerts has an adapter to notify.
     */
    @Override
    public void loadData() {
        if (getArguments() != null) {
            companyId = getArguments().getString("companyId");
            fromEpb = getArguments().getBoolean("isFromEPB");
            fromOam = getArguments().getBoolean("isFromOAM");
        }

        //注册事件总线
        EventBusUtils.register(this);

        rcvList.setAdapter(alertAdapter = new CompanyAlertListAdapter(activity, alerts, fromEpb));
        // The position i indexes alerts directly, since the adapter was built on that same list;
        // OAM callers get OAMAlertDetailActivity and all others AlertDetailActivity.
        alertAdapter.setItemClickListener((view, i) -> {
            Intent intent = new Intent(activity, AlertDetailActivity.class);
            if (fromOam) {
                intent = new Intent(activity, OAMAlertDetailActivity.class);
            }
            intent.putExtra("id", alerts.get(i).getId());
            intent.putExtra("type", alerts.get(i).getType());
            intent.putExtra("lineId", alerts.get(i).getLineId());
            intent.putExtra("topAlertType", alertStatus);
            intent.putExtra("isFromEPB", fromEpb);
            intent.putExtra("level", level);
            startActivity(intent);
            // Only non-EPB callers mark alerts, and only unread ones; i travels to the presenter
            // and back to onAlertRead, where pendingReads resolves it to the alert object.
            if (!fromEpb && alerts.get(i).getIsRead() == 0) {
                pendingReads.put(i, alerts.get(i));
                presenter.markAlertRead(alerts.get(i).getId(), 1, i);//标记警报为已阅读
            }
        });

        LoadingUtils.show(activity, "");
        applyStatusAndReload();
    }

    /**
     * 获取公司的实时警报列表
     */
    private void loadAlertList() {

        presenter.loadCompanyAlerts(AppContext.getInstance().getTokenInfo().getId(), alertStatus,
                stateFilter, level, lineId, pageNum, companyId);
    }

    private void loadAlertCount() {
        presenter.loadAlertTypes(AppContext.getInstance().getTokenInfo().getId());
    }

    /**
     * Applies a one-time tab request stored in AppContext: index 1 selects tab 1, index 2 tab 2,
     * and resetting it to -1 keeps later reloads from applying it again. The alert types and the
     * list are then requested.
     */
    private void applyStatusAndReload() {
        if (AppContext.getInstance().getCurrentIndex() != -1) {
            if (AppContext.getInstance().getCurrentIndex() == 1) {
                rg_status.check(R.id.rb_status_1);
                alertStatus = 1;
            }
            if (AppContext.getInstance().getCurrentIndex() == 2) {
                rg_status.check(R.id.rb_status_2);
                alertStatus = 2;
            }
            AppContext.getInstance().setCurrentIndex(-1);
        }
        loadAlertCount();
        loadAlertList();
    }

    /**
     * Dispatches on the event code: 4128 and 4148 reload page 1 with the current filters, 4145 and
     * 4144 force tab 1 or tab 2 and clear the pending AppContext index, 4179 applies a line
     * choice, and 4200 reloads with setLoading(false).
     */
    @Subscribe
    public void hEvent(EventBean bean) {
        if (bean.getEvent() == 4128
                || bean.getEvent() == 4148) {
            presenter.setLoading(true);
            pageNum = 1;
            loadAlertList();
        }
        if (bean.getEvent() == 4145) {
            presenter.setLoading(true);
            rg_status.check(R.id.rb_status_1);
            alertStatus = 1;
            pageNum = 1;
            loadAlertList();
            AppContext.getInstance().setCurrentIndex(-1);
        }
        if (bean.getEvent() == 4144) {
            LogUtils.log("COMPANY_HOME_CLICK_ERR_CHILD_YD_CHILD");
            presenter.setLoading(true);
            rg_status.check(R.id.rb_status_2);
            alertStatus = 2;
            pageNum = 1;
            loadAlertList();
            AppContext.getInstance().setCurrentIndex(-1);
        }

        // 4179 is the code handed to SelectLineActivity as "evenCode" in onViewClicked, so the
        // selected id and name come back here as a SelectIdAndName.
        if (bean.getEvent() == 4179) {//点击了选择生产线
            SelectIdAndName obj = (SelectIdAndName) bean.getObj();
            lineId = obj.getId();
            tvLineName.setText(obj.getName());
            pageNum = 1;
            loadAlertList();
        }
        if (bean.getEvent() == 4200) {
            presenter.setLoading(false);
            pageNum = 1;
            loadAlertList();
        }

    }

    /**
     * 选择生产线
     */
    private void showLineSelector() {

        // Picker index 0 clears the line filter; index n uses productLines.get(n - 1), so picking
        // index 2 filters by the second product line's configId. It needs showProductLines to have
        // filled both lists first.
        DialogUtils.showStringPicker(activity, "选择治理线", lineNames, lineIndex, (index, name) -> {
            lineIndex = index;
            tvLineName.setText(name);
            if (index == 0) {
                lineId = "";
            } else {
                lineId = productLines.get(index - 1).getConfigId();
            }
            LoadingUtils.show(activity, "");
            pageNum = 1;
            loadAlertList();
        });
    }


    /**
     * The line row opens SelectLineActivity with the current lineId and companyId; the state row
     * opens a local picker over stateNames.
     */
    @OnClick({R.id.ll_line_name, R.id.ll_state})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_line_name:
                Intent intent = new Intent(activity, SelectLineActivity.class);
                intent.putExtra("id", lineId);
                intent.putExtra("companyId", companyId);
                intent.putExtra("evenCode", 4179);//点击选择产线成功回调码
                startActivity(intent);
                break;
            case R.id.ll_state:
                //选择状态
                if (stateNames.isEmpty()) {
                    stateNames.add("全部状态");
                    if (level == 2) {
                        stateNames.add("未申报");
                        stateNames.add("已申报");
                        stateNames.add("已反馈");
                        stateNames.add("已行政处理");
                    }
                    if (level == 1) {
                        stateNames.add("未申报");
                        stateNames.add("已申报");
                        stateNames.add("已反馈");
                    }
                }

                if (stateIndex >= stateNames.size()) {//切换警报等级后，用来校正角标到0，为了显示“全部状态”
                    stateIndex = 0;
                    tv_state.setText("全部状态");
                    stateFilter = 0;
                }

                // The chosen position becomes both stateIndex and stateFilter, so the filter sent
                // to the server is the picker position, with 0 meaning all states.
                DialogUtils.showStringPicker(activity, "选择状态", stateNames, stateIndex, new DialogUtils.OptionSelectListener() {
                    @Override
                    public void onItemSelected(int index, String name) {
                        stateIndex = index;
                        tv_state.setText(name);
                        stateFilter = stateIndex;
                        pageNum = 1;
                        presenter.setLoading(false);
                        loadAlertList();
                    }
                });
                break;
        }
    }


    @Override
    public void initView() {
        // A pull to refresh restarts at page 1, and load-more advances pageNum by one; showEmpty
        // steps pageNum back when a later page comes back empty.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.setLoading(true);
                pageNum = 1;
                loadAlertList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.setLoading(true);
                pageNum += 1;
                loadAlertList();
            }
        });
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        // Wraps rcvList so showEmpty can swap in the empty view.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rcvList);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(Color.WHITE);

        // Every tab restarts at page 1; tab 3 also clears the line filter and hides the line
        // selector and its divider, which tabs 1 and 2 show again.
        rg_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_status_1:
                        alertStatus = 1;
                        pageNum = 1;
                        LoadingUtils.show(activity, "");
                        ll_line_name.setVisibility(View.VISIBLE);
                        view_line_name.setVisibility(View.VISIBLE);
                        loadAlertList();
                        break;
                    case R.id.rb_status_2:
                        alertStatus = 2;
                        pageNum = 1;
                        ll_line_name.setVisibility(View.VISIBLE);
                        view_line_name.setVisibility(View.VISIBLE);
                        loadAlertList();
                        break;
                    case R.id.rb_status_3:
                        alertStatus = 3;
                        LoadingUtils.show(activity, "");
                        pageNum = 1;
                        tvLineName.setText("全部分线");
                        lineId = "";
                        lineIndex = 0;
                        ll_line_name.setVisibility(View.GONE);
                        view_line_name.setVisibility(View.GONE);
                        loadAlertList();
                        break;
                }
            }
        });
        // Each level change rebuilds stateNames for that level, pulls stateIndex back to 0 if it
        // no longer fits, then reloads through applyStatusAndReload, which also requests the alert
        // types again.
        rg_level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_level1:
                        //先清空后再添加，避免重复添加
                        pageNum = 1;
                        level = 1;
                        stateNames.clear();
                        if (stateNames.isEmpty()) {
                            stateNames.add("全部状态");
                            stateNames.add("未申报");
                            stateNames.add("已申报");
                            stateNames.add("已反馈");
                        }

                        // Example: at level 2 with "已行政处理" at index 4, switching to level 1 leaves
                        // four entries, so 4 >= 4 resets the state to "全部状态".
                        if (stateIndex >= stateNames.size()) {//切换警报等级后，用来校正角标到0，为了显示“全部状态”
                            stateIndex = 0;
                            tv_state.setText("全部状态");
                            stateFilter = 0;
                        }
                        presenter.setLoading(false);
                        applyStatusAndReload();
                        break;

                    case R.id.rb_level2:
                        //先清空后再添加，避免重复添加
                        pageNum = 1;
                        level = 2;
                        stateNames.clear();
                        if (stateNames.isEmpty()) {
                            stateNames.add("全部状态");
                            stateNames.add("未申报");
                            stateNames.add("已申报");
                            stateNames.add("已反馈");
                            stateNames.add("已行政处理");
                        }
                        if (stateIndex >= stateNames.size()) {//切换警报等级后，用来校正角标到0，为了显示“全部状态”
                            stateIndex = 0;
                            tv_state.setText("全部状态");
                            stateFilter = 0;
                        }

                        presenter.setLoading(false);
                        applyStatusAndReload();
                        break;
                }
            }
        });
    }

    /**
     * A pageNum of 1 means the request was a refresh, so the refresh indicator is finished; any
     * higher page finishes the load-more indicator.
     */
    @Override
    public void hideLoading() {
        if (pageNum == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void showCompanyInfo(CompanyList.Company company) {

    }

    @Override
    public void showCompanySelection(CompanySelection.SelectionData data) {

    }

    @Override
    public void showMessage(String message) {

        ToastUtils.showToast(message);
    }

    /**
     * Both lists are rebuilt together, so that lineNames keeps "全部分线" at index 0 and each product
     * line at its own index plus one.
     */
    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> list) {
        productLines.clear();
        productLines.addAll(list);
        lineNames.clear();
        lineNames.add("全部分线");
        for (GetProductLineList.ProductLineData data : productLines) {
            lineNames.add(data.getConfigName());
        }
    }

    @Override
    public void showAlertCompanies(List<AlertComanyList.AlertComany> list) {

    }

    @Override
    public void showAlertTypes(List<GetAlertType.AlertType> list) {

    }

    @Override
    public void showAlertCompaniesByDate(List<AlertComanyList.AlertComany> list) {

    }

    @Override
    public void showOperateUnits(List<OperateUnit> list) {

    }

    /**
     * The total is posted on event 4103. Load-more stays enabled only when this batch held exactly
     * 30 items. Page 1 replaces the list and later pages append, so a batch of 30 followed by one
     * of 12 gives 42 rows with load-more disabled.
     */
    @Override
    public void showCompanyAlerts(int total, List<AlertMessageList.AlertMessage> list) {
        alertTotal = total;
        EventBusUtils.post(4103, alertTotal);
        loadingLayout.onShowData();
        refreshlayout.setEnableLoadMore(list.size() == 30);
        if (pageNum == 1) {
            alerts.clear();
        }
        alerts.addAll(list);//全部报警数据
        LogUtils.log("--mList.size=" + alerts.size());
        alertAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCompanyAlertsByDate(int total, List<AlertMessageList.AlertMessage> list) {

    }

    @Override
    public void showAlertMessages(int total, List<AlertMessageList.AlertMessage> list) {

    }

    /**
     * The pending entry is removed whether or not the call succeeded. The alert is looked up again
     * in alerts, because a reload since the click may have moved it or dropped it, in which case
     * no row is refreshed.
     */
    @Override
    public void onAlertRead(boolean success, int index) {
        AlertMessageList.AlertMessage alert = pendingReads.remove(index);
        if (success && alert != null && alert.getIsRead() != 1) {
            alert.setIsRead(1);
            int position = alerts.indexOf(alert);
            if (position >= 0) {
                alertAdapter.notifyItemChanged(position);
            }
            EventBusUtils.post(4103);
        }
    }

    @Override
    public void onAllAlertsRead(boolean success) {

    }

    /**
     * Only errCode 69635 is handled: load-more is disabled, page 1 shows the empty view, and a
     * later page steps pageNum back, so if page 3 is empty pageNum returns to 2.
     */
    @Override
    public void showEmpty(int errCode) {
        if (errCode == 69635) {
            refreshlayout.setEnableLoadMore(false);
            if (pageNum == 1) {
                loadingLayout.onEmpty("暂无实时警报");
            } else {
                pageNum -= 1;
            }
        }
    }

    @Override
    protected AlertPresenter createPresenter() {

        return new AlertPresenter(activity);
    }
}
