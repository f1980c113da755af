/*
 * Runs the patrol abnormality requests for its ErrorPointView, and builds each request the same
 * way. A method puts its parameters together, adds the token from AppContext, applies
 * RxTransformers.applySchedulers(this) and subscribes a BaseObserver. Each observer's onData first
 * checks that the view is still attached. It then unwraps the response and passes the result to a
 * single view method. Every observer takes its loading setting from isEnabled() and its silent
 * flag from isLoading() at the moment the request starts, not when the answer arrives.
 */
package com.lordevo.environment.errorpoint;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.in_bean.ErrorImageList;
import com.lordevo.environment.bean.in_bean.ErrorPointDetail;
import com.lordevo.environment.bean.in_bean.ErrorPointList;
import com.lordevo.environment.bean.in_bean.PointErrorContentList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

/**
 * 文 件 名: ErrorPointPresenterImpl
 * 功    能: 巡检异常
 */
public class ErrorPointPresenterImpl extends BasePresenter<ErrorPointContract.ErrorPointView> implements ErrorPointContract.ErrorPointPresenter {

    /**
     * A full page holds this many images; the list screens enable load-more only on a full page.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Each observer below is built with the activity passed in here.
     */
    public ErrorPointPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadErrorImages(String companyId, String searchKey, int pageIndex) {
        // The parameters travel as a string map; companyId is put exactly as given.
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        // A null or empty search key leaves planName out, so no plan name filter is sent.
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("planName", searchKey);
        }
        // Numbers are sent as text: page 3 becomes pageNum "3" with pageSize "20".
        map.put("pageNum", "" + pageIndex);
        map.put("pageSize", "" + PAGE_SIZE);
        BaseObserver<ErrorImageList> observer = new BaseObserver<ErrorImageList>(activity, this) {
            @Override
            protected void onData(ErrorImageList data) {
                // The answer can arrive after the screen has detached, and in that case the result
                // is dropped.
                if (!isViewAttached()) {
                    return;
                }
                // A missing or empty page is reported as 69668, so the screen can show its empty
                // state on page 1 or step the page back on later pages.
                if (data == null || data.getData() == null || data.getData().size() == 0) {
                    getView().onRequestError(69668);
                    return;
                }
                getView().showErrorImages(data.getData());
            }
        };
        // Both flags are read now, when the request is made.
        observer.setShowLoading(isEnabled());
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getAbnormalPlanList(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void getPointErrorContents(String planId) {
        BaseObserver<PointErrorContentList> observer = new BaseObserver<PointErrorContentList>(activity, this) {
            @Override
            protected void onData(PointErrorContentList data) {
                // Same guard as above, so a late answer never reaches a detached view.
                if (!isViewAttached()) {
                    return;
                }
                // A missing response is forwarded as null; the screen keeps what it shows.
                getView().showErrorContents(data == null ? null : data.getData());
            }
        };
        observer.setShowLoading(isEnabled());
        observer.setSilent(isLoading());
        // The plan id is a path segment, so it must not be null.
        ApiClient.getDefaultApi().getAbnormalPlanContent(AppContext.getInstance().getToken(), planId)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadErrorPointDetail(String id, String logPointId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // logPointId is optional; when it is null or empty, only id is sent.
        if (!TextUtils.isEmpty(logPointId)) {
            map.put("logPointId", logPointId);
        }
        BaseObserver<ErrorPointDetail> observer = new BaseObserver<ErrorPointDetail>(activity, this) {
            @Override
            protected void onData(ErrorPointDetail data) {
                if (!isViewAttached()) {
                    return;
                }
                // A null response reaches the view as a null detail, not as an error.
                getView().showErrorPointDetail(data == null ? null : data.getData());
            }
        };
        observer.setShowLoading(isEnabled());
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getAbnormalPlanPointDetail(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void submitErrorPoint(ErrorPointList.ErrorPoint errorPoint) {
        BaseObserver<BaseBoolData> observer = new BaseObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onData(BaseBoolData data) {
                // A submission answered after the screen has closed produces no result callback.
                if (!isViewAttached()) {
                    return;
                }
                // A null body is reported as a failed submission, so the screen stays open.
                getView().showSubmitResult(data != null && data.isData());
            }
        };
        observer.setShowLoading(isEnabled());
        observer.setSilent(isLoading());
        // The ErrorPoint object is handed to the API call exactly as the caller filled it.
        ApiClient.getDefaultApi().submitAbnormalPoint(AppContext.getInstance().getToken(), errorPoint)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }
}
