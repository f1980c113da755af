/*
 * Shows a paged list of companies with their alert counts, filtered by administrative division,
 * date range and sort order. onLoadData sets the default dates and asks the presenter for the
 * first page and for the division tree. The presenter answers through onCompaniesLoaded,
 * onDivisionsLoaded, onStatusCode and hideLoading. Every filter change resets page to 1 and
 * requests again. Pull-to-refresh and load-more move page, and the callbacks read it to decide
 * whether to replace or append. onDivisionsLoaded inserts "全部" ("all") placeholder entries into
 * the tree, and showAreaPicker flattens that tree into the three parallel lists the picker takes.
 */
package com.lordevo.environment.ui.pcm.epb.alert_count;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.AlertComanyCountAdapter;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.CompanySelection;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlertCountCompanyActivity extends BaseActivity<AlertCountContract.View, AlertCountCompanyPresenter> implements AlertCountContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_down1)
    ImageView ivDown1;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_up_low)
    TextView tvUpLow;
    @BindView(R.id.iv_down3)
    ImageView ivDown3;
    @BindView(R.id.ll_up_low)
    LinearLayout llUpLow;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Backs the adapter and is changed in place (clear, addAll), so the adapter built in
     * onLoadData always sees the current rows.
     */
    List<CompanyList.Company> companies = new ArrayList<>();
    /**
     * Top level of the division tree; after onDivisionsLoaded, index 0 is the synthetic "全部"
     * entry. The area click checks size() > 1 to tell whether real data has arrived.
     */
    List<CompanySelection.SelectionData.DivisionArea> divisions = new ArrayList<>();
    /**
     * Second and third picker columns, rebuilt by showAreaPicker; entry i belongs to divisions
     * entry i, and inside it entry j belongs to child j.
     */
    List<List<CompanySelection.SelectionData.DivisionArea>> divisionChildren = new ArrayList<>();
    List<List<List<CompanySelection.SelectionData.DivisionArea>>> divisionGrandchildren = new ArrayList<>();

    /**
     * Last picker selection, handed back to the picker so it reopens on the same item.
     */
    int areaIndex = 0;
    int childIndex = 0;
    int grandchildIndex = 0;
    /**
     * One-based page number; the presenter fixes the page size at 20.
     */
    int page = 1;
    /**
     * 2 is sent for "high to low" (sort option 0) and 1 for "low to high" (option 1); the default
     * matches option 0.
     */
    int rankWay = 2;
    String startDate = "";
    String endDate = "";
    /**
     * Empty means no division filter; the presenter then leaves the division parameter out.
     */
    String divisionCode = "";
    AlertComanyCountAdapter adapter;
    List<String> sortOptions = new ArrayList<>();
    int sortIndex = 0;

    DefaultLoadingLayout loadingLayout;
    /**
     * Once true, showAreaPicker reuses the flattened lists instead of rebuilding them.
     */
    boolean divisionsReady=false;

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }


    /**
     * Sends the whole current filter state; callers must set page before calling.
     */
    private void requestCompanies() {
        presenter.requestCompanies(AppContext.getInstance().getTokenInfo().getId(), divisionCode, rankWay, startDate, endDate, page);
    }

    private void requestDivisions() {
        presenter.requestDivisions(AppContext.getInstance().getTokenInfo().getId());
    }

    /**
     * Flattens divisions into per-level lists. Example: a top entry with children [全部, A], where
     * 全部 has one blank child and A has none, gives children [全部, A] and grandchildren [[blank],
     * [null]].
     */
    private void showAreaPicker(){
        if (!divisionsReady) {
            divisionChildren.clear();
            divisionGrandchildren.clear();
            for (int i = 0; i < divisions.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> children = new ArrayList<>();
                List<List<CompanySelection.SelectionData.DivisionArea>> grandchildren = new ArrayList<>();
                // A top entry without children still needs one second-column entry, which the else
                // branch supplies.
                if (divisions.get(i).getChildren() != null) {
                    for (int j = 0; j < divisions.get(i).getChildren().size(); j++) {
                        children.add(divisions.get(i).getChildren().get(j)); // 二级
                        List<CompanySelection.SelectionData.DivisionArea> grandchild = new ArrayList<>(); //三级
                        if (divisions.get(i).getChildren().get(j).getChildren() != null
                                && divisions.get(i).getChildren().get(j).getChildren().size() != 0) {
                            grandchild.addAll(divisions.get(i).getChildren().get(j).getChildren());
                        } else {
                            // A null entry keeps the third column one-for-one with the second when
                            // a child has no children.
                            grandchild.add(null);
                        }

                        grandchildren.add(grandchild);
                    }
                } else {
                    // Blank child with an empty grandchild list, so the second column is never
                    // empty for this top entry.
                    CompanySelection.SelectionData.DivisionArea allD = new CompanySelection.SelectionData.DivisionArea();
                    allD.setName("");
                    List<CompanySelection.SelectionData.DivisionArea> allG = new ArrayList<>();
                    allD.setChildren(allG);
                    children.add(allD);
                    grandchildren.add(allG);
                }
                divisionChildren.add(children);
                divisionGrandchildren.add(grandchildren);
            }
        }
        // Set after the first flatten, so the lists are built once per activity instance.
        divisionsReady=true;
        // The callback turns the picked indices into a label and a division code, then reloads
        // page 1.
        DialogUtils.showAreaPicker(this, divisions, divisionChildren, divisionGrandchildren, areaIndex, childIndex, grandchildIndex, (areaPos, childPos, grandPos) -> {
            areaIndex = areaPos;
            // Index 0 is the synthetic entry, so this clears the filter and resets the lower
            // indices.
            if (areaIndex == 0) {
                tvArea.setText("全部区域");
                divisionCode = "";
                childIndex = 0;
                grandchildIndex = 0;
            } else {
                childIndex = childPos;
                grandchildIndex = grandPos;
                String areaName;
                // At each level the deepest entry with a real name wins; "全部" or a blank name
                // falls back to the parent. Example: top T, child A, grandchild "全部" gives A's
                // name and code; top T, child "全部" gives T's.
                if (divisions.get(areaIndex).getChildren() != null) {
                    if (divisions.get(areaIndex).getChildren().get(childIndex).getChildren() != null) {

                        String name = divisions.get(areaIndex).getChildren().get(childIndex).getChildren().get(grandchildIndex).getName();
                        if (!TextUtils.isEmpty(name)) {
                            if (TextUtils.equals(name, "全部")) {
                                name = divisions.get(areaIndex).getChildren().get(childIndex).getName();
                                if (!TextUtils.isEmpty(name)) {
                                    if (TextUtils.equals(name, "全部")) {
                                        areaName = divisions.get(areaIndex).getName();
                                        divisionCode = divisions.get(areaIndex).getCode();

                                    } else {
                                        areaName = name;
                                        divisionCode = divisions.get(areaIndex).getChildren().get(childIndex).getCode();
                                    }
                                } else {
                                    // With a blank child name, a top entry named "全部" clears the
                                    // filter; any other top entry filters by its own code.
                                    name = divisions.get(areaIndex).getName();
                                    if (TextUtils.equals("全部", name)) {
                                        areaName = name;
                                        divisionCode = "";
                                    } else {
                                        areaName = name;
                                        divisionCode = divisions.get(areaIndex).getCode();
                                    }
                                }
                            } else {
                                areaName = name;
                                divisionCode = divisions.get(areaIndex).getChildren().get(childIndex).getChildren().get(grandchildIndex).getCode();
                            }
                        } else {
                            name = divisions.get(areaIndex).getChildren().get(childIndex).getName();
                            if (!TextUtils.isEmpty(name)) {
                                if (!TextUtils.equals(name, "全部")) {
                                    areaName = name;
                                    divisionCode = divisions.get(areaIndex).getChildren().get(childIndex).getCode();
                                } else {
                                    areaName = divisions.get(areaIndex).getName();
                                    divisionCode = divisions.get(areaIndex).getCode();
                                }
                            } else {
                                name = divisions.get(areaIndex).getName();
                                if (!TextUtils.equals("全部", name)) {
                                    areaName = name;
                                    divisionCode = divisions.get(areaIndex).getCode();
                                } else {
                                    areaName = name;
                                    divisionCode = "";
                                }
                            }
                        }
                    } else {
                        // The child has no grandchild list, so either the child or, for "全部", its
                        // parent decides.
                        String name = divisions.get(areaIndex).getChildren().get(childIndex).getName();
                        if (TextUtils.equals(name, "全部")) {
                            divisionCode = divisions.get(areaIndex).getCode();
                            areaName = divisions.get(areaIndex).getName();
                        } else {
                            divisionCode = divisions.get(areaIndex).getChildren().get(childIndex).getCode();
                            areaName = divisions.get(areaIndex).getChildren().get(childIndex).getName();
                        }
                    }
                } else {
                    // A top entry without children filters by its own code.
                    divisionCode = divisions.get(areaIndex).getCode();
                    areaName = divisions.get(areaIndex).getName();
                }

                tvArea.setText(areaName);
            }
            // 请求列表数据
            presenter.setLoading(false);
            // setLoading(false) just before this makes the presenter's request non-silent, so a
            // loader shows for filter changes, unlike pull-to-refresh.
            page = 1;
            requestCompanies();
        });
    }

    @Override
    protected void initView() {
        // Sets up the toolbar, list layout and empty/error overlay, and wires refresh and
        // load-more to the page counter.
        initBlackToolbar(toolbar);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, refreshlayout);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // setLoading(true) makes the presenter's request silent, since the refresh header
                // already shows progress.
                presenter.setLoading(true);
                requestCompanies();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page moves forward before the request; onStatusCode steps it back if that page
                // comes back empty.
                page++;
                presenter.setLoading(true);
                requestCompanies();
            }
        });
    }

    @Override
    public void onCompaniesLoaded(List<CompanyList.Company> list) {
        loadingLayout.onShowData();
        refreshlayout.setEnableLoadMore(list.size() == 20);
        if (page == 1) {
            companies.clear();
        }
        companies.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onLoadData() {
        // The adapter must exist before the first request, because the callbacks call
        // notifyDataSetChanged on it.
        rcvList.setAdapter(adapter = new AlertComanyCountAdapter(this, companies));
        // Default range runs from DateUtils.getStartDate to DateUtils.getDaysAgo(1), as date-only
        // strings; the companies and divisions requests are then sent together.
        startDate = DateUtils.toDateOnly(DateUtils.getStartDate());
        endDate = DateUtils.toDateOnly(DateUtils.getDaysAgo(1));
        tvTimeStart.setText(startDate);
        tvTimeEnd.setText(endDate);
        requestCompanies();
        requestDivisions();
    }

    @OnClick({R.id.ll_area, R.id.ll_time, R.id.ll_up_low})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_area: {
                // More than one entry means the "全部" placeholder plus at least one real division,
                // so the tree is loaded. Otherwise a toast shows and the tree is requested again.
                if (divisions.size() > 1) {
                    showAreaPicker();
                } else {
                    ToastUtils.showToast("正在获取行政区划");
                    requestDivisions();
                }
                break;
            }
            case R.id.ll_time: {
                // Opens with the current range; the fourth argument is the same value used as the
                // default end date.
                DialogUtils.showDateRangePicker(this, startDate, endDate, DateUtils.toDateOnly(DateUtils.getDaysAgo(1)), new DialogUtils.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date start, Date end) {
                        String s = DateUtils.formatDate(start);
                        String e = DateUtils.formatDate(end);
                        // Both ends are cut back to the date-only form before being shown and
                        // sent.
                        startDate = DateUtils.toDateOnly(s);
                        tvTimeStart.setText(startDate);
                        endDate = DateUtils.toDateOnly(e);
                        tvTimeEnd.setText(endDate);
                        presenter.setLoading(false);
                        page = 1;
                        requestCompanies();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            }
            case R.id.ll_up_low: {
                // Filled on the first open only, so the options are not added twice; their order
                // matches the rankWay mapping below.
                if (sortOptions.size() == 0) {
                    sortOptions.add("告警指数从高到低");
                    sortOptions.add("告警指数从低到高");
                }
                DialogUtils.showStringPicker(this, "选择排序", sortOptions, sortIndex, (index, item) -> {
                    sortIndex = index;
                    tvUpLow.setText(item);
                    if (index == 0) {
                        rankWay = 2;
                    } else {
                        rankWay = 1;
                    }
                    page = 1;
                    presenter.setLoading(false);
                    requestCompanies();
                });
                break;
            }

        }
    }

    @Override
    public void onDivisionsLoaded(CompanySelection.SelectionData selectionData) {
        if (selectionData == null) return;
        divisions.clear();
        if (selectionData.getDivision().size() == 1
                && selectionData.getDivision().get(0).getMaxLevel() == 1) {
            llArea.setEnabled(false);
            tvArea.setText(selectionData.getDivision().get(0).getName());
            divisionCode = selectionData.getDivision().get(0).getCode();
            ivDown1.setVisibility(View.INVISIBLE);
        }


        // The synthetic top entry carries one blank child with one blank grandchild, so all three
        // picker columns have something to show.
        CompanySelection.SelectionData.DivisionArea allD = new CompanySelection.SelectionData.DivisionArea(); // 一级（表示全部）
        allD.setName("全部");
        CompanySelection.SelectionData.DivisionArea allD2 = new CompanySelection.SelectionData.DivisionArea();// 二级
        allD2.setName("");
        CompanySelection.SelectionData.DivisionArea allD3 = new CompanySelection.SelectionData.DivisionArea();// 三级
        allD3.setName("");

        List<CompanySelection.SelectionData.DivisionArea> allChild = new ArrayList<>(); // 二级
        List<CompanySelection.SelectionData.DivisionArea> allGrandc = new ArrayList<>(); //三级

        allGrandc.add(allD3);
        allD2.setChildren(allGrandc);
        allChild.add(allD2);
        allD.setChildren(allChild);

        // The server's own list is changed in place: the placeholder goes in at index 0 and every
        // real entry shifts up by one.
        List<CompanySelection.SelectionData.DivisionArea> tempD = selectionData.getDivision();
        tempD.add(0, allD);

        // Starts at 1 to skip the synthetic entry; each real top entry that has children gets a
        // "全部" child first, with one blank grandchild.
        for (int i = 1; i < tempD.size(); i++) {
            List<CompanySelection.SelectionData.DivisionArea> children = tempD.get(i).getChildren();
            if (children != null) {
                CompanySelection.SelectionData.DivisionArea allT = new CompanySelection.SelectionData.DivisionArea(); //二级
                allT.setName("全部");
                List<CompanySelection.SelectionData.DivisionArea> allG = new ArrayList<>(); //三级
                CompanySelection.SelectionData.DivisionArea allG2 = new CompanySelection.SelectionData.DivisionArea();
                allG2.setName("");
                allG.add(allG2);
                allT.setChildren(allG);

                children.add(0, allT);
            }

        }
        for (int i = 1; i < tempD.size(); i++) {
            List<CompanySelection.SelectionData.DivisionArea> children = tempD.get(i).getChildren();
            if (children != null) {
                // j starts at 1 so the "全部" child just inserted is skipped; each real child that
                // has grandchildren gets a "全部" grandchild at index 0.
                for (int j = 1; j < children.size(); j++) {
                    List<CompanySelection.SelectionData.DivisionArea> grand = tempD.get(i).getChildren().get(j).getChildren();
                    if (grand != null) {
                        CompanySelection.SelectionData.DivisionArea allT = new CompanySelection.SelectionData.DivisionArea();
                        allT.setName("全部");
                        grand.add(0, allT);
                    }
                }
            }

        }
        divisions = tempD;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onStatusCode(int code) {
        switch (code) {
            case 69685:{
                if (page == 1) {
                    companies.clear();
                    adapter.notifyDataSetChanged();
                    loadingLayout.onEmpty("暂无告警统计信息");
                    LogUtils.log("------noData");
                } else {
                    refreshlayout.setEnableLoadMore(false);
                    page--;
                }
            }
                break;
        }
    }

    @Override
    public void hideLoading() {
        if (page == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_alert_count_company;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected AlertCountCompanyPresenter createPresenter() {
        return new AlertCountCompanyPresenter(this);
    }
}
