/*
 * Shows a paged list of companies filtered by industry, production status, administrative
 * division, risk level and keyword, and opens a company's home screen when a row is tapped. Every
 * filter or search change sets pageNo to 1 and asks the presenter for a page. The presenter then
 * calls showCompanies, showStatus and hideLoading, which read pageNo to decide whether to replace
 * or append rows, which gesture to finish, and whether to step the page back. The division tree
 * must be loaded first: reloadCompanies requests it while divisions holds at most one entry, and
 * showSelectionData then fetches the first page. The industry choice comes back as an EventBus
 * event, so the fragment registers itself in loadData.
 */
package com.lordevo.environment.ui.pcm.main.company_list;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.EPBCompanyListAdapter;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.CompanySelection;
import com.lordevo.environment.bean.Industry;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.common.select_industry.SelectIndustryActivity;
import com.lordevo.environment.ui.pcm.company.company_home.CompanyHomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 企业列表
 */

public class EPBCompanyListFragment extends BaseFragment<CompanyListContract.View, CompanyListPresenterImpl> implements CompanyListContract.View {

    /**
     * Views bound by EPBCompanyListFragment_ViewBinding; that class sets them back to null in
     * unbind, so they must not be used after unbinding.
     */
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    /**
     * Hidden by showSelectionData when the division filter is fixed to a single area.
     */
    @BindView(R.id.iv_down3)
    ImageView iv_down3;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;//生产状态
    @BindView(R.id.tv_title3)
    TextView tvTitle3;//区划
    @BindView(R.id.tv_risk)
    TextView tv_risk;//风险等级
    /**
     * Disabled by showSelectionData when the user has a single one-level division, so the division
     * picker can no longer be opened from here.
     */
    @BindView(R.id.ll_title_layout3)
    LinearLayout ll_title_layout3;

    EPBCompanyListAdapter companyAdapter;
    /**
     * Rows shown by the adapter; it is handed to the adapter in loadData, every change to it is
     * followed by notifyDataSetChanged, and item clicks index into it by position.
     */
    List<CompanyList.Company> companies = new ArrayList<>();

    /**
     * Starts at 1. Set it before any request: showCompanies, finishLoading and showStatus all
     * branch on pageNo == 1.
     */
    int pageNo = 1;//页码，第一页是1
    /**
     * An empty string means no division filter; it is set by the division picker or fixed by
     * showSelectionData.
     */
    String divisionCode = "";//区划代码

    /**
     * Stays null until an industry comes back through event 4183 in epvclEvent.
     */
    String industryCode;
    String industryName;
    String statusCode = "";//生产状态
    /**
     * Null until the first search; set to "" when the search box is emptied.
     */
    String keyword;//搜索关键字

    DefaultLoadingLayout loadingLayout;
    /**
     * statusNames carries an extra "全部生产状态" entry at index 0, so statusNames index n maps to
     * companyStatuses index n - 1.
     */
    List<CompanySelection.TypeDesc> companyStatuses = new ArrayList<>();
    List<String> statusNames = new ArrayList<>();

    /**
     * These three lists run in parallel for the three-level picker: childDivisions.get(i) holds
     * the second level under divisions.get(i), and grandChildDivisions.get(i).get(j) holds the
     * third level under that child. Index 0 of divisions is the "全部" entry that showSelectionData
     * inserts.
     */
    List<CompanySelection.SelectionData.DivisionArea> divisions = new ArrayList<>();//第一级区划
    List<List<CompanySelection.SelectionData.DivisionArea>> childDivisions = new ArrayList<>();//第二级区划
    List<List<List<CompanySelection.SelectionData.DivisionArea>>> grandChildDivisions = new ArrayList<>();//第三级区划

    /**
     * Last picked positions, passed back to the pickers so that they reopen on the current choice.
     */
    int statusIndex = 0;
    int divisionIndex = 0;
    int childIndex = 0;
    int grandChildIndex = 0;

    List<String> riskNames = new ArrayList<>();
    int riskIndex = 0;
    /**
     * Set equal to the picked index, so 0 means all levels and 1 to 4 follow the order of
     * riskNames.
     */
    int riskLevel = 0;
    /**
     * Set once the picker lists have been built; showDivisionPicker does not rebuild them after
     * that.
     */
    boolean divisionsBuilt = false;//第二、三级区划列表是否已生成

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ebp_company_list;
    }

    @Override
    public void initView() {
        // Wraps refreshlayout so that the empty state and the list can be swapped; showCompanies
        // and showStatus switch between them.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, refreshlayout);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_no_search_data);//暂无数据的图标
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(Color.WHITE);

        rcvList.setLayoutManager(new LinearLayoutManager(context));
        // a restarts from page 1 and b advances one page. Both pass true to setLoading; filter
        // changes pass false.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so that showCompanies replaces the rows and hideLoading
                // finishes the refresh, not a load-more.
                pageNo = 1;
                presenter.setLoading(true);
                reloadCompanies();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this page fails with code 69633, showStatus steps pageNo back.
                pageNo++;
                presenter.setLoading(true);
                reloadCompanies();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied box starts a reload: clearing the text drops the keyword filter
                // and shows page 1 again. Typing alone sends nothing until search is pressed.
                if (TextUtils.isEmpty(editable.toString())) {
                    keyword = "";
                    pageNo = 1;
                    reloadCompanies();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The registration must be in place before the industry screen opens, because its result
        // arrives as event 4183 in epvclEvent.
        EventBusUtils.register(this);//注册EventBus

        rcvList.setAdapter(companyAdapter = new EPBCompanyListAdapter(activity, companies));
        companyAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(activity, CompanyHomeActivity.class);
            // Passes the tapped company object itself as the CompanyInfo extra, so Company must be
            // a type that putExtra accepts, such as Serializable or Parcelable.
            intent.putExtra("CompanyInfo", companies.get(position));
            startActivity(intent);
        });
        // The keyboard search does not reject an empty keyword, unlike the search button. It shows
        // a progress dialog and goes through reloadCompanies, so it loads the divisions first if
        // they are missing.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索键
                KeyboardUtils.hideKeyboard(etSearch);
                keyword = etSearch.getText().toString().trim();
                LoadingUtils.show(activity, "");//显示进度条
                pageNo = 1;
                reloadCompanies();
                return true;
            }
            return false;
        });
        // On the first load divisions is still empty, so this requests the division tree, and
        // showSelectionData then requests page 1.
        reloadCompanies();
    }

    /**
     * 显示行政区划的三级选择，选中后刷新数据
     */
    private void showDivisionPicker() {
        // Flattens the division tree into the parallel lists the picker takes. A second-level
        // entry with no third level gets a single null entry. A top-level entry with no children
        // gets one placeholder with an empty name, whose empty list also serves as its third
        // level.
        if (!divisionsBuilt) {
            childDivisions.clear();
            grandChildDivisions.clear();
            for (int i = 0; i < divisions.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> child = new ArrayList<>();
                List<List<CompanySelection.SelectionData.DivisionArea>> grandChild = new ArrayList<>();

                if (divisions.get(i).getChildren() != null) {
                    for (int j = 0; j < divisions.get(i).getChildren().size(); j++) {
                        child.add(divisions.get(i).getChildren().get(j));
                        List<CompanySelection.SelectionData.DivisionArea> tmp = new ArrayList<>();

                        if (divisions.get(i).getChildren().get(j).getChildren() == null || divisions.get(i).getChildren().get(j).getChildren().size() == 0) {
                            tmp.add(null);
                        } else {
                            tmp.addAll(divisions.get(i).getChildren().get(j).getChildren());
                        }
                        grandChild.add(tmp);
                    }
                } else {//没有下一级，补一个空项
                    CompanySelection.SelectionData.DivisionArea full = new CompanySelection.SelectionData.DivisionArea();
                    full.setName("");
                    List<CompanySelection.SelectionData.DivisionArea> tmp = new ArrayList<>();
                    full.setChildren(tmp);
                    child.add(full);
                    grandChild.add(tmp);
                }


                childDivisions.add(child);
                grandChildDivisions.add(grandChild);
            }
        }
        divisionsBuilt = true;
        // The picker returns three indices; the callback turns them into one code and label by
        // using the deepest level whose name is neither empty nor "全部".
        DialogUtils.showAreaPicker(activity, divisions, childDivisions, grandChildDivisions,
                divisionIndex, childIndex, grandChildIndex,
                (divisionIdx, childIdx, grandChildIdx) -> {
                    divisionIndex = divisionIdx;
                    String divisionName;
                    // Index 0 is the "全部" entry from showSelectionData; choosing it clears the
                    // division filter and resets the lower positions.
                    if (divisionIndex == 0) {
                        divisionName = "全部区域";
                        divisionCode = "";
                        childIndex = 0;
                        grandChildIndex = 0;
                    } else {
                        childIndex = childIdx;
                        grandChildIndex = grandChildIdx;
                        if (divisions.get(divisionIndex).getChildren() != null) {
                            // Example: top "A" > child "B" > grandchild "全部" takes B's code and
                            // shows "B". Top "A" > child "全部", whose only grandchild has an empty
                            // name, goes to the empty-name branch below and takes A's code and
                            // name. A named grandchild "C" takes C's code.
                            if (divisions.get(divisionIndex).getChildren().get(childIndex).getChildren() != null) {//三级
                                divisionName = divisions.get(divisionIndex).getChildren().get(childIndex).getChildren().get(grandChildIndex).getName();
                                if (!TextUtils.isEmpty(divisionName)) {
                                    if (TextUtils.equals(divisionName, "全部")) {
                                        divisionName = divisions.get(divisionIndex).getChildren().get(childIndex).getName();
                                        if (!TextUtils.isEmpty(divisionName)) {
                                            if (TextUtils.equals(divisionName, "全部")) {
                                                divisionCode = divisions.get(divisionIndex).getCode();
                                                divisionName = divisions.get(divisionIndex).getName();
                                            } else {
                                                divisionCode = divisions.get(divisionIndex).getChildren().get(childIndex).getCode();
                                            }
                                        } else {//没有下级
                                            divisionName = divisions.get(divisionIndex).getName();
                                            if (TextUtils.equals("全部", divisionName)) {
                                                divisionCode = "";
                                            } else {
                                                divisionCode = divisions.get(divisionIndex).getCode();
                                            }
                                        }
                                    } else {
                                        divisionCode = divisions.get(divisionIndex).getChildren().get(childIndex).getChildren().get(grandChildIndex).getCode();
                                    }
                                } else {

                                    divisionName = divisions.get(divisionIndex).getChildren().get(childIndex).getName();
                                    if (!TextUtils.isEmpty(divisionName)) {
                                        if (TextUtils.equals(divisionName, "全部")) {
                                            divisionCode = divisions.get(divisionIndex).getCode();
                                            divisionName = divisions.get(divisionIndex).getName();
                                        } else {
                                            divisionCode = divisions.get(divisionIndex).getChildren().get(childIndex).getCode();
                                        }
                                    } else {//没有下级
                                        divisionName = divisions.get(divisionIndex).getName();
                                        if (TextUtils.equals("全部", divisionName)) {
                                            divisionCode = "";
                                        } else {
                                            divisionCode = divisions.get(divisionIndex).getCode();
                                        }
                                    }
                                }
                            } else {
                                if (TextUtils.equals(divisions.get(divisionIndex).getChildren().get(childIndex).getName(), "全部")) {
                                    divisionCode = divisions.get(divisionIndex).getCode();
                                    divisionName = divisions.get(divisionIndex).getName();
                                } else {
                                    divisionCode = divisions.get(divisionIndex).getChildren().get(childIndex).getCode();
                                    divisionName = divisions.get(divisionIndex).getChildren().get(childIndex).getName();
                                }
                            }
                        } else {
                            // A top level without children is selected directly.
                            divisionCode = divisions.get(divisionIndex).getCode();
                            divisionName = divisions.get(divisionIndex).getName();
                        }
                    }
                    tvTitle3.setText(divisionName);

                    LogUtils.log("mDivision=" + divisionCode);
                    // A division change shows a progress dialog and restarts from page 1 under the
                    // new filter.
                    presenter.setLoading(false);

                    LoadingUtils.show(activity,"");
                    pageNo = 1;
                    requestCompanyList();
                });
    }

    /**
     * 显示生产状态的单级选择
     */
    private void showStatusPicker() {
        // statusIndex 0 is "全部生产状态" and clears the filter. Other indices look up companyStatuses
        // shifted by one; for example, picked index 2 uses companyStatuses.get(1).getType().
        DialogUtils.showStringPicker(activity, "选择生产状态", statusNames, statusIndex, (index, statusName) -> {
            statusIndex = index;
            tvTitle2.setText(statusName);
            if (statusIndex == 0) {
                statusCode = "";
            } else {
                statusCode = companyStatuses.get(statusIndex - 1).getType();
            }

            pageNo = 1;
            presenter.setLoading(false);
            requestCompanyList();
        });
    }

    /**
     * 重新加载企业列表，区划未加载时先加载区划
     */
    private void reloadCompanies() {
        // More than one entry means the tree has been loaded, because showSelectionData inserts
        // the "全部" entry at index 0 whenever it receives data.
        if (divisions.size() > 1) {
            requestCompanyList();
        } else {
            requestDivisions();
        }
    }

    /**
     * 加载企业列表
     */
    private void requestCompanyList() {
        // Sends every current filter together with pageNo; the member id comes from the token info
        // held by AppContext.
        presenter.loadCompanyPage(AppContext.getInstance().getTokenInfo().getId(), riskLevel, pageNo, keyword, industryCode, statusCode, divisionCode);
    }

    private void requestDivisions() {
        presenter.loadDivisionTree(AppContext.getInstance().getTokenInfo().getId());
    }

    @OnClick({R.id.iv_member_info, R.id.ll_title_layout1, R.id.ll_title_layout2, R.id.ll_title_layout3, R.id.tv_search, R.id.rl_risk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_member_info:
                // Only posts event 4147; this fragment does nothing more for that button.
                EventBusUtils.post(4147);
                break;
            case R.id.tv_search:
                // The button search needs a non-empty keyword and, unlike the keyboard search,
                // calls requestCompanyList directly without a progress dialog.
                keyword = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showToast("请输入要搜索的企业名称");
                } else {
                    pageNo = 1;
                    requestCompanyList();
                }
                break;
            case R.id.ll_title_layout1://切换行业
                // The industry screen reports the choice back as event 4183, which epvclEvent
                // handles.
                Intent intent = new Intent(activity, SelectIndustryActivity.class);
                intent.putExtra("isFirst", true);
                intent.putExtra("Event_Contract", 4183);//选择行业后回传的事件
                startActivity(intent);
                break;
            case R.id.ll_title_layout2://生产状态
                showStatusPicker();
                break;
            case R.id.ll_title_layout3:
                // Before the tree is loaded, a tap only requests it; the picker opens on a later
                // tap, after showSelectionData has run.
                if (divisions.size() > 1) {
                    showDivisionPicker();
                } else {
                    ToastUtils.showToast("正在获取行政区划");
                    requestDivisions();
                }
                break;
            case R.id.rl_risk://风险等级
                // The names are filled once, and their order defines riskLevel, since the picked
                // index is used as the level.
                if (riskNames.size() == 0) {
                    riskNames.add("全部异常风险等级");
                    riskNames.add("高风险");
                    riskNames.add("中风险");
                    riskNames.add("低风险");
                    riskNames.add("无风险");
                }
                DialogUtils.showStringPicker(activity, "选择风险等级", riskNames, riskIndex, new DialogUtils.OptionSelectListener() {
                    @Override
                    public void onItemSelected(int index, String riskName) {
                        riskIndex = index;
                        tv_risk.setText(riskName);
                        riskLevel = index;
                        presenter.setLoading(false);
                        pageNo = 1;
                        requestCompanyList();
                    }
                });
                break;
        }
    }

    @Override
    protected CompanyListPresenterImpl createPresenter() {
        return new CompanyListPresenterImpl(activity);
    }

    @Subscribe
    public void epvclEvent(EventBean event) {
        switch (event.getEvent()) {
            // 4183 carries the Industry picked on SelectIndustryActivity; this handler ignores
            // every other event.
            case 4183://选择行业返回
                Industry industry = (Industry) event.getObj();
                industryCode = industry.getCode();
                industryName = industry.getName();
                tvTitle1.setText(industryName);
                pageNo = 1;
                presenter.setLoading(false);
                requestCompanyList();
                break;
        }
    }

    /**
     * 企业列表数据回调
     *
     * @param companyList
     */
    @Override
    public void showCompanies(List<CompanyList.Company> companyList) {
        // Load-more stays on only when the page came back full with 30 items: 30 rows allows
        // another page, while 12 rows ends paging. The empty state is set after onShowData, and
        // only when page 1 is empty.
        loadingLayout.onShowData();
        refreshlayout.setEnableLoadMore(companyList.size() == 30);
        if (pageNo == 1) {//新的查询条件
            companies.clear();
            if (companyList.size() == 0) {
                loadingLayout.onEmpty("暂无企业");
            }
        }
        companies.addAll(companyList);

        companyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSelectionData(CompanySelection.SelectionData data) {
        // Builds the division tree with "全部" entries at each level so the picker can choose a
        // whole area, then fetches page 1 if any real division exists.
        if (data != null) {
            divisions.clear();
            // With a single one-level division the user has only one area: its code becomes the
            // fixed filter and the picker is disabled.
            if (data.getDivision().size() == 1 && data.getDivision().get(0).getMaxLevel() == 1) {
                ll_title_layout3.setEnabled(false);
                tvTitle3.setText("区域：" + data.getDivision().get(0).getName());
                divisionCode = data.getDivision().get(0).getCode();
                iv_down3.setVisibility(View.GONE);
            }
            // The "all areas" entry has one empty child and one empty grandchild, so every picker
            // column has an entry at index 0.
            CompanySelection.SelectionData.DivisionArea all = new CompanySelection.SelectionData.DivisionArea();
            all.setName("全部");
            CompanySelection.SelectionData.DivisionArea allChild = new CompanySelection.SelectionData.DivisionArea();
            allChild.setName("");
            CompanySelection.SelectionData.DivisionArea allGrandChild = new CompanySelection.SelectionData.DivisionArea();
            allGrandChild.setName("");
            List<CompanySelection.SelectionData.DivisionArea> divisions3 = new ArrayList<>();
            List<CompanySelection.SelectionData.DivisionArea> divisions4 = new ArrayList<>();
            divisions4.add(allGrandChild);
            allChild.setChildren(divisions4);
            divisions3.add(allChild);
            all.setChildren(divisions3);

            List<CompanySelection.SelectionData.DivisionArea> dataDiv = data.getDivision();
            // Changes the list taken from data in place; that list later becomes divisions itself.
            dataDiv.add(0, all);
            // Starts at 1 to skip the inserted entry; each real area with children gets a "全部"
            // child at index 0, carrying one empty grandchild.
            for (int i = 1; i < dataDiv.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> divisions2 = dataDiv.get(i).getChildren();
                if (divisions2 != null) {
                    CompanySelection.SelectionData.DivisionArea full = new CompanySelection.SelectionData.DivisionArea();
                    full.setName("全部");
                    List<CompanySelection.SelectionData.DivisionArea> divisions1 = new ArrayList<>();
                    CompanySelection.SelectionData.DivisionArea empty = new CompanySelection.SelectionData.DivisionArea();
                    empty.setName("");
                    divisions1.add(empty);
                    full.setChildren(divisions1);
                    divisions2.add(0, full);
                }
            }

            for (int i = 1; i < dataDiv.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> divisions2 = dataDiv.get(i).getChildren();
                if (divisions2 != null) {
                    // j starts at 1 to skip the "全部" child inserted above; each real child with
                    // children gets a "全部" grandchild at index 0.
                    for (int j = 1; j < divisions2.size(); j++) {
                        List<CompanySelection.SelectionData.DivisionArea> divisions1 = dataDiv.get(i).getChildren().get(j).getChildren();
                        if (divisions1 != null) {
                            CompanySelection.SelectionData.DivisionArea full = new CompanySelection.SelectionData.DivisionArea();
                            full.setName("全部");
                            divisions1.add(0, full);
                        }
                    }
                }
            }
            divisions = dataDiv;

            companyStatuses.clear();
            companyStatuses.addAll(data.getCompanyStatus());
            statusNames.clear();
            if (data.getCompanyStatus() != null) {
                // The prefix entry keeps the one-position offset that showStatusPicker relies on.
                statusNames.add("全部生产状态");
                for (CompanySelection.TypeDesc type : companyStatuses) {
                    statusNames.add(type.getDesc());
                }
            }

            // With only the inserted entry there is no area to list companies for, so the empty
            // state is shown and no request is sent.
            if (divisions.size() > 1) {
                requestCompanyList();
            } else {
                loadingLayout.onEmpty("暂无企业");
            }
        }
    }

    @Override
    public void hideLoading() {
        // Picks the gesture to finish from pageNo: page 1 ends a refresh, and any later page ends
        // a load-more.
        if (pageNo == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showStatus(int code) {
        // On code 69633, page 1 clears the rows and shows the empty state. A later page turns
        // load-more off and steps pageNo back, so the page count matches the rows shown.
        if (code == 69633) {
            if (pageNo == 1) {
                companies.clear();
                companyAdapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无企业");
            } else {
                refreshlayout.setEnableLoadMore(false);
                pageNo--;
            }
        }
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_ebp_company_list_top;
    }
}
