/*
 * Shows a paged list of companies filtered by risk level, administrative area and a search
 * keyword, and opens a company's home screen when a row is tapped. Every filter change (radio
 * buttons, area picker, search key or button, clearing the search box) sets pageNo to 1 and calls
 * initImmersionBar, which asks the presenter for that page; pull-to-refresh does the same, and
 * load-more asks for pageNo + 1. The presenter answers through showCompanyList,
 * showResultFragment, onRefreshFailed and hideLoading, which together replace or append rows and
 * keep pageNo on the last page that returned data. A second request, loadDivisions, fetches the
 * area tree: showSelectionData pads it with "全部" entries, and showAreaPicker flattens it into the
 * three parallel lists the picker dialog takes.
 */
package com.lordevo.environment.ui.pcm.epb.risk_company_list;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.RiskCompanyListAdapter;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.CompanySelection;
import com.lordevo.environment.bean.RiskCompanyCount;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.pcm.company.company_home.CompanyHomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class RiskCompanyListActivity extends BaseActivity<RiskCompanyListContract.RiskCompanyListView, RiskCompanyListPresenterImpl> implements RiskCompanyListContract.RiskCompanyListView {

    @BindView(R.id.rb_status_1)
    RadioButton rbStatus1;
    @BindView(R.id.rb_status_2)
    RadioButton rbStatus2;
    @BindView(R.id.rb_status_3)
    RadioButton rbStatus3;
    @BindView(R.id.rb_status_4)
    RadioButton rbStatus4;
    @BindView(R.id.rg_data)
    RadioGroup rgData;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Area filter sent with each list request; it is null until the picker first returns, and the
     * picker sets it to "" when "全部区域" (index 0) is chosen.
     */
    String areaCode;//区划
    RiskCompanyListAdapter adapter;
    DefaultLoadingLayout loadingLayout;
    /**
     * Read once from the starting intent and used only for the counts shown in the four radio
     * button labels.
     */
    private RiskCompanyCount riskCompanyCount;//风险企业数量
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place and followed by
     * notifyDataSetChanged, so it must stay the same list object.
     */
    List<CompanyList.Company> companies = new ArrayList<>();
    /**
     * One-based page of the latest request; when an answer arrives, 1 means its rows replace the
     * list and any higher value means they are appended.
     */
    int pageNo = 1;
    boolean searchActive = false;//搜索框是否有过内容
    String keyword;
    /**
     * Province tree from showSelectionData with a synthetic "全部" at index 0; it is empty until
     * that answer arrives.
     */
    List<CompanySelection.SelectionData.DivisionArea> divisions = new ArrayList<>();
    /**
     * Filled by showAreaPicker so that cityLists.get(p) lists the cities of divisions.get(p) and
     * districtLists.get(p).get(c) lists the districts of that city.
     */
    List<List<CompanySelection.SelectionData.DivisionArea>> cityLists = new ArrayList<>();  //市列表
    List<List<List<CompanySelection.SelectionData.DivisionArea>>> districtLists = new ArrayList<>(); //区列表
    /**
     * Indexes of the last confirmed picker choice; they are passed back so the dialog reopens on
     * the same entry, and they are used to look that choice up in divisions.
     */
    int selectedProvince = 0, selectedCity = 0, selectedDistrict = 0;
    /**
     * Risk filter from 1 to 4, matching rb_status_1 to rb_status_4.
     */
    int riskStatus = 1;
    /**
     * Set once the picker lists have been built; later picker openings reuse those lists as they
     * are.
     */
    boolean areaLoaded = false;

    /**
     * Requests page pageNo for the current user with the current area, keyword and risk filter;
     * each reload path sets pageNo first and then calls this.
     */
    private void initImmersionBar() {
        presenter.loadCompanyList(AppContext.getInstance().getTokenInfo().getId(), areaCode, keyword, riskStatus, pageNo);
    }

    /**
     * The answer arrives in showSelectionData.
     */
    private void loadDivisions() {
        presenter.loadSelectionData(AppContext.getInstance().getTokenInfo().getId());
    }

    /**
     * 选择行政区域
     */
    private void showAreaPicker() {
        // Builds one city list and one per-city district list for each province, with the same
        // indexes as divisions, so a picked p, c, d points at
        // divisions[p].children[c].children[d].
        if (!areaLoaded) {
            cityLists.clear();
            districtLists.clear();
            for (int i = 0; i < divisions.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> cityList = new ArrayList<>();  //市列表
                List<List<CompanySelection.SelectionData.DivisionArea>> districtList = new ArrayList<>(); //区列表
                // This gives every province at least one entry in the city column.
                if (divisions.get(i).getChildren() == null) {//没有下级时添加一个空的市，其下区列表为空
                    CompanySelection.SelectionData.DivisionArea divisionArea = new CompanySelection.SelectionData.DivisionArea();
                    divisionArea.setName("");
                    List<CompanySelection.SelectionData.DivisionArea> allAreaLists = new ArrayList<>();
                    divisionArea.setChildren(allAreaLists);
                    cityList.add(divisionArea);
                    districtList.add(allAreaLists);
                } else {
                    for (int j = 0; j < divisions.get(i).getChildren().size(); j++) {//p->c
                        cityList.add(divisions.get(i).getChildren().get(j));
                        //将每个市下的区县统计到districtList
                        List<CompanySelection.SelectionData.DivisionArea> districts = new ArrayList<>();
                        // A city with no districts, or an empty list, gets a one-element list
                        // holding null instead of an empty list.
                        if (divisions.get(i).getChildren().get(j).getChildren() != null && divisions.get(i).getChildren().get(j).getChildren().size() != 0) {
                            districts.addAll(divisions.get(i).getChildren().get(j).getChildren());
                        } else {
                            districts.add(null);
                        }
                        districtList.add(districts);
                    }
                }
                cityLists.add(cityList);
                districtLists.add(districtList);
            }
        }
        areaLoaded = true;
        // The last argument runs with the indexes the user confirmed; it turns them into areaCode
        // and the region text, then reloads page 1.
        DialogUtils.showAreaPicker(this,
                divisions,
                cityLists,
                districtLists,
                selectedProvince,
                selectedCity,
                selectedDistrict,
                (r_province, r_city, r_district) -> {
                    selectedProvince = r_province;
                    boolean isAllprovince = (selectedProvince == 0);//当前选择为全部区域
                    String region;
                    if (isAllprovince) {
                        region = "全部区域";
                        areaCode = "";
                        selectedCity = 0;
                        selectedDistrict = 0;
                    } else {
                        selectedCity = r_city;
                        selectedDistrict = r_district;
                        if (divisions.get(selectedProvince).getChildren() != null) {
                            // A city without a child list filters by its own code, or by the
                            // province when the city is named 全部.
                            if (divisions.get(selectedProvince).getChildren().get(selectedCity).getChildren() == null) {
                                //没有更下一级 -> 默认展示二级的内容
                                if (TextUtils.equals(divisions.get(selectedProvince).getChildren().get(selectedCity).getName(), "全部")) {
                                    areaCode = divisions.get(selectedProvince).getCode();
                                    region = divisions.get(selectedProvince).getName();
                                } else {
                                    areaCode = divisions.get(selectedProvince).getChildren().get(selectedCity).getCode();
                                    region = divisions.get(selectedProvince).getChildren().get(selectedCity).getName();
                                }
                            } else {
                                //三级
                                if (!TextUtils.isEmpty(divisions.get(selectedProvince).getChildren().get(selectedCity).getChildren().get(selectedDistrict).getName())) {
                                    // A named district other than 全部 is used as it is; a district
                                    // named 全部 falls back to its city, and a city that is empty or
                                    // named 全部 falls back to the province.
                                    String city_name = divisions.get(selectedProvince).getChildren().get(selectedCity).getChildren().get(selectedDistrict).getName();
                                    if (!TextUtils.equals(city_name, "全部")) {
                                        region = city_name;
                                        areaCode = divisions.get(selectedProvince).getChildren().get(selectedCity).getChildren().get(selectedDistrict).getCode();
                                    } else {//全部->退回二级
                                        city_name = divisions.get(selectedProvince).getChildren().get(selectedCity).getName();
                                        if (!TextUtils.isEmpty(city_name)) {
                                            if (!TextUtils.equals(city_name, "全部")) {
                                                region = city_name;
                                                areaCode = divisions.get(selectedProvince).getChildren().get(selectedCity).getCode();
                                            } else {
                                                region = divisions.get(selectedProvince).getName();
                                                areaCode = divisions.get(selectedProvince).getCode();
                                            }
                                        } else {//再退->一级
                                            city_name = divisions.get(selectedProvince).getName();
                                            // A province named 全部 clears the area filter, just as
                                            // index 0 does.
                                            if (!TextUtils.equals("全部", city_name)) {
                                                region = city_name;
                                                areaCode = divisions.get(selectedProvince).getCode();
                                            } else {
                                                region = city_name;
                                                areaCode = "";
                                            }
                                        }
                                    }
                                } else {//空->退city，展开二级
                                    // This is the path for the 全部 city that showSelectionData
                                    // inserts, whose single child has an empty name. Example:
                                    // province A with cities [全部, a1]; picking city index 0 gives
                                    // city_name "全部", so region and areaCode become A's name and
                                    // code.
                                    String city_name = divisions.get(selectedProvince).getChildren().get(selectedCity).getName();
                                    if (!TextUtils.isEmpty(city_name)) {
                                        if (!TextUtils.equals(city_name, "全部")) {
                                            region = city_name;
                                            areaCode = divisions.get(selectedProvince).getChildren().get(selectedCity).getCode();
                                        } else {//全部->退city，展开一级
                                            city_name = divisions.get(selectedProvince).getName();
                                            region = city_name;
                                            areaCode = divisions.get(selectedProvince).getCode();
                                        }
                                    } else {//空->退一级
                                        city_name = divisions.get(selectedProvince).getName();
                                        if (!TextUtils.equals("全部", city_name)) {
                                            region = city_name;
                                            areaCode = divisions.get(selectedProvince).getCode();
                                        } else {
                                            region = city_name;
                                            areaCode = "";
                                        }
                                    }
                                }
                            }
                        } else {
                            // A province without cities filters by its own code, whatever the
                            // other two indexes hold.
                            areaCode = divisions.get(selectedProvince).getCode();
                            region = divisions.get(selectedProvince).getName();
                        }
                    }
                    tvArea.setText(region);
                    LogUtils.log("mDivision=" + areaCode);
                    // Like the other filter changes, this passes false to setLoading and restarts
                    // at page 1; this path also shows LoadingUtils' loading view with an empty
                    // message.
                    presenter.setLoading(false);
                    LoadingUtils.show(this, "");
                    pageNo = 1;
                    initImmersionBar();
                });
    }

    @Override
    protected void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        // Both gestures pass true to setLoading, while every filter change passes false.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.setLoading(true);
                pageNo = 1;
                initImmersionBar();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the next page. showResultFragment rolls pageNo back when that page is
                // empty, onRefreshFailed when the request fails.
                presenter.setLoading(true);
                pageNo++;
                initImmersionBar();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records that the box held text before this edit, so afterTextChanged can tell an
                // edit that emptied the box apart from edits on a box that was already empty.
                if (!TextUtils.isEmpty(s)) searchActive = true;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box drops the keyword and reloads page 1; the flag is reset so that
                // later edits on the empty box trigger no further reloads.
                if (TextUtils.isEmpty(s.toString()) && searchActive) {//搜索框清空
                    keyword = "";
                    presenter.setLoading(false);
                    pageNo = 1;
                    initImmersionBar();
                    searchActive = false;
                }
            }
        });
        // Unlike the search button in onViewClicked, the keyboard's search action does not refuse
        // empty text; a blank box sends "" as the keyword.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索按钮动作
                KeyboardUtils.hideKeyboard(etSearch);//隐藏软键盘
                keyword = etSearch.getText().toString().trim();
                presenter.setLoading(false);
                pageNo = 1;
                initImmersionBar();
                return true;
            }
            // Returning false leaves other editor actions to the default handling.
            return false;
        });

        //加载状态
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, llContent);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideEmptyAgreen();

        // The starting intent must carry "mRiskCompanyCount"; the four labels below read it
        // without a null check.
        riskCompanyCount = (RiskCompanyCount) getIntent().getSerializableExtra("mRiskCompanyCount");
        rbStatus1.setText("高风险(" + riskCompanyCount.getHighDiskNum() + ")");
        rbStatus2.setText("中风险(" + riskCompanyCount.getMiddleDiskNum() + ")");
        rbStatus3.setText("低风险(" + riskCompanyCount.getLowDiskNum() + ")");
        rbStatus4.setText("无风险(" + riskCompanyCount.getNoDiskNum() + ")");

        // Bolds only the checked button, sets riskStatus to that button's level and reloads page 1
        // with the new filter.
        rgData.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_status_1:
                        rbStatus1.getPaint().setFakeBoldText(true);
                        rbStatus2.getPaint().setFakeBoldText(false);
                        rbStatus3.getPaint().setFakeBoldText(false);
                        rbStatus4.getPaint().setFakeBoldText(false);
                        presenter.setLoading(false);
                        riskStatus = 1;
                        pageNo = 1;
                        initImmersionBar();
                        break;
                    case R.id.rb_status_2:
                        rbStatus1.getPaint().setFakeBoldText(false);
                        rbStatus2.getPaint().setFakeBoldText(true);
                        rbStatus3.getPaint().setFakeBoldText(false);
                        rbStatus4.getPaint().setFakeBoldText(false);
                        presenter.setLoading(false);
                        riskStatus = 2;
                        pageNo = 1;
                        initImmersionBar();
                        break;
                    case R.id.rb_status_3:
                        rbStatus1.getPaint().setFakeBoldText(false);
                        rbStatus2.getPaint().setFakeBoldText(false);
                        rbStatus3.getPaint().setFakeBoldText(true);
                        rbStatus4.getPaint().setFakeBoldText(false);
                        presenter.setLoading(false);
                        riskStatus = 3;
                        pageNo = 1;
                        initImmersionBar();
                        break;
                    case R.id.rb_status_4:
                        rbStatus1.getPaint().setFakeBoldText(false);
                        rbStatus2.getPaint().setFakeBoldText(false);
                        rbStatus3.getPaint().setFakeBoldText(false);
                        rbStatus4.getPaint().setFakeBoldText(true);
                        presenter.setLoading(false);
                        riskStatus = 4;
                        pageNo = 1;
                        initImmersionBar();
                        break;
                }
            }
        });
    }

    @Override
    protected void onLoadData() {
        // Without a "riskStatus" extra, the list starts on level 1.
        riskStatus = getIntent().getIntExtra("riskStatus", 1);
        // The adapter gets the same companies list that showCompanyList and showResultFragment
        // change later.
        rcvList.setAdapter(adapter = new RiskCompanyListAdapter(this, companies));
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes companies directly, so that list must match what the adapter
                // shows.
                CompanyList.Company company = companies.get(position);
                company.setId(company.getCompanyId());
                Intent intent = new Intent(RiskCompanyListActivity.this, CompanyHomeActivity.class);
                intent.putExtra("CompanyInfo", company);
                startActivity(intent);
            }
        });
        //选中对应风险状态
        switch (riskStatus) {
            // A value outside 1 to 4 checks no button, while riskStatus still carries that value
            // into the request below.
            case 1:
                rgData.check(R.id.rb_status_1);
                rbStatus1.getPaint().setFakeBoldText(true);
                break;
            case 2:
                rgData.check(R.id.rb_status_2);
                break;
            case 3:
                rgData.check(R.id.rb_status_3);
                break;
            case 4:
                rgData.check(R.id.rb_status_4);
                break;
        }
        // Loads page 1 with the starting filter, then requests the area tree; the two requests are
        // made one after the other.
        initImmersionBar();
        loadDivisions();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_risk_company_list;
    }

    @OnClick({R.id.iv_back, R.id.rl_area, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_area:
                // Before showSelectionData runs, divisions is empty; afterwards it holds the
                // synthetic entry plus the provinces. So a size above 1 means real provinces have
                // arrived; otherwise the tree is requested again.
                if (divisions.size() > 1) {
                    showAreaPicker();
                } else {
                    ToastUtils.showToast("正在获取行政区划");
                    loadDivisions();
                }
                break;
            case R.id.tv_search:
                // Empty or blank input is refused with a toast and sends no request.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtils.showToast("请输入搜索内容");
                    break;
                }
                keyword = etSearch.getText().toString().trim();
                presenter.setLoading(false);
                pageNo = 1;
                initImmersionBar();
                break;
        }
    }

    @Override
    public void showCompanyList(List<CompanyList.Company> company) {
        loadingLayout.onShowData();
        //依据返回维护刷新控件状态
        refreshlayout.setEnableLoadMore(company.size() == 20);
        // Page 1 comes from a refresh or a filter change and replaces the rows; later pages are
        // appended.
        if (pageNo == 1)
            companies.clear();

        companies.addAll(company);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSelectionData(CompanySelection.SelectionData selectionData) {
        // A null answer leaves divisions unchanged.
        if (selectionData != null) {//行政区域选择器
            divisions.clear();
            // Builds the synthetic "全部" province for index 0, with one city named "" that has one
            // district named "", so each picker column has an entry while it is selected.
            CompanySelection.SelectionData.DivisionArea firstCity = new CompanySelection.SelectionData.DivisionArea();
            firstCity.setName("全部");
            CompanySelection.SelectionData.DivisionArea allDivisionArea = new CompanySelection.SelectionData.DivisionArea();
            allDivisionArea.setName("");
            CompanySelection.SelectionData.DivisionArea allDivisionInAllDivisionArea = new CompanySelection.SelectionData.DivisionArea();
            allDivisionInAllDivisionArea.setName("");
            List<CompanySelection.SelectionData.DivisionArea> allDivision = new ArrayList<>();
            List<CompanySelection.SelectionData.DivisionArea> divisionAreas = new ArrayList<>();
            divisionAreas.add(allDivisionInAllDivisionArea);
            allDivision.add(allDivisionArea);
            allDivisionArea.setChildren(divisionAreas);
            firstCity.setChildren(allDivision);

            List<CompanySelection.SelectionData.DivisionArea> provinces = selectionData.getDivision();//拿到省级列表
            // The entry is inserted into the list that selectionData returned, and that list
            // becomes divisions below.
            provinces.add(0, firstCity);
            //准备二级列表
            for (int i = 1; i < provinces.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> sub_cities = provinces.get(i).getChildren();//拿到-市
                if (sub_cities != null) {
                    CompanySelection.SelectionData.DivisionArea divisionArea = new CompanySelection.SelectionData.DivisionArea();
                    divisionArea.setName("全部");
                    List<CompanySelection.SelectionData.DivisionArea> divisionAreaInList = new ArrayList<>();
                    CompanySelection.SelectionData.DivisionArea divisionAreaInAllDivisionArea = new CompanySelection.SelectionData.DivisionArea();
                    divisionAreaInAllDivisionArea.setName("");
                    divisionAreaInList.add(divisionAreaInAllDivisionArea);
                    divisionArea.setChildren(divisionAreaInList);
                    sub_cities.add(0, divisionArea);//在首位添加"全部"
                }
            }
            //准备三级列表
            for (int i = 1; i < provinces.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> sub_cities = provinces.get(i).getChildren();//拿到-市
                if (sub_cities != null) {
                    // j starts at 1 to skip the 全部 city just inserted, which already holds its one
                    // empty-named district.
                    for (int j = 1; j < sub_cities.size(); j++) {//二级：市
                        List<CompanySelection.SelectionData.DivisionArea> countries = provinces.get(i).getChildren().get(j).getChildren();//拿到-区县
                        if (countries != null) {
                            CompanySelection.SelectionData.DivisionArea divisionArea = new CompanySelection.SelectionData.DivisionArea();
                            divisionArea.setName("全部");
                            countries.add(0, divisionArea);//在首位添加"全部"
                        }
                    }
                }
            }
            // divisions is replaced rather than refilled, so it now refers to the list returned by
            // selectionData.
            divisions = provinces;
        }
    }

    @Override
    public void hideLoading() {
        // Runs after every answer, data, empty or failed: pageNo tells the refresh of the first
        // page apart from the load of a later one.
        if (pageNo == 1)
            refreshlayout.finishRefresh();
        else
            refreshlayout.finishLoadMore();
    }

    @Override
    public void onRefreshFailed() {
        // hideLoading has already ended the indicator. A failed later page is asked for again by
        // the next pull.
        if (pageNo > 1)
            pageNo--;
    }

    @Override
    public void showMessage(String toast) {
        ToastUtils.showToast(toast);
    }

    @Override
    public void showResultFragment(int errorCode) {
        // Only code 69673 is acted on; any other code leaves the rows and pageNo as they are.
        switch (errorCode) {
            case 69673://没有企业
                // On page 1 the list is emptied and the empty state is shown. On a later page,
                // pageNo is rolled back so it keeps pointing at the last page that returned data.
                if (pageNo == 1) {
                    companies.clear();
                    adapter.notifyDataSetChanged();
                    loadingLayout.onEmpty("暂无企业");
                } else {
                    refreshlayout.setEnableLoadMore(false);
                    pageNo--;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected RiskCompanyListPresenterImpl createPresenter() {
        return new RiskCompanyListPresenterImpl(this);
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }
}
