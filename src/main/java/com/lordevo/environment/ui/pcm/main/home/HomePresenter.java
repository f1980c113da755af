/*
 * Fetches monitoring data for one company and pushes each result into MonitorContract.MonitorView.
 * Every public method builds one ApiClient request with the AppContext token, subscribes a
 * BaseObserver to it through RxTransformers.applySchedulers(this), and in onData calls a single
 * show method. The endpoint decides what each method loads, not the method's name. For example,
 * loadProductLines calls getEquipRunningStatusStatistic and ends in showTopNum. loadDeviceStatus,
 * loadAllPower and loadErrTrend also override showError, so each of their failures reaches the
 * view with its own code.
 */
package com.lordevo.environment.ui.pcm.main.home;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.GetAllPowerDate;
import com.lordevo.environment.bean.GetCompanyErrTrendInfo;
import com.lordevo.environment.bean.GetCompanyInfo;
import com.lordevo.environment.bean.GetCompanyTopNumData;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.lordevo.environment.bean.GetNotice;
import com.lordevo.environment.bean.GetProductLineList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter behind MonitorContract.MonitorView. Every request has the same shape. The observer's
 * callbacks first ask isViewAttached() and leave the view alone when it returns false. Otherwise they
 * hand the result to the view returned by getView().
 */
public class HomePresenter extends BasePresenter<MonitorContract.MonitorView>
        implements MonitorContract.MonitorPresenter {

    /**
     * The activity passed here becomes the activity that each BaseObserver below is built with.
     */
    public HomePresenter(Activity a) {
        super(a);
    }

    @Override
    public void loadCompany(String companyId) {
        // Requests the product-line list for the logged-in id and the given company, then hands
        // its data to showProductLines.
        BaseObserver observer=new BaseObserver<GetProductLineList>(activity, this){
            @Override
            protected void onData(GetProductLineList mEntity) {
                 if (!isViewAttached()) {
                    return;
                }
                getView().showProductLines(mEntity.getData());
            }
        };
        // Only the silent flag is set here, taken from isLoading() at the time of the call.
        // setShowLoading is not called.
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getProductLineList(AppContext.getInstance().getToken(),AppContext.getInstance().getTokenInfo().getId(),companyId)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);

    }

    @Override
    public void loadTopNum(String companyId) {
        // Fetches the company info for companyId and sends its data to showCompany. This request
        // also asks for the loading indicator.
        BaseObserver observer=new BaseObserver<GetCompanyInfo>(activity, this){
            @Override
            protected void onData(GetCompanyInfo mEntity) {
                 if (!isViewAttached()) {
                    return;
                }
                getView().showCompany(mEntity.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getCompanyInfo(AppContext.getInstance().getToken(),companyId)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadData() {
        // Reads the notice endpoint and passes its version and update message to
        // showDeviceSummary. Neither loading flag is set on this observer.
        BaseObserver observer=new BaseObserver<GetNotice>(activity, this){
            @Override
            protected void onData(GetNotice mEntity) {
                 if (!isViewAttached()) {
                    return;
                }
                getView().showDeviceSummary(mEntity.getData().getApkVersion(),mEntity.getData().getUpdateMessage());
            }
        };

        ApiClient.getDefaultApi().getNotice(AppContext.getInstance().getToken())
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadProductLines(String companyId, String workshopId) {
        // Both ids go to getEquipRunningStatusStatistic as separate arguments, and the data goes
        // to showTopNum.
        BaseObserver observer=new BaseObserver<GetCompanyTopNumData>(activity, this){
            @Override
            protected void onData(GetCompanyTopNumData mEntity) {
                 if (!isViewAttached()) {
                    return;
                }
                getView().showTopNum(mEntity.getData());
            }
        };
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getEquipRunningStatusStatistic(AppContext.getInstance().getToken(),companyId, workshopId)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadDeviceStatus(String companyId, String date) {
        // The company, the date and the logged-in id go out in one map, and the response data is
        // shown through showAllPower.
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("date", date);
        params.put("userId", AppContext.getInstance().getTokenInfo().getId());
        BaseObserver observer=new BaseObserver<GetAllPowerDate>(activity, this){
            @Override
            protected void onData(GetAllPowerDate mEntity) {
                 if (!isViewAttached()) {
                    return;
                }
                getView().showAllPower(mEntity.getData());
            }

            // hideLoading runs before the isViewAttached() gate, so the loading state is dismissed
            // even when the view is not updated. The code 4356 reaches the view unchanged.
            @Override
            protected void showError(String message) {
                super.hideLoading();
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(4356,message);
            }
        };
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getCompanyActivePowerStat(AppContext.getInstance().getToken(),params)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadAllPower(String companyId, String date,String showProductLineCount) {
        // The three arguments are sent in order under the keys userId, configId and date.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", companyId);
        params.put("configId", date);
        params.put("date", showProductLineCount);
        BaseObserver observer=new BaseObserver<GetLineDeviceStatusData>(activity, this){
            @Override
            protected void onData(GetLineDeviceStatusData mEntity) {
                 if (!isViewAttached()) {
                    return;
                }
                // A null response, null data and empty data all give showErrorCode(69640), so only
                // a non-empty list reaches showDeviceStatus.
                if(mEntity==null){
                    getView().showErrorCode(69640);
                    return;
                }
                if(mEntity.getData()==null){
                    getView().showErrorCode(69640);
                    return;
                }
                if(mEntity.getData().size()==0){
                    getView().showErrorCode(69640);
                    return;
                }

                getView().showDeviceStatus(mEntity.getData());
            }

            // Failures of this request reach the view as showError with 4354. This keeps them
            // apart from the 4356 and 4358 used by the two other requests that override showError.
            @Override
            protected void showError(String message) {
                super.hideLoading();
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(4354,message);
            }
        };
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getLineDeviceStatus(AppContext.getInstance().getToken(),params)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadErrTrend(String companyId, int showProductLineCount, String date) {
        // category carries the int as text, so 2 becomes "2". The logged-in id is added next to
        // the company and the date.
        HashMap<String, String> params = new HashMap<>();
        params.put("category", showProductLineCount+"");
        params.put("companyId", companyId);
        params.put("date", date);
        params.put("userId", AppContext.getInstance().getTokenInfo().getId());
        BaseObserver observer=new BaseObserver<GetCompanyErrTrendInfo>(activity, this){
            @Override
            protected void onData(GetCompanyErrTrendInfo mEntity) {
                if (!isViewAttached()) {
                    return;
                }
                // The whole response object, not just its data, is passed to showErrTrend.
                getView().showErrTrend(mEntity);
            }

            @Override
            protected void showError(String message) {
                // Reports 4358, again hiding the loading state before the isViewAttached() gate.
                super.hideLoading();
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(4358,message);
            }
        };
        // Only the silent flag is copied from isLoading(), so no loading indicator is requested.
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getCompanyAbnormalTrend(AppContext.getInstance().getToken(),params)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }


}
