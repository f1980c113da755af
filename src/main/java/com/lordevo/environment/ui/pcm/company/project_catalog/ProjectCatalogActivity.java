/*
 * Shows the catalog list of one project. The project arrives as a serializable intent extra, and
 * onLoadData shows its name and type, binds the adapter and asks the presenter for catalogs by
 * project id and type. The presenter answers through showCatalog, which refills the list or shows
 * an empty message. Pull-to-refresh repeats the load with the presenter's loading flag set, and
 * hideLoading ends the refresh animation. Tapping a row opens ProjectCatalogChildItemActivity with
 * that catalog's itemId and name.
 */
package com.lordevo.environment.ui.pcm.company.project_catalog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.ProjectCatalogListAdapter;
import com.lordevo.environment.bean.ArchiveProjectList;
import com.lordevo.environment.bean.ProjectCatalog;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class ProjectCatalogActivity extends BaseActivity<ProjectCatalogContract.ProjectCatalogView, ProjectCatalogPresenterImpl> implements ProjectCatalogContract.ProjectCatalogView {
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    ProjectCatalogListAdapter adapter;
    DefaultLoadingLayout loadingLayout;
    /**
     * The adapter is given this same instance, so showCatalog clears and refills it in place and
     * then notifies, rather than assigning a new list.
     */
    List<ProjectCatalog> catalogs = new ArrayList<>();

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        // Wraps the refresh layout in a page-status layout that switches between the data view and
        // an empty message.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, refreshlayout);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.setLoading(true);
                initImmersionBar();
            }
        });
    }

    ArchiveProjectList.ArchiveProject archiveProject;

    @Override
    protected void onLoadData() {
        // This is null when the extra is absent; in that case the header texts stay unset and the
        // load step shows the empty message.
        archiveProject = (ArchiveProjectList.ArchiveProject) getIntent().getSerializableExtra("ArchiveProject");
        rcvList.setAdapter(adapter = new ProjectCatalogListAdapter(this, catalogs));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ProjectCatalogActivity.this, ProjectCatalogChildItemActivity.class);
                // Rows are read from catalogs by adapter position, which lines up because the
                // adapter renders this same list.
                intent.putExtra("itemId", catalogs.get(position).getItemId());
                intent.putExtra("name", catalogs.get(position).getName());
                startActivity(intent);
            }
        });
        if (archiveProject != null) {
            tvProjectName.setText(archiveProject.getProjectName());
            // A project type of 0 gets the first label, and any other value, for example 1, gets
            // the second.
            tvProjectType.setText("项目类型: " + (archiveProject.getProjectType() == 0 ? "工业类" : "生态类"));
        }
        initImmersionBar();
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_project_catalog;
    }

    @Override
    protected ProjectCatalogPresenterImpl createPresenter() {
        return new ProjectCatalogPresenterImpl(this);
    }

    /**
     * Loads catalogs for the project read in onLoadData, or shows the empty message when no
     * project was passed; both onLoadData and pull-to-refresh call this.
     */
    private void initImmersionBar() {
        if (archiveProject != null)
            presenter.loadCatalog(archiveProject.getId(), archiveProject.getProjectType());
        else
            loadingLayout.onEmpty("暂无项目信息");
    }

    @Override
    public void hideLoading() {
        refreshlayout.finishRefresh();
    }

    public void showProgress(int progress) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showFiles(List<UploadFileInfo> fileInfos) {

    }

    @Override
    public void showCatalog(List<ProjectCatalog> projectCatalogs) {
        // The list is cleared first so a null or empty result leaves no stale rows: a refresh that
        // returns nothing after three rows shows the empty message over an empty list.
        catalogs.clear();
        if (projectCatalogs != null && projectCatalogs.size() > 0) {
            loadingLayout.onShowData();
            catalogs.addAll(projectCatalogs);
        } else {
            loadingLayout.onEmpty("暂无项目信息");
        }
        adapter.notifyDataSetChanged();
    }
}
