/*
 * Fetches one page of a company's archive projects and hands the result to the attached view.
 * requestProjects builds the query parameters from the fragment's current state and subscribes an
 * observer to the archive page API, using the token stored in AppContext. The observer's onData
 * drops the response when no view is attached. Otherwise it passes a non-empty list to
 * showProjects, or reports code 69684 for a null response, a null list or an empty list.
 */
package com.lordevo.environment.ui.pcm.main.archives;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.ArchiveProjectList;
import com.lordevo.environment.ui.pcm.main.archives.ProjectListContract.ProjectListPresenter;
import com.lordevo.environment.ui.pcm.main.archives.ProjectListContract.ProjectListView;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;
import java.util.Map;

public class ProjectListPresenterImpl extends BasePresenter<ProjectListView>
        implements ProjectListPresenter {

    public ProjectListPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void requestProjects(String companyId, int projectTypeFilter, String searchKeyword, int page) {
        HashMap<String, String> params = new HashMap<>();
        // Both values are sent as strings. A pageSize of 20 is the full-page size that the
        // fragment checks before enabling load-more.
        params.put("pageNum", page + "");
        params.put("pageSize", "" + 20);
        params.put("companyId", companyId);
        // Example: picker row 2 gives a filter of 1, which is sent as projectType "1". A filter of
        // -1 sends no type at all.
        if (projectTypeFilter != -1) {
            params.put("projectType", "" + projectTypeFilter);
        }
        // A null or empty keyword leaves out projectName, so clearing the search returns projects
        // of any name.
        if (!TextUtils.isEmpty(searchKeyword)) {
            params.put("projectName", searchKeyword);
        }
        BaseObserver<ArchiveProjectList> subscriber = new BaseObserver<ArchiveProjectList>(activity , this) {
            @Override
            protected void onData(ArchiveProjectList archiveProjectList) {
                // When isViewAttached() returns false, the response is dropped and the view is not
                // called.
                if ( !isViewAttached() ) return;
                // 69684 tells the view that no projects were returned
                if (archiveProjectList == null) {
                    getView().onRequestError(69684);
                    return;
                }
                // A null list and an empty list get the same code as a null response, so the view
                // cannot tell these three cases apart.
                if (archiveProjectList.getData() == null) {
                    getView().onRequestError(69684);
                    return;
                }
                if (archiveProjectList.getData().size() == 0) {
                    getView().onRequestError(69684);
                    return;
                }
                getView().showProjects(archiveProjectList.getData());
            }
        };
        subscriber.setShowLoading(true);
        // The silent flag mirrors the presenter's loading flag. Refresh and load-more requests,
        // which set it to true, run silent; searches, filter changes and a cleared search, which
        // set it to false, do not.
        subscriber.setSilent(isLoading());
        ApiClient.getDefaultApi()
                .getArchiveProjectPage(AppContext.getInstance().getToken(), params)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(subscriber);
    }
}
