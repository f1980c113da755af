/*
 * Loads the data for a home screen and forwards each result to the attached HomeContract2.View.
 * Every public method may build a parameter map, then creates a BaseObserver whose onData calls
 * the matching show method, and subscribes it to one ApiClient call run through
 * RxTransformers.applySchedulers(this). All requests carry the token from AppContext, and several
 * also send the logged-in id from getTokenInfo(). No state is shared between requests apart from
 * the presenter's isLoading() value, which is read when each request is built.
 */
package com.lordevo.environment.ui.pcm.main.home;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.GetEPBTopNumData;
import com.lordevo.environment.bean.GetNotice;
import com.lordevo.environment.bean.RiskCompanyCount;
import com.lordevo.environment.bean.TrendData;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements HomeContract2.Presenter. Each callback returns early when isViewAttached() is false and
 * otherwise hands the result to the view from getView().
 */
public class HomeDataPresenter extends BasePresenter<HomeContract2.View>
        implements HomeContract2.Presenter {

    /**
     * The activity is passed up to BasePresenter, and each request below gives the inherited
     * activity to its BaseObserver.
     */
    public HomeDataPresenter(Activity a) {
        super(a);
    }

    @Override
    public void loadEpbTopNum(String userId) {
        // The id supplied by the caller is sent under the key userId, unlike the requests that
        // read the logged-in id from getTokenInfo().
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId );
        BaseObserver observer=new BaseObserver<GetEPBTopNumData>(activity, this){
            @Override
            protected void onData(GetEPBTopNumData mEntity) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showEpbTopNum(mEntity.getData());
            }
        };
        // Asks for the loading indicator for this request. The silent flag takes the value
        // isLoading() has at the moment the request is built.
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getGovernEquipsStatistic(AppContext.getInstance().getToken(),params)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }


    @Override
    public void loadTrend(int day,String tenantId) {
        // Only the logged-in user id and the day count are sent. The day is turned into text by
        // concatenation, so 7 becomes "7".
        HashMap<String, String> params = new HashMap<>();
        params.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        params.put("day", day + "");
        BaseObserver observer=new BaseObserver<List<TrendData>>(activity, this){
            @Override
            protected void onData(List<TrendData> mEntity) {
                if (!isViewAttached()) {
                    return;
                }
                // A null list and an empty list both end in showErrorCode(69681), so showTrend
                // only receives a list with at least one entry.
                if(mEntity==null){
                    getView().showErrorCode(69681);
                    return;
                }
                if(mEntity.size()==0){
                    getView().showErrorCode(69681);
                    return;
                }
                getView().showTrend(mEntity);

            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getAreaExceptionTrend(AppContext.getInstance().getToken(), params)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadNotice() {
        // Neither setShowLoading nor setSilent is called on this observer.
        BaseObserver observer = new BaseObserver<GetNotice>(activity, this) {
            @Override
            protected void onData(GetNotice mEntity) {
                if (!isViewAttached()) {
                    return;
                }
                // Passes the version, the update message and the download URL from the notice's
                // data, in the order showNotice takes them.
                getView().showNotice(mEntity.getData().getApkVersion(), mEntity.getData().getUpdateMessage(),mEntity.getData().getGovernmentApkUrl());
            }
        };

        ApiClient.getDefaultApi().getNotice(AppContext.getInstance().getToken())
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadCompanyList() {
        BaseObserver observer = new BaseObserver<CompanyList>(activity, this) {
            @Override
            protected void onData(CompanyList mEntity) {
                if (!isViewAttached()) {
                    return;
                }
                // Three checks (null response, null data, empty data) all send 69682, and only a
                // non-empty list reaches showCompanyList. For example, a response whose data is an
                // empty list stops at the third check.
                if(mEntity==null){
                    getView().showErrorCode(69682);
                    return;
                }
                if(mEntity.getData()==null){
                    getView().showErrorCode(69682);
                    return;
                }
                if(mEntity.getData().size()==0){
                    getView().showErrorCode(69682);
                    return;
                }
                getView().showCompanyList(mEntity.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());

        // The list is requested for the logged-in id from getTokenInfo(), not for an id passed by
        // the caller.
        ApiClient.getDefaultApi().getCompanyListByUser(AppContext.getInstance().getToken(), AppContext.getInstance().getTokenInfo().getId())
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadRiskCompanyCount() {
        BaseObserver observer = new BaseObserver<RiskCompanyCount>(activity, this) {
            @Override
            protected void onData(RiskCompanyCount mEntity) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showRiskCompanyCount(mEntity);
            }
        };

        // This request and loadEpbDetail set the silent flag but do not call setShowLoading(true).
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getRiskCompanyCount(AppContext.getInstance().getToken(), AppContext.getInstance().getTokenInfo().getId())
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadEpbDetail() {
        BaseObserver observer = new BaseObserver<GetEPBTopNumData>(activity, this) {
            @Override
            protected void onData(GetEPBTopNumData mEntity) {
                if (!isViewAttached()) {
                    return;
                }
                // Uses the same GetEPBTopNumData shape as loadEpbTopNum and loadEpbSummary, but it
                // comes from a different endpoint and goes to showEpbDetail.
                getView().showEpbDetail(mEntity.getData());
            }
        };

        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getCompanyEquipsStatisticByLogin(AppContext.getInstance().getToken(), AppContext.getInstance().getTokenInfo().getId())
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadEpbSummary(String userID) {
        // Follows the same pattern as loadEpbTopNum: the caller's id is sent as userId, the
        // request goes to getGovernWarnStatistic, and the data goes to showEpbSummary.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userID);
        BaseObserver observer=new BaseObserver<GetEPBTopNumData>(activity, this){
            @Override
            protected void onData(GetEPBTopNumData mEntity) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showEpbSummary(mEntity.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getGovernWarnStatistic(AppContext.getInstance().getToken(),params)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }


}
