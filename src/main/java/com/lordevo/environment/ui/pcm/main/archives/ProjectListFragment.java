/*
 * Shows a company's archive projects in a paged list, with keyword search and a project type
 * picker. Each way of querying first sets the shared fields searchKeyword, projectTypeFilter and
 * pageNum, then calls loadProjects, which hands them to the presenter. Results come back through
 * showProjects, onRequestError and hideLoading, and each of these reads pageNum to decide whether
 * to replace or extend the list and which refresh animation to end. Pull-to-refresh and load-more
 * set the presenter's loading flag to true, while searches, filter changes and a cleared search
 * set it to false.
 */
package com.lordevo.environment.ui.pcm.main.archives;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.CompanyProjectListAdapter;
import com.lordevo.environment.bean.ArchiveProjectList;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.pcm.company.project_catalog.ProjectCatalogActivity;
import com.lordevo.environment.ui.pcm.main.archives.ProjectListContract.ProjectListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseMvpFragment;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class ProjectListFragment extends BaseMvpFragment<ProjectListView , ProjectListPresenterImpl> implements ProjectListView {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.rl_project_type)
    RelativeLayout rlProjectType;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.view_content)
    View view_content;

    /**
     * The adapter holds the same projects list instance, so showProjects and onRequestError change
     * that list in place and then only notify the adapter.
     */
    CompanyProjectListAdapter adapter;
    DefaultLoadingLayout loadingLayout;

    /**
     * Read from the arguments bundle in loadData, where newInstance put it.
     */
    String companyId;

    /**
     * Null until the first search; the presenter leaves out projectName when this is null or
     * empty.
     */
    String searchKeyword;
    /**
     * Page last requested, starting at 1; load-more raises it and onRequestError lowers it again
     * when that page turns out empty.
     */
    int pageNum = 1;
    /**
     * Set when the search field held text before an edit, so that emptying the field reloads
     * exactly once.
     */
    boolean searching = false;

    /**
     * Picker row chosen last, passed back as the preselected row the next time the picker opens.
     */
    int projectTypeIndex = 0;
    List<ArchiveProjectList.ArchiveProject> projects = new ArrayList<>();
    // -1 means all project types
    int projectTypeFilter = -1;
    List<String> projectTypeNames = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_list;
    }

    @Override
    public void loadData() {
        this.companyId = getArguments().getString("companyId");

        adapter = new CompanyProjectListAdapter(activity , projects);
        rcvList.setAdapter(adapter);
        // position indexes projects, the same list the adapter displays.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent( activity , ProjectCatalogActivity.class);
                intent.putExtra( "ArchiveProject" , projects.get(position));
                startActivity(intent);
            }
        });

        // First request: page 1, no keyword, all project types.
        loadProjects();
    }

    @Override
    public void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(context));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if ( !TextUtils.isEmpty(charSequence) ) {
                    searching = true;
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: the user deletes the last character of "a". beforeTextChanged saw "a"
                // and set searching, and afterTextChanged now sees "". The keyword is cleared,
                // page 1 is reloaded without a name filter, and the flag is reset so that further
                // edits of the empty field don't reload again.
                if (TextUtils.isEmpty(editable.toString()) && searching) {
                    searchKeyword = "";
                    presenter.setLoading( false );
                    pageNum = 1;
                    loadProjects();
                    searching =false;
                }
            }
        });

        etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // The IME search action takes the trimmed text even when it is empty; an empty keyword
            // just drops the name filter. Returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(etSearch);
                searchKeyword = etSearch.getText().toString().trim();
                presenter.setLoading( false );
                pageNum = 1;
                loadProjects();
                return true;
            }
            return false;
        });

        // The loading layout wraps view_content and switches it between the data state and the
        // empty state.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, view_content);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideEmptyAgreen();

        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes showProjects replace the list instead of appending to
                // it.
                pageNum = 1;
                presenter.setLoading( true );
                loadProjects();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum moves forward before the request; onRequestError moves it back if that
                // page comes back empty.
                pageNum ++;
                presenter.setLoading( true );
                loadProjects();
            }
        });

    }

    /**
     * Puts companyId into the arguments bundle, where loadData reads it.
     */
    public static Fragment newInstance( String companyId ) {
        Fragment fragment = new ProjectListFragment();
        Bundle bundle = new Bundle();
        bundle.putString( "companyId" , companyId );
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadProjects() {
        // Every query path ends here, sending the fields' current values.
        presenter.requestProjects( companyId , projectTypeFilter , searchKeyword , pageNum );
    }

    @OnClick({R.id.tv_search, R.id.rl_project_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Unlike the IME action, the search button refuses empty trimmed text and shows a
                // toast instead.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtils.showToast("请输入搜索内容");
                    return;
                }
                searchKeyword = etSearch.getText().toString().trim();
                presenter.setLoading( false );
                pageNum = 1;
                loadProjects();
                break;
            case R.id.rl_project_type:
                // The names are filled on the first open only. Row positions line up with the
                // filter values: row 0 gives -1 (all types), row 1 gives 0 and row 2 gives 1.
                if (projectTypeNames.size() == 0) {
                    projectTypeNames.add("全部项目类型");
                    projectTypeNames.add("工业类");
                    projectTypeNames.add("生态类");
                }
                DialogUtils.showStringPicker(activity, "选择服务类型", projectTypeNames, projectTypeIndex,
                        new DialogUtils.OptionSelectListener() {
                            @Override
                            public void onItemSelected(int index, String serviceType) {
                                projectTypeIndex = index;
                                tvProjectType.setText(serviceType);
                                // Example: picking row 2 gives projectTypeFilter 1. The request
                                // starts again at page 1.
                                projectTypeFilter = index - 1;
                                pageNum = 1;
                                presenter.setLoading( false );
                                loadProjects();
                            }
                        });
                break;
        }
    }

    @Override
    public void showProjects(List<ArchiveProjectList.ArchiveProject> archiveProjects) {
        loadingLayout.onShowData();
        // Load-more stays on only when a full page of 20 arrives, which matches the presenter's
        // pageSize. For example, a page of 13 means it was the last page, so load-more is
        // disabled.
        refreshlayout.setEnableLoadMore( archiveProjects.size() == 20 );
        // Page 1 replaces the list and later pages append to it.
        if ( pageNum == 1 ) projects.clear();
        projects.addAll(archiveProjects);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected ProjectListPresenterImpl createPresenter() {
        return new ProjectListPresenterImpl( activity );
    }

    @Override
    public void showMessage( String message ) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onRequestError(int errorCode) {
        // 69684: the presenter received no projects
        if (errorCode == 69684) {
            // No further pages are offered. On page 1 the list is emptied and the empty state is
            // shown. On a later page, pageNum is rolled back, so page 3 coming back empty leaves
            // pageNum at 2 and the next load-more asks for page 3 again.
            refreshlayout.setEnableLoadMore( false );
            if (pageNum == 1) {
                loadingLayout.onEmpty("暂无项目资料");
                projects.clear();
                adapter.notifyDataSetChanged();
            } else {
                pageNum --;
            }
        }
    }

    @Override
    public void hideLoading() {
        // pageNum picks which animation to end: page 1 comes from a refresh, a search or a filter
        // change, and later pages come from load-more.
        if (pageNum == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

}
