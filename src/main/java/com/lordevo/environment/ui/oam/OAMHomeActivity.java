/*
 * Lists the signed-in user's companies in a paged RecyclerView with pull-to-refresh. The list is
 * filtered by industry, alert-handling status, administrative division and a search keyword. Each
 * filter change stores its value in a field, resets pageNum to 1 and calls requestCompanyList or
 * initImmersionBar. The presenter answers through showCompanies, showSelectionData, showStatus and
 * hideLoading, which read pageNum to decide whether to replace rows or append them. Division data
 * must arrive before the first company request, so onLoadData asks for divisions first, and
 * showSelectionData pads the tree with "全部" entries for the three-level area picker. The industry
 * choice comes back from another screen as an event bus message.
 */
package com.lordevo.environment.ui.oam;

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
import com.lordevo.environment.adapter.OAMCompanyListAdapter;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.CompanySelection;
import com.lordevo.environment.bean.Industry;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.common.mine.MineActivity;
import com.lordevo.environment.ui.common.select_industry.SelectIndustryActivity;
import com.lordevo.environment.ui.pcm.main.alert.company.CompanyAlertListActivity;
import com.lordevo.environment.ui.pcm.main.company_list.CompanyListContract;
import com.lordevo.environment.ui.pcm.main.company_list.CompanyListPresenterImpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseActivity;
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
 * Implements the company-list view contract, so every presenter callback below runs on this
 * activity.
 */
public class OAMHomeActivity extends BaseActivity<CompanyListContract.View, CompanyListPresenterImpl> implements CompanyListContract.View {

    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.iv_down3)
    ImageView iv_down3;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.ll_title_layout3)
    LinearLayout ll_title_layout3;

    OAMCompanyListAdapter companyAdapter;
    /**
     * The adapter is built over this list in onLoadData. showCompanies changes it in place with
     * clear and addAll before notifying the adapter, and item clicks index into it by position.
     */
    List<CompanyList.Company> companies = new ArrayList<>();
    /**
     * searchKeyword and industryCode stay null until a search or an industry choice sets them, and
     * are sent to the presenter as they are.
     */
    String industryName, industryCode, searchKeyword;
    DefaultLoadingLayout loadingLayout;
    /**
     * The 1-based page being requested. Callbacks also read it to tell a first-page response from
     * a load-more response.
     */
    int pageNum = 1;
    /**
     * An empty string means no division filter; the area picker sets it back to "" when its first
     * entry is chosen.
     */
    String divisionCode = "";
    String divisionName = "";
    /**
     * The alert status filter, sent as a string. The value 1 matches index 0 of the alert status
     * picker.
     */
    int statusType = 1;


    @Override
    public void hideLoading() {
        // Page 1 means the request came from a refresh or a new filter, so the refresh indicator
        // is closed; any later page came from load-more.
        if (pageNum == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    /**
     * Division data must be loaded before companies are requested. A loaded divisionList always
     * holds the prepended "全部" entry plus at least one real division, so a size above 1 means it
     * is ready. Otherwise the divisions are fetched first, and showSelectionData then requests the
     * companies.
     */
    private void initImmersionBar() {
        if (divisionList.size() > 1) {
            requestCompanyList();
        } else {
            requestDivisions();
        }
    }

    private void requestCompanyList() {
        // Sends every current filter together with the current page. statusType is turned into a
        // string, and the second argument is fixed at 0.
        presenter.loadCompanies(AppContext.getInstance().getTokenInfo().getId(), 0, pageNum, searchKeyword, industryCode, statusType + "", divisionCode);
    }

    private void requestDivisions() {
        presenter.loadDivisionTree(AppContext.getInstance().getTokenInfo().getId());
    }

    @Subscribe
    public void epvclEvent(EventBean bean) {
        // This event code is the same value passed as "Event_Contract" to SelectIndustryActivity
        // in onViewClicked, so only that screen's result is handled here.
        if (bean.getEvent() == 4183) {
            Industry industry = (Industry) bean.getObj();
            industryCode = industry.getCode();
            industryName = industry.getName();
            tvTitle1.setText(industryName);
            // A new industry filter restarts from the first page.
            pageNum = 1;
            presenter.setLoading(false);
            requestCompanyList();
        }
    }

    @Override
    public void showCompanies(List<CompanyList.Company> list) {
        loadingLayout.onShowData();
        // Load-more stays enabled only when a full page of 30 rows came back. With 30 rows more
        // pages may exist; with 12 rows this was the last page, so load-more is turned off.
        refreshlayout.setEnableLoadMore(list.size() == 30);
        // A first-page response replaces the rows, and an empty one shows the empty state. Later
        // pages are appended to the rows already shown.
        if (pageNum == 1) {
            companies.clear();
            if (list.size() == 0) {
                loadingLayout.onEmpty("暂无企业");
            }
        }
        companies.addAll(list);
        companyAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {

        // Wraps refreshlayout so the empty and data states can replace its content.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, refreshlayout);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_no_search_data);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(Color.WHITE);

        rcvList.setLayoutManager(new LinearLayoutManager(this));
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //刷新开始
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1. It goes through initImmersionBar so the divisions
                // are fetched first if they have not loaded yet.
                pageNum = 1;
                presenter.setLoading(true);
                initImmersionBar();
            }

            //加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request. showStatus moves it back when that
                // page returns the no-more-data code.
                pageNum++;
                presenter.setLoading(true);
                initImmersionBar();
            }
        });
        //监听清空内容也刷新
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only clearing the box triggers a reload, which drops the keyword. Typing text
                // does not search until the search action or the search button is used.
                if (TextUtils.isEmpty(editable.toString())) {
                    searchKeyword = "";
                    pageNum = 1;
                    initImmersionBar();
                }

            }
        });
    }

    @Override
    protected void onLoadData() {
        // Registers for event bus messages so epvclEvent receives the industry choice.
        EventBusUtils.register(this);
        companyAdapter = new OAMCompanyListAdapter(this, companies);

        rcvList.setAdapter(companyAdapter);
        // Opens the tapped company's alert list, passing its id and name together with the
        // isFromOAM flag.
        companyAdapter.setOnItemClickListener((view, position) -> {
            startActivity(new Intent(this, CompanyAlertListActivity.class)
                    .putExtra("companyId", companies.get(position).getCompanyId())
                    .putExtra("companyName", companies.get(position).getCompanyName())
                    .putExtra("isFromOAM", true)
            );

        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Unlike the tv_search button, this keyboard action accepts an empty keyword, which
            // clears the search. It also shows a loading dialog while the first page loads.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(etSearch);
                searchKeyword = etSearch.getText().toString().trim();
                LoadingUtils.show(OAMHomeActivity.this, "");
                pageNum = 1;
                initImmersionBar();
                return true;
            }
            return false;
        });

        // The first load fetches divisions, because divisionList is still empty here.
        initImmersionBar();
    }

    @OnClick({R.id.ll_title_layout1, R.id.ll_title_layout2, R.id.ll_title_layout3,
            R.id.iv_member_info,
            R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_layout1:
                // The industry screen posts its result back with this event code, and epvclEvent
                // handles it.
                Intent intent = new Intent(this, SelectIndustryActivity.class);
                intent.putExtra("isFirst", true);
                intent.putExtra("Event_Contract", 4183);
                startActivity(intent);
                break;
            case R.id.ll_title_layout2:
                showAlertStatusPicker();
                break;
            case R.id.ll_title_layout3:
                // The area picker opens only after divisions have loaded. Otherwise this asks for
                // them again, and showSelectionData then also requests the companies.
                if (divisionList.size() > 1) {
                    showDivisionPicker();
                } else {
                    ToastUtils.showToast("正在获取行政区划");
                    requestDivisions();
                }
                break;
            case R.id.iv_member_info:
                intent = new Intent(this, MineActivity.class);
                intent.putExtra("SYSSTATUS", -1);
                startActivity(intent);
                break;
            case R.id.tv_search:
                // The button rejects an empty keyword. It calls requestCompanyList directly,
                // without checking whether divisions have loaded.
                searchKeyword = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchKeyword)) {
                    ToastUtils.showToast("请输入要搜索的企业名称");
                    return;
                }
                pageNum = 1;
                requestCompanyList();
                break;
        }
    }

    @Override
    protected CompanyListPresenterImpl createPresenter() {
        return new CompanyListPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_oam_home;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_oam_company_list_top;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    /*Picker*/
    List<CompanySelection.TypeDesc> companyStatusList = new ArrayList<>();
    /**
     * Filled in showSelectionData: "全部生产状态" comes first, followed by each company status
     * description in order.
     */
    List<String> companyStatusNames = new ArrayList<>();
    List<String> alertStatusNames = new ArrayList<>();
    /**
     * The division tree after padding. A size above 1 is the check used everywhere for "divisions
     * are loaded".
     */
    List<CompanySelection.SelectionData.DivisionArea> divisionList = new ArrayList<>();
    /**
     * Parallel lists for the picker: divisionChildren[i] holds the second-level options under
     * divisionList[i], and divisionGrandchildren[i][j] holds the third-level options under that
     * child.
     */
    List<List<CompanySelection.SelectionData.DivisionArea>> divisionChildren = new ArrayList<>();
    List<List<List<CompanySelection.SelectionData.DivisionArea>>> divisionGrandchildren = new ArrayList<>();
    int industryIndex = 0;
    int alertStatusIndex = 0;
    /**
     * The last picked indices, passed back so the picker reopens at the previous choice.
     */
    int divisionIndex1 = 0;
    int divisionIndex2 = 0;
    int divisionIndex3 = 0;
    /**
     * Set once the parallel picker lists have been built, so showDivisionPicker builds them only
     * on its first call.
     */
    boolean divisionBuilt = false;

    @Override
    public void showSelectionData(CompanySelection.SelectionData data) {
        // Null data leaves all lists unchanged and requests nothing.
        if (data == null) return;
        divisionList.clear();
        // A single top-level division with max level 1 leaves nothing to choose. The row is
        // disabled, its arrow is hidden and divisionCode is fixed to that division.
        if (data.getDivision().size() == 1 && data.getDivision().get(0).getMaxLevel() == 1) {
            ll_title_layout3.setEnabled(false);
            tvTitle3.setText("区域：" + data.getDivision().get(0).getName());
            divisionCode = data.getDivision().get(0).getCode();
            iv_down3.setVisibility(View.GONE);
        }
        /*添加全部数据*/
        CompanySelection.SelectionData.DivisionArea division1 = new CompanySelection.SelectionData.DivisionArea();
        division1.setName("全部");

        //添加第二层data
        CompanySelection.SelectionData.DivisionArea division_ = new CompanySelection.SelectionData.DivisionArea();
        division_.setName("");
        //添加第三层data
        CompanySelection.SelectionData.DivisionArea divisionChild = new CompanySelection.SelectionData.DivisionArea();
        divisionChild.setName("");
        List<CompanySelection.SelectionData.DivisionArea> gchildList = new ArrayList<>();
        gchildList.add(divisionChild);
        division_.setChildren(gchildList);

        List<CompanySelection.SelectionData.DivisionArea> childList = new ArrayList<>();
        childList.add(division_);
        division1.setChildren(childList);
        // res is the list taken from data and is changed in place. After this insert, index 0 is
        // the padding entry and real divisions start at 1, which is why both loops start at 1.
        List<CompanySelection.SelectionData.DivisionArea> res = data.getDivision();
        res.add(0, division1);
        // Each real division that has children gets a "全部" child at index 0, holding one empty
        // grandchild; choosing it means the whole division.
        for (int i = 1; i < res.size(); i++) {
            List<CompanySelection.SelectionData.DivisionArea> child = res.get(i).getChildren();
            if (child != null) {
                CompanySelection.SelectionData.DivisionArea sameDivision = new CompanySelection.SelectionData.DivisionArea();
                sameDivision.setName("全部");
                List<CompanySelection.SelectionData.DivisionArea> randmaChild = new ArrayList<>();
                CompanySelection.SelectionData.DivisionArea randmaSsme = new CompanySelection.SelectionData.DivisionArea();
                randmaSsme.setName("");
                randmaChild.add(randmaSsme);
                sameDivision.setChildren(randmaChild);
                child.add(0, sameDivision);
            }
        }
        for (int i = 1; i < res.size(); i++) {
            List<CompanySelection.SelectionData.DivisionArea> child = res.get(i).getChildren();
            if (child != null) {
                // j starts at 1 to skip the "全部" child just inserted. Each real child with
                // grandchildren gets a "全部" grandchild at index 0. For example, A with child B
                // holding [C, D] becomes A → ["全部"→[""], B→["全部", C, D]].
                for (int j = 1; j < child.size(); j++) {

                    List<CompanySelection.SelectionData.DivisionArea> randmaChild = res.get(i).getChildren().get(j).getChildren();
                    if (randmaChild != null) {
                        CompanySelection.SelectionData.DivisionArea sameDivision_ = new CompanySelection.SelectionData.DivisionArea();
                        sameDivision_.setName("全部");
                        randmaChild.add(0, sameDivision_);
                    }
                }
            }
        }
        divisionList = res;
        companyStatusList.clear();
        companyStatusList.addAll(data.getCompanyStatus());

        companyStatusNames.clear();
        if (data.getCompanyStatus() != null) {
            companyStatusNames.add("全部生产状态");
            for (CompanySelection.TypeDesc item : companyStatusList) {
                companyStatusNames.add(item.getDesc());
            }
        }
        // A size of 1 means data held no divisions, so no company request is made and the empty
        // state is shown.
        if (divisionList.size() > 1) {
            requestCompanyList();
        } else {
            loadingLayout.onEmpty("暂无企业");
        }
    }

    @Override
    public void showMessage(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void showStatus(int code) {
        // For this status code, a first page clears the rows and shows the empty state. A later
        // page means there are no more pages, so load-more is turned off and the increment from
        // onLoadMore is undone.
        if (code == 69633) {
            if (pageNum == 1) {
                companies.clear();
                companyAdapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无企业");
            } else {
                refreshlayout.setEnableLoadMore(false);
                pageNum--;
            }
        }
    }

    //行政区域选择器
    private void showDivisionPicker() {
        // Builds the flattened lists from divisionList. A top-level entry with no children gets a
        // placeholder "" child with an empty grandchild list, and a child with no grandchildren
        // gets a list holding a single null, which keeps the indices aligned across the three
        // wheels.
        if (!divisionBuilt) {
            divisionChildren.clear();
            divisionGrandchildren.clear();
            for (int i = 0; i < divisionList.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> son = new ArrayList<>();
                List<List<CompanySelection.SelectionData.DivisionArea>> grandSon = new ArrayList<>();
                if (divisionList.get(i).getChildren() != null) {
                    for (int j = 0; j < divisionList.get(i).getChildren().size(); j++) {
                        son.add(divisionList.get(i).getChildren().get(j));
                        List<CompanySelection.SelectionData.DivisionArea> grands = new ArrayList<>();
                        if (divisionList.get(i).getChildren().get(j).getChildren() != null && divisionList.get(i).getChildren().get(j).getChildren().size() != 0)
                            grands.addAll(divisionList.get(i).getChildren().get(j).getChildren());
                        else grands.add(null);
                        grandSon.add(grands);
                    }
                } else {
                    CompanySelection.SelectionData.DivisionArea data = new CompanySelection.SelectionData.DivisionArea();
                    data.setName("");
                    List grand = new ArrayList<CompanySelection.SelectionData.DivisionArea>();
                    data.setChildren(grand);
                    son.add(data);
                    grandSon.add(grand);
                }
                divisionChildren.add(son);
                divisionGrandchildren.add(grandSon);
            }
        }
        divisionBuilt = true;

        DialogUtils.showAreaPicker(
                this,
                divisionList,
                divisionChildren,
                divisionGrandchildren,
                divisionIndex1,
                divisionIndex2,
                divisionIndex3,
                (index1, index2, index3) -> {
                    divisionIndex1 = index1;
                    // Index 0 is the padding "全部" entry, so the filter is cleared and the lower
                    // indices are reset.
                    if (index1 == 0) {
                        tvTitle3.setText("全部区域");
                        divisionCode = "";
                        divisionIndex2 = 0;
                        divisionIndex3 = 0;
                    } else {
                        divisionIndex2 = index2;
                        divisionIndex3 = index3;
                        // Resolves the most specific real level. A named grandchild wins; a "全部"
                        // or empty grandchild falls back to the child; a "全部" or empty child falls
                        // back to the top-level division. For example, index1=2 with index2=0
                        // reads the empty grandchild, then the "全部" child, and ends with the code
                        // and name of divisionList[2].
                        String name;
                        //展示区域
                        if (divisionList.get(index1).getChildren() != null) {
                            if (divisionList.get(divisionIndex1).getChildren().get(divisionIndex2).getChildren() != null) {
                                name = divisionList.get(divisionIndex1).getChildren().get(divisionIndex2).getChildren().get(divisionIndex3).getName();
                                if (!TextUtils.isEmpty(name)) {
                                    if (TextUtils.equals(name, "全部")) {
                                        name = divisionList.get(divisionIndex1).getChildren().get(divisionIndex2).getName();
                                        if (!TextUtils.isEmpty(name)) {
                                            if (TextUtils.equals(name, "全部")) {
                                                divisionCode = divisionList.get(divisionIndex1).getCode();
                                                name = divisionList.get(divisionIndex1).getName();
                                            } else {
                                                divisionCode = divisionList.get(divisionIndex1).getChildren().get(divisionIndex2).getCode();
                                            }
                                        } else {
                                            name = divisionList.get(divisionIndex1).getName();
                                            if (TextUtils.equals("全部", name)) {
                                                divisionCode = "";
                                                name = "全部";
                                            } else {
                                                divisionCode = divisionList.get(divisionIndex1).getCode();
                                            }
                                        }
                                    } else {
                                        divisionCode = divisionList.get(divisionIndex1).getChildren().get(divisionIndex2).getChildren().get(divisionIndex3).getCode();
                                    }
                                } else {
                                    name = divisionList.get(divisionIndex1).getChildren().get(divisionIndex2).getName();
                                    if (!TextUtils.isEmpty(name)) {
                                        if (TextUtils.equals(name, "全部")) {
                                            divisionCode = divisionList.get(divisionIndex1).getCode();
                                            name = divisionList.get(divisionIndex1).getName();
                                        } else {
                                            divisionCode = divisionList.get(divisionIndex1).getChildren().get(divisionIndex2).getCode();
                                        }
                                    } else {
                                        name = divisionList.get(divisionIndex1).getName();
                                        if (TextUtils.equals("全部", name)) {
                                            divisionCode = "";
                                            name = "全部";
                                        } else {
                                            divisionCode = divisionList.get(divisionIndex1).getCode();
                                        }
                                    }
                                }
                            } else {
                                // With no grandchild list, a "全部" child stands for its whole
                                // top-level division.
                                if (TextUtils.equals(divisionList.get(divisionIndex1).getChildren().get(divisionIndex2).getName(), "全部")) {
                                    divisionCode = divisionList.get(divisionIndex1).getCode();
                                    name = divisionList.get(divisionIndex1).getName();
                                } else {
                                    divisionCode = divisionList.get(divisionIndex1).getChildren().get(divisionIndex2).getCode();
                                    name = divisionList.get(divisionIndex1).getChildren().get(divisionIndex2).getName();
                                }
                            }
                        } else {
                            // A top-level division without children is used directly.
                            divisionCode = divisionList.get(divisionIndex1).getCode();
                            name = divisionList.get(divisionIndex1).getName();
                        }
                        tvTitle3.setText(name);
                    }
                    LogUtils.log("mDivision=" + divisionCode);
                    // Any new area filter reloads from the first page behind a loading dialog.
                    presenter.setLoading(false);
                    LoadingUtils.show(OAMHomeActivity.this, "");
                    pageNum = 1;
                    requestCompanyList();
                });

    }

    //报警处理状态选择器
    private void showAlertStatusPicker() {
        // The names are added once. Index i maps to statusType i+1, so "存在未处理" sends 1 and "已处理"
        // sends 2.
        if (alertStatusNames.isEmpty()) {
            alertStatusIndex = 0;
            alertStatusNames.add("存在未处理");
            alertStatusNames.add("已处理");
        }

        DialogUtils.showStringPicker(
                this,
                "报警处理状态",
                alertStatusNames,
                alertStatusIndex,
                (i, s) -> {
                    alertStatusIndex = i;
                    tvTitle2.setText(s);
                    statusType = alertStatusIndex + 1;
                    pageNum = 1;
                    presenter.setLoading(false);
                    requestCompanyList();
                });
    }


}
