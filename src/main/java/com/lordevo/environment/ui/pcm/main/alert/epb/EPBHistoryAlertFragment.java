/*
 * Shows a paged list of companies with historical alerts, filtered by a date range, an alert
 * level, an administrative area, an operate unit and a company-name keyword. Each filter lives in
 * a fragment field, and every filter change sets pageIndex back to 1 before calling
 * requestAlertList, which sends all current filters to the presenter. The presenter replies
 * through the AlertContract.View callbacks, chiefly showAlertCompaniesByDate, showEmpty and
 * hideLoading. The area tree and the operate-unit list are fetched lazily: reloadAlertList asks
 * for the area tree first when it is missing, and showCompanySelection pads that tree with "全部"
 * entries and then issues the list request. pageIndex is shared by the refresh callbacks and the
 * result callbacks, which use it to choose between replacing or appending rows and between
 * finishing a refresh or a load-more.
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
import com.lordevo.environment.bean.CompanySelection.SelectionData.DivisionArea;
import com.lordevo.environment.bean.CompanySelection.TypeDesc;
import com.lordevo.environment.bean.GetAlertType;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.OperateUnit;
import com.lordevo.environment.ui.pcm.main.alert.AlertContract;
import com.lordevo.environment.ui.pcm.main.alert.AlertPresenter;
import com.lordevo.environment.ui.pcm.main.alert.company.CompanyAlertListActivity;
import com.lordevo.environment.util.KeyboardUtils;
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

/**
 * Acts as the MVP view for AlertPresenter, but only the area, operate-unit and by-date company
 * callbacks do anything here.
 */
public class EPBHistoryAlertFragment extends BaseMvpFragment<AlertContract.View, AlertPresenter> implements AlertContract.View {

    DefaultLoadingLayout loadingLayout;
    @BindView(R.id.et_history_search)
    EditText etSearch;
    @BindView(R.id.iv_down1)
    ImageView iv_down1;
    @BindView(R.id.ll_area)
    LinearLayout ll_area;
    EPBAlertCompanyListAdapter companyAdapter;
    @BindView(R.id.rb_level1)
    RadioButton rb_level1;
    @BindView(R.id.rb_level2)
    RadioButton rb_level2;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rg_level)
    RadioGroup rg_level;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_operate)
    TextView tv_operate;
    String pendingStartDate;
    String pendingEndDate;
    /**
     * Page number starting at 1. Every filter change resets it to 1, and showAlertCompaniesByDate
     * uses it to decide whether to clear companyList or append to it.
     */
    int pageIndex = 1;

    /**
     * First level of the area tree. Once showCompanySelection has run, index 0 is always the
     * synthetic "全部" province, so a size of 1 or less means no real area has been loaded.
     */
    List<CompanySelection.SelectionData.DivisionArea> divisionAreas = new ArrayList<>();
    /**
     * Parallel to divisionAreas: entry i holds the cities of province i, and
     * thirdLevelAreas.get(i).get(j) holds the districts of city j. Both lists are built in
     * showAreaPicker.
     */
    List<List<CompanySelection.SelectionData.DivisionArea>> secondLevelAreas = new ArrayList<>();
    List<List<List<CompanySelection.SelectionData.DivisionArea>>> thirdLevelAreas = new ArrayList<>();
    List<CompanySelection.TypeDesc> statusTypes = new ArrayList<>();
    /**
     * Last chosen picker positions, passed back to the picker so that it reopens on the previous
     * selection.
     */
    int provinceIndex = 0;
    int cityIndex = 0;
    int districtIndex = 0;
    /**
     * An empty string means no area filter. It is sent to the presenter unchanged.
     */
    String areaCode = "";
    String searchKeyword = "";
    List<AlertComanyList.AlertComany> companyList = new ArrayList<>();
    String startDate = "";
    String endDate = "";
    /**
     * Sent as a string ("1" or "2"). The default of 2 applies until the radio group changes it.
     */
    private int alertLevel = 2;
    /**
     * Index 0 stands for the leading "全部运维单位" row, which maps to an empty operateUnitId. Index i
     * above 0 maps to operateUnits.get(i - 1).
     */
    int operateUnitIndex = 0;
    String operateUnitId = "";
    private List<OperateUnit> operateUnits = new ArrayList<>();
    private List<String> operateUnitNames = new ArrayList<>();
    /**
     * Set on every text change, so that afterTextChanged reloads only once when the field is
     * cleared after an edit.
     */
    boolean searchPending = false;
    boolean areaDataLoaded = false;



    /**
     * The reply arrives in showCompanySelection, which then requests the alert list itself.
     */
    private void requestAreaList() {
        presenter.loadCompanySelection(AppContext.getInstance().getTokenInfo().getId());
    }

    /**
     * Flattens the area tree into the three parallel lists the picker needs, then turns the picked
     * indices into areaCode and the area label.
     */
    private void showAreaPicker() {
        //首次打开时构建二、三级菜单数据
        if (!areaDataLoaded) {

            secondLevelAreas.clear();
            thirdLevelAreas.clear();

            // Example: province A with cities [B with districts [D1]] yields secondLevelAreas
            // entry [B] and thirdLevelAreas entry [[D1]].
            for (int i = 0; i < divisionAreas.size(); i++) {
                //二级菜单的数据源
                List<CompanySelection.SelectionData.DivisionArea> secondItem = new ArrayList<>();
                //三级菜单的数据源，按二级菜单分组存储
                List<List<CompanySelection.SelectionData.DivisionArea>> thirdItem = new ArrayList<>();

                if (divisionAreas.get(i).getChildren() != null) {
                    for (int j = 0; j < divisionAreas.get(i).getChildren().size(); j++) {
                        //二级菜单数据集合
                        secondItem.add(divisionAreas.get(i).getChildren().get(j));
                        //三级菜单数据
                        List<CompanySelection.SelectionData.DivisionArea> thirdItem1 = new ArrayList<>();
                        // A city with no districts gets a third-level list holding one null entry,
                        // so that each city still has one slot in the district column.
                        if (divisionAreas.get(i).getChildren().get(j).getChildren() != null&&divisionAreas.get(i).getChildren().get(j).getChildren().size()!=0) {
                            thirdItem1.addAll(divisionAreas.get(i).getChildren().get(j).getChildren());
                        } else {
                            thirdItem1.add(null);
                        }

                        //三级菜单数据集合
                        thirdItem.add(thirdItem1);
                    }

                } else {
                    // A province without children gets one placeholder city with an empty name.
                    // That city's empty children list is also used as the province's single
                    // third-level list.
                    DivisionArea divisionArea1 = new CompanySelection.SelectionData.DivisionArea();
                    divisionArea1.setName("");
                    List<DivisionArea> divisionAreas1 = new ArrayList<>();
                    divisionArea1.setChildren(divisionAreas1);
                    secondItem.add(divisionArea1);
                    thirdItem.add(divisionAreas1);
                }
                //一级菜单中，每个列表项中需要一个二级菜单数据源、一个三级菜单数据

                secondLevelAreas.add(secondItem);
                thirdLevelAreas.add(thirdItem);
            }
        }
        // Because the flag stays set, later openings reuse the lists built the first time.
        areaDataLoaded = true;

        // Province 0 clears the area filter. Otherwise the choice falls back upward: a district
        // named "全部" or with an empty name falls back to its city, and a city named "全部" falls
        // back to its province.
        DialogUtils.showAreaPicker(activity, divisionAreas, secondLevelAreas, thirdLevelAreas, provinceIndex, cityIndex, districtIndex, (province, city, district) -> {
            provinceIndex = province;
            if (provinceIndex == 0) {
                tv_area.setText("全部区域");
                areaCode = "";
                cityIndex = 0;
                districtIndex = 0;
            } else {
                cityIndex = city;
                districtIndex = district;
                String areaName;
                // Example: province 2 with city 0 (the "全部" city added in showCompanySelection)
                // has one empty-named district. The code therefore reaches the city-name branch,
                // finds "全部", and sets areaCode and the label to province 2's code and name.
                if (divisionAreas.get(provinceIndex).getChildren() != null) {
                    if (divisionAreas.get(provinceIndex).getChildren().get(cityIndex).getChildren() != null) {
                        areaName = divisionAreas.get(provinceIndex).getChildren().get(cityIndex).getChildren().get(districtIndex).getName();
                        if (!TextUtils.isEmpty(areaName)) {
                            if (!TextUtils.equals(areaName, "全部")) {
                                areaCode = divisionAreas.get(provinceIndex).getChildren().get(cityIndex).getChildren().get(districtIndex).getCode();
                            } else {
                                areaName = divisionAreas.get(provinceIndex).getChildren().get(cityIndex).getName();
                                if (!TextUtils.isEmpty(areaName)) {
                                    if (TextUtils.equals(areaName, "全部")) {
                                        areaCode = divisionAreas.get(provinceIndex).getCode();
                                        areaName = divisionAreas.get(provinceIndex).getName();
                                    } else {
                                        areaCode = divisionAreas.get(provinceIndex).getChildren().get(cityIndex).getCode();
                                    }
                                } else {
                                    // When the city name is also empty, the province decides: a
                                    // province named "全部" clears the code, and any other province
                                    // supplies its own code.
                                    areaName = divisionAreas.get(provinceIndex).getName();
                                    if (TextUtils.equals("全部", areaName)) {
                                        areaCode = "";
                                    } else {
                                        areaCode = divisionAreas.get(provinceIndex).getCode();
                                    }
                                }

                            }
                        } else {
                            areaName = divisionAreas.get(provinceIndex).getChildren().get(cityIndex).getName();
                            if (!TextUtils.isEmpty(areaName)) {
                                if (!TextUtils.equals(areaName, "全部")) {
                                    areaCode = divisionAreas.get(provinceIndex).getChildren().get(cityIndex).getCode();
                                } else {
                                    areaCode = divisionAreas.get(provinceIndex).getCode();
                                    areaName = divisionAreas.get(provinceIndex).getName();
                                }

                            } else {
                                areaName = divisionAreas.get(provinceIndex).getName();
                                if (!TextUtils.equals("全部", areaName)) {

                                    areaCode = divisionAreas.get(provinceIndex).getCode();
                                } else {
                                    areaCode = "";
                                }
                            }
                        }
                    } else {
                        // The city has no district list, so either the city itself or, for the
                        // "全部" city, its province supplies the code and name.
                        String tempName = divisionAreas.get(provinceIndex).getChildren().get(cityIndex).getName();
                        if (TextUtils.equals(tempName, "全部")) {
                            areaCode = divisionAreas.get(provinceIndex).getCode();
                            areaName = divisionAreas.get(provinceIndex).getName();
                        } else {
                            areaCode = divisionAreas.get(provinceIndex).getChildren().get(cityIndex).getCode();
                            areaName = divisionAreas.get(provinceIndex).getChildren().get(cityIndex).getName();

                        }
                    }

                } else {
                    // A province without children is always filtered by its own code.
                    areaCode = divisionAreas.get(provinceIndex).getCode();
                    areaName = divisionAreas.get(provinceIndex).getName();
                }

                tv_area.setText(areaName);

            }

            // Any new area starts the list again from page 1.
            pageIndex = 1;
            LoadingUtils.show(activity, "");
            requestAlertList();
        });
    }
//运维单位
    private void showOperateUnitPicker() {
        // While the units are not loaded, the tap only starts the request. The user must tap again
        // once showOperateUnits has filled the list.
        if(operateUnits.isEmpty()) {
            ToastUtils.showToast("正在获取运维单位");
            requestOperateUnits();
            return;
        }
        // The names are rebuilt on every opening, so they always match operateUnits, offset by the
        // leading "全部" row.
        operateUnitNames.clear();
        operateUnitNames.add("全部运维单位");
        for(OperateUnit operateUnit:operateUnits){
            operateUnitNames.add(operateUnit.getUnitShort());
        }
        DialogUtils.showStringPicker(activity, "选择运维单位", operateUnitNames, operateUnitIndex,
                new DialogUtils.OptionSelectListener() {
                    @Override
                    public void onItemSelected(int index, String item) {
                        operateUnitIndex = index;
                        if (operateUnitIndex == 0) {
                            operateUnitId = "";
                        } else {
                            // Example: picking row 3 selects operateUnits.get(2), because row 0 is
                            // the "全部" row.
                            operateUnitId = operateUnits.get(operateUnitIndex - 1).getId();
                        }
                        tv_operate.setText(item);
                        LoadingUtils.show(activity, "");
                        pageIndex = 1;
                        requestAlertList();
                    }
                });
    }



    /**
     * Empty strings are passed for unset area, unit and keyword filters. The result comes back
     * through showAlertCompaniesByDate or showEmpty.
     */
    private void requestAlertList() {
        presenter.loadAlertCompaniesByDate(AppContext.getInstance().getTokenInfo().getId(), pageIndex, startDate, endDate, areaCode, alertLevel + "", operateUnitId, searchKeyword);
    }

    /**
     * With no real province loaded, the area tree is requested instead, and showCompanySelection
     * issues the list request afterwards. Operate units are fetched separately whenever they are
     * still missing.
     */
    private void reloadAlertList() {
        if (divisionAreas.size() > 1) {
            requestAlertList();
        } else {
            requestAreaList();
        }
        if(operateUnits.isEmpty())requestOperateUnits();
    }
    private void requestOperateUnits() {

        presenter.loadOperateUnits();
    }



    @Override
    protected  AlertPresenter createPresenter() {
        return new AlertPresenter(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_epb_alert_history_list;
    }

    /**
     * Receives bus events once loadData has registered this fragment. Event 4129 sets both dates
     * to today and reloads page 1.
     */
    @Subscribe
    public void hEvent(EventBean event) {
        if (event.getEvent() == 4129) {
            startDate = endDate = DateUtils.getToday();
            tvTimeStart.setText(startDate);
            tvTimeEnd.setText(endDate);
            LoadingUtils.show(activity, "");
            pageIndex = 1;
            requestAlertList();
        }
    }

    @OnClick({R.id.ll_area, R.id.ll_time, R.id.ll_operate, R.id.tv_search_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                // An empty area tree only triggers a fetch. The picker opens on a later tap once
                // data is present.
                if (divisionAreas.size() == 0) {
                    ToastUtils.showToast("正在获取行政区划");
                    requestAreaList();
                } else {
                    showAreaPicker();
                }
                break;
            case R.id.ll_operate:
                showOperateUnitPicker();
                break;
            case R.id.ll_time:
                // Each picked Date is formatted and then cut down to a date-only string. The same
                // strings are shown in the UI and sent as filters.
                DialogUtils.showDateRangePicker(activity, startDate, endDate, "", new DialogUtils.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date startDate1, Date endDate1) {
                        String tempDate = DateUtils.formatDate(startDate1);
                        startDate = DateUtils.toDateOnly(tempDate);
                        tvTimeStart.setText(startDate);
                        tempDate = DateUtils.formatDate(endDate1);
                        endDate = DateUtils.toDateOnly(tempDate);
                        tvTimeEnd.setText(endDate);
                        LoadingUtils.show(activity, "");
                        pageIndex = 1;
                        requestAlertList();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_search_history:
                // The search button needs the area data first and refuses an empty keyword. The
                // keyboard search action, by contrast, accepts an empty keyword and clears the
                // filter.
                if (divisionAreas.size() == 0) {
                    ToastUtils.showToast("正在获取筛选条件列表，请稍后进行搜索");
                    requestAreaList();
                } else {
                    searchKeyword = etSearch.getText().toString().trim();
                    if(TextUtils.isEmpty(searchKeyword)){
                        ToastUtils.showToast("请输入要搜索的企业名称");
                        return;
                    }
                    pageIndex = 1;
                    requestAlertList();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        // Registers for the bus events that hEvent handles.
        EventBusUtils.register(this);
        // The default range runs from seven days ago up to today.
        startDate = DateUtils.toDateOnly(DateUtils.getDaysAgo(7));
        endDate = DateUtils.getToday();
        tvTimeStart.setText(startDate);
        tvTimeEnd.setText(endDate);
        // The adapter is given companyList itself, which is why showAlertCompaniesByDate mutates
        // that list and then calls notifyDataSetChanged.
        rcvList.setAdapter(companyAdapter = new EPBAlertCompanyListAdapter(activity, companyList, true));
        companyAdapter.setOnItemClickListener((view, position) -> {

            // The detail screen receives the company plus the current date range, and isHistory is
            // set to true.
            Intent intent = new Intent(activity, CompanyAlertListActivity.class);
            intent.putExtra("companyId", companyList.get(position).getCompanyId());
            intent.putExtra("isHistory",true);
            intent.putExtra("mStartDate",startDate);
            intent.putExtra("mEndDate",endDate);
            intent.putExtra("companyName", companyList.get(position).getCompanyName());
            startActivity(intent);

        });
        LoadingUtils.show(activity, "");
        reloadAlertList();
    }

    @Override
    public void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, while load-more asks for the next page. Both call
                // setLoading(true) on the presenter, whereas the level switch below calls
                // setLoading(false).
                pageIndex = 1;
                presenter.setLoading(true);
                reloadAlertList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                presenter.setLoading(true);
                reloadAlertList();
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
                // Only a field emptied after an edit reloads the list without a keyword. The flag
                // is reset so that the reload happens once per clearing.
                if(TextUtils.isEmpty(s.toString())){
                    if(searchPending){
                        searchKeyword = "";
                        pageIndex = 1;
                        reloadAlertList();
                        searchPending = false;
                    }
                }
            }
        });

        // The keyboard search action sets the keyword, which may be empty, and reloads page 1.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(etSearch);
                searchKeyword = etSearch.getText().toString().trim();
                pageIndex = 1;
                reloadAlertList();
                return true;
            }
            return false;
        });

        // Wraps the list to show its empty and error states, using a no-data icon on a white
        // background.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rcvList);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_no_search_data);
        loadingLayout.replaceEmptyBg(0xFFFFFFFF);
        // rb_level1 and rb_level2 map to alertLevel 1 and 2. Each change reloads from page 1.
        rg_level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_level1:
                        pageIndex = 1;
                        alertLevel = 1;
                        presenter.setLoading(false);
                        reloadAlertList();
                        break;
                    case R.id.rb_level2:
                        pageIndex = 1;
                        alertLevel = 2;
                        presenter.setLoading(false);
                        reloadAlertList();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void showCompanySelection(CompanySelection.SelectionData selectionData) {
        if (selectionData != null) {

            divisionAreas.clear();
            // When there is only one division and its maxLevel is 1, the area is fixed: the picker
            // is disabled and the label and areaCode are pinned to that division.
            if (selectionData.getDivision().size() == 1 && selectionData.getDivision().get(0).getMaxLevel() == 1) {
                ll_area.setEnabled(false);
                tv_area.setText(selectionData.getDivision().get(0).getName());
                areaCode = selectionData.getDivision().get(0).getCode();
                iv_down1.setVisibility(View.GONE);
            }
            // The synthetic province-0 "全部" entry gets one empty-named city holding one
            // empty-named district, so the picker has something to show in each column for it.
            DivisionArea all1 = new DivisionArea();
            all1.setName("全部");
            DivisionArea all3 = new DivisionArea();
            all3.setName("");
            DivisionArea all4 = new DivisionArea();
            all4.setName("");
            List<DivisionArea> all2 = new ArrayList<>();
            List<DivisionArea> all5 = new ArrayList<>();
            all5.add(all4);
            all3.setChildren(all5);
            all2.add(all3);
            all1.setChildren(all2);
            // divisionAreas now refers to the list taken from selectionData, so the insertions
            // below change that list.
            divisionAreas = selectionData.getDivision();
            divisionAreas.add(0, all1);
            // Starts at 1 to skip the synthetic province. Each real province with children gets a
            // "全部" city at index 0, and that city holds one empty-named district.
            for (int i = 1; i < divisionAreas.size(); i++) {
                List<DivisionArea> value = divisionAreas.get(i).getChildren();
                if (value != null) {
                    DivisionArea divisionArea = new DivisionArea();
                    divisionArea.setName("全部");
                    List<DivisionArea> list = new ArrayList<>();
                    DivisionArea divisionArea1 = new DivisionArea();
                    divisionArea1.setName("");
                    list.add(divisionArea1);
                    divisionArea.setChildren(list);
                    value.add(0, divisionArea);
                }
            }

            // j starts at 1 to skip the "全部" city just inserted. Each real city with districts
            // gets a "全部" district at index 0. Example: B[D1] becomes B["全部", D1].
            for (int i = 1; i < divisionAreas.size(); i++) {
                List<DivisionArea> value = divisionAreas.get(i).getChildren();
                if (value != null) {
                    for (int j = 1; j < value.size(); j++) {
                        List<DivisionArea> grandChildren = divisionAreas.get(i).getChildren().get(j).getChildren();
                        if (grandChildren != null) {
                            DivisionArea divisionArea = new DivisionArea();
                            divisionArea.setName("全部");
                            grandChildren.add(0, divisionArea);
                        }
                    }
                }
            }

            statusTypes.clear();
            // The "全部" choice with an empty type is added only when the server sent a status list.
            if (selectionData.getCompanyStatus() != null) {
                TypeDesc td = new TypeDesc();
                td.setDesc("全部");
                td.setType("");
                statusTypes.add(td);
                statusTypes.addAll(selectionData.getCompanyStatus());
            }

            // A size above 1 means at least one real province sits after the synthetic one.
            if (divisionAreas.size() > 1) {
            requestAlertList();
           } else {
                loadingLayout.onEmpty("暂无历史警报");
            }

        }

    }

    @Override
    public void showOperateUnits(List<OperateUnit> operateUnitList) {
        // If null is received, the list stays empty, so the next tap on the picker requests it
        // again.
        operateUnits.clear();
        if (operateUnitList!=null){
            operateUnits.addAll(operateUnitList);
        }
    }

    /**
     * Has no effect here. This screen's list is filled only by showAlertCompaniesByDate.
     */
    @Override
    public void showAlertCompanies(List<AlertComanyList.AlertComany> list) {

    }

    @Override
    public void showAlertCompaniesByDate(List<AlertComanyList.AlertComany> list) {
        // A page shorter than 30 rows turns load-more off. Page 1 replaces the rows, and any later
        // page appends to them.
        loadingLayout.onShowData();
        if (list.size() < 30) {
            refreshlayout.setEnableLoadMore(false);
        } else {
            refreshlayout.setEnableLoadMore(true);
        }
        if (pageIndex == 1) {
            companyList.clear();
        }
        companyList.addAll(list);
        companyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCompanyAlerts(int pageIndex, List<AlertMessageList.AlertMessage> list) {

    }

    @Override
    public void showCompanyAlertsByDate(int pageIndex, List<AlertMessageList.AlertMessage> list) {

    }

    @Override
    public void showAlertMessages(int pageIndex, List<AlertMessageList.AlertMessage> list) {

    }

    @Override
    public void showAlertTypes(List<GetAlertType.AlertType> alertTypeList) {

    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> productLineDataList) {

    }

    @Override
    public void showCompanyInfo(CompanyList.Company company) {

    }

    @Override
    public void onAllAlertsRead(boolean isSuccess) {

    }

    @Override
    public void onAlertRead(boolean isMarkAll, int position) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showEmpty(int what) {
        // Only code 69639 is handled. On page 1 the empty state is shown. On a later page,
        // pageIndex is stepped back so that it again names the last page that returned rows.
        if (what == 69639) {
            refreshlayout.setEnableLoadMore(false);
            if (pageIndex == 1) {
                loadingLayout.onEmpty("暂无历史警报");
            } else {
                pageIndex--;
                refreshlayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void hideLoading() {
        // pageIndex decides which indicator to stop. Example: a refresh to page 1 calls
        // finishRefresh, while a load-more to page 3 calls finishLoadMore.
        if (pageIndex == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }
}
