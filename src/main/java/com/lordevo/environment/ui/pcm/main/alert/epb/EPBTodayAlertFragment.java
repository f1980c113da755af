/*
 * Shows a paged, pull-to-refresh list of companies with alerts, filtered by administrative area,
 * alert level, maintenance unit and a company-name keyword. Each filter change sets the shared
 * filter fields, resets page to 1 and asks the presenter for the list. The presenter answers
 * through the view callbacks, chiefly showAlertCompanies, showEmpty and hideLoading. Area data
 * must arrive first: reloadAlerts fetches the selection data while no real area is loaded, and
 * showCompanySelection then pads the area tree with "全部" entries and starts the list load itself.
 * EventBus events switch the alert level or set the date range that an item click passes to the
 * per-company screen.
 */
package com.lordevo.environment.ui.pcm.main.alert.epb;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.EPBAlertCompanyListAdapter;
import com.lordevo.environment.bean.AlertComanyList;
import com.lordevo.environment.bean.AlertMessageList;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.CompanySelection;
import com.lordevo.environment.bean.GetAlertType;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.OperateUnit;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.pcm.main.alert.AlertContract;
import com.lordevo.environment.ui.pcm.main.alert.AlertPresenter;
import com.lordevo.environment.ui.pcm.main.alert.company.CompanyAlertListActivity;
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class EPBTodayAlertFragment extends BaseMvpFragment<AlertContract.View, AlertPresenter> implements AlertContract.View {

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.et_today_search)
    EditText etSearch;
    /**
     * Assigned in initView rather than bound, and used by showAlertCompanies, showEmpty and
     * showCompanySelection to switch between the data and empty states.
     */
    DefaultLoadingLayout loadingLayout;
    @BindView(R.id.rb_level1)
    RadioButton rb_level1;
    @BindView(R.id.rb_level2)
    RadioButton rb_level2;
    @BindView(R.id.rg_level)
    RadioGroup rg_level;
    EPBAlertCompanyListAdapter adapter;
    /**
     * One-based page being requested; onLoadMore increments it, every filter change resets it to
     * 1, and hideLoading and showEmpty branch on whether it is 1.
     */
    int page = 1;
    /**
     * Area tree from showCompanySelection with a synthetic "全部" entry at index 0, so a size above
     * 1 means real areas are loaded and a size of 0 means nothing has arrived yet.
     */
    List<CompanySelection.SelectionData.DivisionArea> areaLevel1 = new ArrayList<>();
    /**
     * Parallel column lists for the picker, built from areaLevel1 in showAreaDialog:
     * areaLevel2.get(i) holds the second-level items under first-level item i, and
     * areaLevel3.get(i).get(j) the third-level items under those.
     */
    List<List<CompanySelection.SelectionData.DivisionArea>> areaLevel2 = new ArrayList<>();
    List<List<List<CompanySelection.SelectionData.DivisionArea>>> areaLevel3 = new ArrayList<>();
    List<CompanySelection.TypeDesc> companyStatusList = new ArrayList<>();
    /**
     * Picker positions kept between dialogs so the picker reopens on the last choice.
     */
    int selectedIndex1 = 0;
    int selectedIndex2 = 0;
    int selectedIndex3 = 0;
    /**
     * Area code sent with each list request; it is set to "" when "全部区域" is picked.
     */
    String areaCode = "";
    /**
     * Trimmed search text sent with each list request; it becomes "" when the search box is
     * cleared.
     */
    String keyword = "";
    List<AlertComanyList.AlertComany> alertCompanies = new ArrayList<>();
    /**
     * Set by every text change so that afterTextChanged reloads only once when the box becomes
     * empty, after which it is cleared.
     */
    boolean searchPending = false;
    /**
     * Set by tEvent to today's date or cleared; only forwarded to CompanyAlertListActivity, and
     * only when it is non-empty.
     */
    String startDate = "";
    String endDate = "";
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.ll_area)
    LinearLayout ll_area;
    @BindView(R.id.iv_down1)
    ImageView iv_down1;
    /**
     * Alert level sent as a string; events and the radio group map 1 to rb_level1 and 2 to
     * rb_level2.
     */
    private int alertLevel = 2;
    @BindView(R.id.tv_operate)
    TextView tv_operate;
    /**
     * Picker position in operateUnitNames, where 0 is the "全部运维单位" entry, so unit i of
     * operateUnits sits at position i + 1.
     */
    int operateUnitIndex = 0;
    /**
     * Id of the chosen maintenance unit, or "" when all units are chosen.
     */
    String operateUnitId = "";
    private List<OperateUnit> operateUnits = new ArrayList<>();
    private List<String> operateUnitNames = new ArrayList<>();

    /**
     * Requests area and status options for the logged-in user's id; the answer comes back through
     * showCompanySelection.
     */
    private void loadSelectionData() {
        presenter.loadCompanySelection(AppContext.getInstance().getTokenInfo().getId());
    }


    /**
     * Guards the one-time build of areaLevel2 and areaLevel3 in showAreaDialog.
     */
    boolean areaDataBuilt =false;

    /**
     * 行政区域选择dialog
     */
    private void showAreaDialog() {
        if (!areaDataBuilt) {
            areaLevel2.clear();
            areaLevel3.clear();
            for (int i = 0; i < areaLevel1.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> level2Item = new ArrayList<>();
                List<List<CompanySelection.SelectionData.DivisionArea>> level3s = new ArrayList<>();
                if (areaLevel1.get(i).getChildren() != null) {
                    for (int j = 0; j < areaLevel1.get(i).getChildren().size(); j++) {
                        level2Item.add(areaLevel1.get(i).getChildren().get(j));
                        List<CompanySelection.SelectionData.DivisionArea> level3s_item = new ArrayList<>();
                        // A second-level item without children gets a single null, so every
                        // second-level item still has one third-level entry for the picker column.
                        if (areaLevel1.get(i).getChildren().get(j).getChildren() == null || areaLevel1.get(i).getChildren().get(j).getChildren().size() == 0) {
                            level3s_item.add(null);
                        } else {
                            level3s_item.addAll(areaLevel1.get(i).getChildren().get(j).getChildren());
                        }
                        level3s.add(level3s_item);
                    }
                } else {
                    // A first-level item with no children gets one empty-named placeholder whose
                    // empty child list becomes its third column, keeping all three lists the same
                    // length.
                    CompanySelection.SelectionData.DivisionArea empty = new CompanySelection.SelectionData.DivisionArea();
                    empty.setName("");
                    List<CompanySelection.SelectionData.DivisionArea> emptySubs = new ArrayList<>();
                    empty.setChildren(emptySubs);
                    level2Item.add(empty);
                    level3s.add(emptySubs);
                }
                areaLevel2.add(level2Item);
                areaLevel3.add(level3s);
            }
        }
        areaDataBuilt = true;
        // The callback maps the three picked indices back to a display name and an area code.
        DialogUtils.showAreaPicker(activity, areaLevel1, areaLevel2, areaLevel3, selectedIndex1, selectedIndex2, selectedIndex3, (l1_index, l2_index, l3_index) -> {
            //选中的位置索引，变量是全局类
            selectedIndex1 = l1_index;
            String areaName;
            // Index 0 is the synthetic "全部" entry added in showCompanySelection, so it clears the
            // area filter and resets the lower columns.
            if (selectedIndex1 != 0) {
                selectedIndex2 = l2_index;
                selectedIndex3 = l3_index;
                if (areaLevel1.get(selectedIndex1).getChildren() != null) {
                    if (areaLevel1.get(selectedIndex1).getChildren().get(selectedIndex2).getChildren() != null) {
                        // The lowest non-empty name wins: the third-level name first, then the
                        // second-level name, then the first-level name; a "全部" name means the code
                        // of the level above is used. Example: first level 2 with second level 0
                        // (the inserted "全部", whose only child is named "") gives an empty third
                        // name, then the second name "全部", so areaCode and areaName come from
                        // first-level item 2.
                        areaName = areaLevel1.get(selectedIndex1).getChildren().get(selectedIndex2).getChildren().get(selectedIndex3).getName();
                        if (TextUtils.isEmpty(areaName)) {
                            areaName = areaLevel1.get(selectedIndex1).getChildren().get(selectedIndex2).getName();
                            if (TextUtils.isEmpty(areaName)) {
                                areaName = areaLevel1.get(selectedIndex1).getName();
                                if (TextUtils.equals("全部", areaName)) {
                                    areaCode = "";
                                } else {
                                    areaCode = areaLevel1.get(selectedIndex1).getCode();
                                }
                            } else {
                                if (TextUtils.equals(areaName, "全部")) {
                                    areaCode = areaLevel1.get(selectedIndex1).getCode();
                                    areaName = areaLevel1.get(selectedIndex1).getName();
                                } else {
                                    areaCode = areaLevel1.get(selectedIndex1).getChildren().get(selectedIndex2).getCode();
                                }
                            }
                        } else {
                            // A third-level "全部" at index 0 of a real second-level item hands name
                            // and code to that second-level item, e.g. picking city index 3 with
                            // third index 0 shows the city name and sends the city code.
                            if (TextUtils.equals(areaName, "全部")) {
                                areaName = areaLevel1.get(selectedIndex1).getChildren().get(selectedIndex2).getName();
                                if (TextUtils.isEmpty(areaName)) {
                                    areaName = areaLevel1.get(selectedIndex1).getName();
                                    if (TextUtils.equals("全部", areaName)) {
                                        areaCode = "";
                                    } else {
                                        areaCode = areaLevel1.get(selectedIndex1).getCode();
                                    }
                                } else {
                                    if (TextUtils.equals(areaName, "全部")) {
                                        areaCode = areaLevel1.get(selectedIndex1).getCode();
                                        areaName = areaLevel1.get(selectedIndex1).getName();
                                    } else {
                                        areaCode = areaLevel1.get(selectedIndex1).getChildren().get(selectedIndex2).getCode();
                                    }
                                }
                            } else {
                                // A real third-level item sends its own code.
                                areaCode = areaLevel1.get(selectedIndex1).getChildren().get(selectedIndex2).getChildren().get(selectedIndex3).getCode();
                            }
                        }
                    } else {
                        // A second-level item without children uses its own code, unless it is the
                        // "全部" entry, in which case the first-level code and name are used.
                        if (TextUtils.equals(areaLevel1.get(selectedIndex1).getChildren().get(selectedIndex2).getName(), "全部")) {
                            areaCode = areaLevel1.get(selectedIndex1).getCode();
                            areaName = areaLevel1.get(selectedIndex1).getName();
                        } else {
                            areaCode = areaLevel1.get(selectedIndex1).getChildren().get(selectedIndex2).getCode();
                            areaName = areaLevel1.get(selectedIndex1).getChildren().get(selectedIndex2).getName();
                        }
                    }
                } else {
                    // A first-level item without children sends its own code.
                    areaCode = areaLevel1.get(selectedIndex1).getCode();
                    areaName = areaLevel1.get(selectedIndex1).getName();
                }
            } else {
                //全部
                areaName = "全部区域";
                areaCode = "";
                selectedIndex2 = 0;
                selectedIndex3 = 0;
            }
            // Any area choice restarts paging at page 1 and shows the loading overlay before
            // requesting.
            tv_area.setText(areaName);
            //切换区域后，重新搜索列表
            LoadingUtils.show(activity, "");
            page = 1;
            loadAlertList();
        });
    }

    /**
     * 选择运维单位
     */

    private void showOperateUnitPicker() {
        // With no units loaded yet the picker is not shown; a fetch starts and the user must tap
        // again once showOperateUnits has filled the list.
        if (operateUnits.isEmpty()) {
            ToastUtils.showToast("正在获取运维单位");
            loadOperateUnits();
            return;
        }
        // Rebuilt on each opening so position 0 is always the all-units entry, followed by the
        // short names in operateUnits order.
        operateUnitNames.clear();
        operateUnitNames.add("全部运维单位");
        for (OperateUnit unit : operateUnits) {
            operateUnitNames.add(unit.getUnitShort());
        }
        DialogUtils.showStringPicker(activity, "选择运维单位", operateUnitNames, operateUnitIndex, new DialogUtils.OptionSelectListener() {
            @Override
            public void onItemSelected(int index, String value) {
                operateUnitIndex = index;
                if (operateUnitIndex == 0) {
                    operateUnitId = "";
                } else {
                    // Shifted by one to skip the all-units entry, e.g. position 3 picks
                    // operateUnits.get(2).
                    operateUnitId = operateUnits.get(operateUnitIndex - 1).getId();
                }
                tv_operate.setText(value);
                LoadingUtils.show(activity, "");
                page = 1;
                loadAlertList();
            }
        });
    }

    /**
     * Sends every current filter with the current page; results come back through
     * showAlertCompanies or showEmpty.
     */
    private void loadAlertList() {
        //根据区域、预警级别、运维单位、关键字过滤
        presenter.loadAlertCompanies(AppContext.getInstance().getTokenInfo().getId(), page, areaCode, alertLevel + "", operateUnitId, keyword);
    }

    /**
     * Entry point for refreshes: it lists directly once real areas are loaded, and otherwise
     * fetches selection data, whose callback starts the list load. Maintenance units are fetched
     * alongside while that list is still empty.
     */
    private void reloadAlerts() {
        if (areaLevel1.size() > 1) {
            loadAlertList();
        } else {
            loadSelectionData();
        }
        if (operateUnits.isEmpty()) {
            loadOperateUnits();
        }
    }

    private void loadOperateUnits() {
        presenter.loadOperateUnits();
    }

    /**
     * 显示实时预警列表数据
     */
    @Override
    public void showAlertCompanies(List<AlertComanyList.AlertComany> alertcompanys) {
        // Page size is taken as 30: a page with fewer rows disables load-more, e.g. 30 rows keep
        // it on while 12 turn it off.
        loadingLayout.onShowData();
        if (alertcompanys.size() < 30)
            refreshlayout.setEnableLoadMore(false);
        else
            refreshlayout.setEnableLoadMore(true);
        // Page 1 replaces the rows and later pages append to the list given to the adapter in
        // loadData, which the item click handler also reads by position.
        if (page == 1) {
            alertCompanies.clear();
        }
        alertCompanies.addAll(alertcompanys);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_search_today, R.id.ll_area, R.id.ll_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_today:
                // Unlike the area row, this only checks that the list is non-empty, so the
                // selection data must have arrived.
                if (areaLevel1.size() == 0) {
                    ToastUtils.showToast("正在获取筛选条件列表，请稍后进行搜索");
                    loadSelectionData();
                    return;
                }
                keyword = etSearch.getText().toString().trim();
                // The search button needs text: an empty box shows a hint and sends nothing,
                // whereas the keyboard search action reloads with an empty keyword.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showToast("请输入要搜索的企业名称");
                } else {
                    page = 1;
                    loadAlertList();
                }
                break;
            case R.id.ll_area:
                // A size above 1 means at least one real area beyond the synthetic "全部" entry.
                if (areaLevel1.size() > 1) {
                    showAreaDialog();
                } else {
                    ToastUtils.showToast("正在获取行政区划");
                    loadSelectionData();
                }
                break;
            case R.id.ll_operate:
                showOperateUnitPicker();
                break;
        }
    }

    @Override
    public void loadData() {
        // Registered here so tEvent receives the date and level events posted through EventBus.
        EventBusUtils.register(this);
        adapter = new EPBAlertCompanyListAdapter(activity, alertCompanies);
        rcvList.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(activity, CompanyAlertListActivity.class);
            intent.putExtra("companyId", alertCompanies.get(position).getCompanyId());
            intent.putExtra("companyName", alertCompanies.get(position).getCompanyName());
            // The date range is added only after an event has set it, so otherwise the company
            // screen gets no dates.
            if (!TextUtils.isEmpty(startDate)) {
                intent.putExtra("mStartDate", startDate);
                intent.putExtra("mEndDate", endDate);
            }
            startActivity(intent);
        });
        // Initial load of page 1 with the current filters.
        LoadingUtils.show(activity, "");
        reloadAlerts();
    }

    @Override
    public void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh resets to page 1 and load-more advances page; both pass true to
        // presenter.setLoading, while level changes pass false.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.setLoading(true);
                reloadAlerts();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If the next page comes back empty, showEmpty steps page back down.
                page++;
                presenter.setLoading(true);
                reloadAlerts();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchPending = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reacts only to the box becoming empty after an edit: clearing it drops the
                // keyword and reloads page 1.
                if (TextUtils.isEmpty(s.toString())) {
                    if (searchPending) {
                        keyword = "";
                        page = 1;
                        reloadAlerts();
                        searchPending = false;
                    }
                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                KeyboardUtils.hideKeyboard(etSearch);
                // Empty input is allowed here and reloads without a keyword.
                keyword = etSearch.getText().toString().trim();
                page = 1;
                reloadAlerts();
                return true;
            }
            return false;
        });

        // Wraps rcvList so the empty state can replace the list; the empty layout is customized
        // below.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rcvList);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_no_search_data);
        loadingLayout.replaceEmptyBg(-1);
        rg_level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A level change restarts at page 1 with the current area, unit and keyword.
                switch (checkedId) {
                    case R.id.rb_level1:
                        page = 1;
                        alertLevel = 1;
                        presenter.setLoading(false);
                        reloadAlerts();
                        break;
                    case R.id.rb_level2:
                        page = 1;
                        alertLevel = 2;
                        presenter.setLoading(false);
                        reloadAlerts();
                        break;
                }
            }
        });
    }

    @Subscribe
    public void tEvent(EventBean eventBean) {
        // Each event code is checked separately: one sets both ends of the date range to today,
        // one clears the range, and the other two force level 2 or level 1 and reload.
        if (eventBean.getEvent() == 4162) {
            startDate = DateUtils.getToday();
            endDate = startDate;
        }
        if (eventBean.getEvent() == 4163) {
            startDate = "";
            endDate = "";
        }
        if (eventBean.getEvent() == 4199) {
            // The radio button is checked as well so the displayed level matches alertLevel.
            alertLevel = 2;
            rg_level.check(R.id.rb_level2);
            page = 1;
            presenter.setLoading(false);
            reloadAlerts();
        }
        if (eventBean.getEvent() == 4198) {
            alertLevel = 1;
            rg_level.check(R.id.rb_level1);
            page = 1;
            presenter.setLoading(false);
            reloadAlerts();
        }
    }

    @Override
    public void hideLoading() {
        // Ends whichever gesture matches the request: page 1 ends a refresh and later pages end a
        // load-more.
        if (page == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    protected AlertPresenter createPresenter() {
        return new AlertPresenter(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_epb_alert_today_list;
    }

    /**
     * 填充区划以及企业状态信息
     */
    @Override
    public void showCompanySelection(CompanySelection.SelectionData selectionInfo) {
        // A null selection is ignored, leaving the screen unchanged.
        if (selectionInfo != null) {
            areaLevel1.clear();
            // Checked before "全部" is inserted, so index 0 is the real division; a single division
            // with max level 1 fixes the area, disables the area row and hides its arrow.
            if (selectionInfo.getDivision().size() == 1 && selectionInfo.getDivision().get(0).getMaxLevel() == 1) {
                ll_area.setEnabled(false);
                tv_area.setText(selectionInfo.getDivision().get(0).getName());
                areaCode = selectionInfo.getDivision().get(0).getCode();
                iv_down1.setVisibility(View.INVISIBLE);
            }

            //对区域数据进行特殊处理，
            CompanySelection.SelectionData.DivisionArea all = new CompanySelection.SelectionData.DivisionArea();
            all.setName("全部");

            CompanySelection.SelectionData.DivisionArea levle2 = new CompanySelection.SelectionData.DivisionArea();
            levle2.setName("");

            CompanySelection.SelectionData.DivisionArea levle3 = new CompanySelection.SelectionData.DivisionArea();
            levle3.setName("");

            List<CompanySelection.SelectionData.DivisionArea> level2Childr = new ArrayList<>();
            List<CompanySelection.SelectionData.DivisionArea> level3Childr = new ArrayList<>();

            level3Childr.add(levle3);
            levle2.setChildren(level3Childr);
            level2Childr.add(levle2);
            all.setChildren(level2Childr);
            List<CompanySelection.SelectionData.DivisionArea> areaInfo = selectionInfo.getDivision();
            // Inserted at index 0 of the division list, so real areas start at index 1, which is
            // why both loops below start at 1.
            areaInfo.add(0, all);

            //添加List<DivisionArea>
            for (int i = 1; i < areaInfo.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> level2 = areaInfo.get(i).getChildren();
                if (level2 != null) {
                    // Each real first-level item with children gets a second-level "全部" at index
                    // 0, whose single empty-named child makes the picker fall back to the
                    // first-level code.
                    CompanySelection.SelectionData.DivisionArea all2 = new CompanySelection.SelectionData.DivisionArea();
                    all2.setName("全部");

                    List<CompanySelection.SelectionData.DivisionArea> level2All = new ArrayList<>();
                    CompanySelection.SelectionData.DivisionArea levle3All = new CompanySelection.SelectionData.DivisionArea();
                    levle3All.setName("");
                    level2All.add(levle3All);
                    all2.setChildren(level2All);
                    level2.add(0, all2);
                }
            }

            for (int i = 1; i < areaInfo.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> level2s = areaInfo.get(i).getChildren();
                if (level2s != null) {
                    // j starts at 1 to skip the "全部" just inserted; each real second-level item
                    // with children gets a third-level "全部" at index 0.
                    for (int j = 1; j < level2s.size(); j++) {
                        List<CompanySelection.SelectionData.DivisionArea> level3s = areaInfo.get(i).getChildren().get(j).getChildren();
                        if (level3s != null) {
                            CompanySelection.SelectionData.DivisionArea all3 = new CompanySelection.SelectionData.DivisionArea();
                            all3.setName("全部");
                            level3s.add(0, all3);
                        }
                    }
                }
            }
            areaLevel1 = areaInfo;

            // The status list gets a "全部" entry with type "" ahead of the received statuses, and
            // stays empty when none are received.
            companyStatusList.clear();
            if (selectionInfo.getCompanyStatus() != null) {
                CompanySelection.TypeDesc statusAll = new CompanySelection.TypeDesc();
                statusAll.setDesc("全部");
                statusAll.setType("");
                companyStatusList.add(statusAll);
                companyStatusList.addAll(selectionInfo.getCompanyStatus());
            }
            // Only real areas trigger the list load; a list holding just the synthetic entry shows
            // the empty state.
            if (areaLevel1.size() > 1) {
                loadAlertList();
            } else {
                loadingLayout.onEmpty("暂无实时警报");
            }
        }
    }

    @Override
    public void showOperateUnits(List<OperateUnit> units) {
        // The list is replaced wholesale; a null answer leaves it empty, so the next picker tap
        // fetches again.
        operateUnits.clear();
        if (units != null) {
            operateUnits.addAll(units);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * The remaining AlertContract.View callbacks do nothing on this screen.
     */
    @Override
    public void showCompanyAlerts(int companyId, List<AlertMessageList.AlertMessage> alertMessages) {

    }

    @Override
    public void showAlertMessages(int alertType, List<AlertMessageList.AlertMessage> alertMessages) {

    }

    @Override
    public void showCompanyAlertsByDate(int companyId, List<AlertMessageList.AlertMessage> alertMessages) {

    }

    @Override
    public void showEmpty(int errorType) {
        // Only this error type is handled. On page 1 the empty layout is shown; on later pages
        // page is decremented to undo the onLoadMore increment, so a retry asks for the same page.
        if (errorType == 69639) {
            refreshlayout.setEnableLoadMore(false);
            //如果页数是1，那么显示空数据布局
            if (page == 1) {
                loadingLayout.onEmpty("暂无实时警报");
            } else {
                page--;
                refreshlayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showAlertCompaniesByDate(List<AlertComanyList.AlertComany> alertcompanys) {

    }

    @Override
    public void onAllAlertsRead(boolean isSuccess) {

    }

    @Override
    public void showCompanyInfo(CompanyList.Company company) {

    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> productLines) {

    }

    @Override
    public void showAlertTypes(List<GetAlertType.AlertType> alertTypes) {

    }

    @Override
    public void onAlertRead(boolean isSuccess, int level) {

    }
}
