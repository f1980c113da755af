/*
 * Fetches the inspection home screen's data and hands each result to the view through
 * InspectionHomeContract.View. Every load method gives an anonymous BaseObserver to the API call.
 * Its onData first checks that the view is still attached and then calls exactly one view method.
 * A null response reaches the view as null data, except in loadCompanyImages, which turns null and
 * empty results into a status code. Loads do not depend on each other, so the caller may invoke
 * them in any order or at the same time.
 */
package com.lordevo.environment.ui.inspection.main.home;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.in_bean.GetINCompanyImageDetail;
import com.lordevo.environment.bean.in_bean.InspectionTopCount;
import com.lordevo.environment.bean.in_bean.InspectionTrendList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

/**
 * Each load builds its request parameters, calls the API with AppContext's token, and ties the
 * subscription to this presenter via RxTransformers.applySchedulers.
 */
public class InspectionHomePresenter extends BasePresenter<InspectionHomeContract.View> implements
    InspectionHomeContract.Presenter {
    /**
     * The activity goes to the base presenter; the inherited activity field then reaches every
     * BaseObserver created below.
     */
    public InspectionHomePresenter(Activity activity) {
        super(activity);
    }
    @Override
    public void loadCompanyImages(String companyId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        // Adds the id of the logged-in user from AppContext's token info; loadTrendList and
        // loadTopCount send no user id.
        map.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        BaseObserver<CompanyImageList> baseObserver = new BaseObserver<CompanyImageList>(
            activity, this) {
            @Override
            protected void onData(CompanyImageList content) {
                // When isViewAttached() returns false, the response is dropped and the view is not
                // touched.
                if (!InspectionHomePresenter.this.isViewAttached()) return;
                // empty-result status code
                if (content == null) {
                    // Three cases end in the same status call: a null response, a response with
                    // null data, and an empty list. For example, a list of size 0 goes to
                    // showStatus, while a list of size 3 goes to showCompanyImages.
                    InspectionHomePresenter.this.getView().showStatus(69701);
                } else if (content.getData() == null) {
                    InspectionHomePresenter.this.getView().showStatus(69701);
                } else {
                    if (content.getData().size() == 0) {
                        InspectionHomePresenter.this.getView().showStatus(69701);
                    } else {
                        InspectionHomePresenter.this.getView().showCompanyImages(content.getData());
                    }
                }
            }
        };
        // Both observer flags come from the presenter's current isEnabled and isLoading state at
        // the moment of the call, not when the response arrives.
        baseObserver.setShowLoading(isEnabled());
        baseObserver.setSilent(isLoading());
        ApiClient.getDefaultApi().getCompanyPatrolImages(AppContext.getInstance().getToken(), map).compose(
            RxTransformers.applySchedulers(this)).subscribe(baseObserver);
    }
    @Override
    public void loadTrendList(String companyId) {
        HashMap<String, String> map = new HashMap<>();
        // Only the company id is sent for the trend request.
        map.put("companyId", companyId);
        BaseObserver<InspectionTrendList> baseObserver = new BaseObserver<InspectionTrendList>(
            activity, this) {
            @Override
            protected void onData(InspectionTrendList content) {
                if (!InspectionHomePresenter.this.isViewAttached()) return;
                // Unlike loadCompanyImages, there is no empty-list check here: a null response
                // becomes showTrends(null), and otherwise getData is passed as it is, so the view
                // gets null, empty or filled lists.
                if (content == null) {
                    InspectionHomePresenter.this.getView().showTrends(null);
                } else {
                    InspectionHomePresenter.this.getView().showTrends(content.getData());
                }
            }
        };
        baseObserver.setShowLoading(isEnabled());
        baseObserver.setSilent(isLoading());
        ApiClient.getDefaultApi().getPointInspectedTrend(AppContext.getInstance().getToken(), map).compose(
            RxTransformers.applySchedulers(this)).subscribe(baseObserver);
    }
    @Override
    public void loadCompanyImageDetail(String imageId) {
        // No parameter map is built; imageId goes straight to the API call as its own argument.
        BaseObserver<GetINCompanyImageDetail> baseObserver = new BaseObserver<GetINCompanyImageDetail>(
            activity, this) {
            @Override
            protected void onData(GetINCompanyImageDetail content) {
                if (!InspectionHomePresenter.this.isViewAttached()) return;
                if (content == null) {
                    InspectionHomePresenter.this.getView().showCompanyImageDetail((GetINCompanyImageDetail.INCompanyImageDetail) null);
                } else {
                    InspectionHomePresenter.this.getView().showCompanyImageDetail(content.getData());
                }
            }
        };
        // The loading flag is always true here, whereas the other loads take it from isEnabled.
        baseObserver.setShowLoading(true);
        baseObserver.setSilent(isLoading());
        ApiClient.getDefaultApi().getCompanyImageDetail(AppContext.getInstance().getToken(), imageId).compose(
            RxTransformers.applySchedulers(this)).subscribe(baseObserver);
    }
    @Override
    public void loadTopCount(String companyId, String day) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        // The day string is sent exactly as the caller passed it; its format is not checked here.
        map.put("day", day);
        BaseObserver<InspectionTopCount> baseObserver = new BaseObserver<InspectionTopCount>(activity, this) {
            @Override
            protected void onData(InspectionTopCount content) {
                if (!InspectionHomePresenter.this.isViewAttached()) return;
                if (content == null) {
                    // A null response still calls showTopCount, with null, so the view has to
                    // handle a missing count.
                    InspectionHomePresenter.this.getView().showTopCount((InspectionTopCount.INTopCount) null);
                } else {
                    InspectionHomePresenter.this.getView().showTopCount(content.getData());
                }
            }
        };
        baseObserver.setShowLoading(isEnabled());
        baseObserver.setSilent(isLoading());
        ApiClient.getDefaultApi().getSingleDayInspectionStat(AppContext.getInstance().getToken(), map).compose(
            RxTransformers.applySchedulers(this)).subscribe(baseObserver);
    }
    @Override
    public void loadUserTopCount(String companyId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        // Sends the same two parameters as loadCompanyImages, but to the patrol-process count
        // endpoint, and the result goes to showUserTopCount rather than showTopCount.
        map.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        BaseObserver<InspectionTopCount> baseObserver = new BaseObserver<InspectionTopCount>(activity, this) {
            @Override
            protected void onData(InspectionTopCount content) {
                if (!InspectionHomePresenter.this.isViewAttached()) return;
                if (content == null) {
                    // The same INTopCount type as in loadTopCount arrives here, so the view tells
                    // the two results apart only by which show method is called.
                    InspectionHomePresenter.this.getView().showUserTopCount((InspectionTopCount.INTopCount) null);
                } else {
                    InspectionHomePresenter.this.getView().showUserTopCount(content.getData());
                }
            }
        };
        baseObserver.setShowLoading(isEnabled());
        baseObserver.setSilent(isLoading());
        // As in every load, RxTransformers.applySchedulers is given this presenter before
        // subscribing, the same pattern as the other four calls.
        ApiClient.getDefaultApi().getPatrolProcessCount(AppContext.getInstance().getToken(), map).compose(
            RxTransformers.applySchedulers(this)).subscribe(baseObserver);
    }
}
