/*
 * Sends two archive requests and hands each reply list to the attached view. Both methods follow
 * one pattern. Each builds a BaseObserver whose onData forwards to the view, turns its loading
 * display on and marks it silent when isLoading() is true. It then runs the API call through the
 * presenter's schedulers and subscribes. Nothing is cached between calls, so each call issues a
 * fresh request.
 */
package com.lordevo.environment.ui.pcm.company.project_catalog;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.ProjectCatalog;
import com.lordevo.environment.bean.UploadFileInfo;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;
import java.util.List;

public class ProjectCatalogPresenterImpl extends BasePresenter<ProjectCatalogContract.ProjectCatalogView> implements ProjectCatalogContract.ProjectCatalogPresenter{

    /**
     * The activity goes to BasePresenter and is later passed as the first argument of each
     * observer.
     */
    public ProjectCatalogPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadFiles(String archiveId) {

        BaseObserver<List<UploadFileInfo>> baseObserver = new BaseObserver<List<UploadFileInfo>>(activity, this) {
            @Override
            protected void onData(List<UploadFileInfo> data) {
                // The view is updated only when isViewAttached() returns true; otherwise the reply is
                // dropped without touching the view.
                if (!isViewAttached()) {
                    return;
                }
                getView().showFiles(data);
            }
        };
        baseObserver.setShowLoading(true);
        // Read when the request starts, so the silent flag reflects isLoading() at that moment,
        // not when the reply arrives.
        baseObserver.setSilent(isLoading());
        // The token from getToken() goes in as the first argument of both requests.
        ApiClient.getDefaultApi().getArchiveAttachments(AppContext.getInstance().getToken(), archiveId)
                .compose(RxTransformers.applySchedulers(this)).subscribe(baseObserver);
    }

    @Override
    public void loadCatalog(String archiveId,int projectType) {
        // Parameters are sent as strings, so a projectType of 3 goes out as "3"; a null archiveId
        // is stored in the map as it is.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("projectType", projectType + "");
        paramsMap.put("archiveId", archiveId);
        BaseObserver<List<ProjectCatalog>> baseObserver = new BaseObserver<List<ProjectCatalog>>(activity, this) {
            @Override
            protected void onData(List<ProjectCatalog> data) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showCatalog(data);
            }
        };
        baseObserver.setShowLoading(true);
        baseObserver.setSilent(isLoading());
        ApiClient.getDefaultApi().getArchiveItems(AppContext.getInstance().getToken(), paramsMap)
                .compose(RxTransformers.applySchedulers(this)).subscribe(baseObserver);
    }
}
