/*
 * Loads the home screen's data for HomeContract.HomeView through the default API. Each call sends
 * the current token from AppContext, and some calls also send the logged-in user id, read from
 * AppContext's token info when the call is made. On success, each observer passes the unwrapped
 * payload to the matching show method. Where it checks for them, a null or empty payload leads to
 * showEmpty with a code that belongs to that request. Observers that override showError hide the
 * loading state and report a code of their own. Calls are independent of each other, and their
 * results arrive asynchronously.
 */
package com.lordevo.environment.ui.pcm.main.home;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.Device3DBean;
import com.lordevo.environment.bean.GetCompanyInfo;
import com.lordevo.environment.bean.GetCompanyTopNumData;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.lordevo.environment.bean.GetNotice;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.TrendData;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;
import java.util.List;

/**
 * Each load builds a BaseObserver, attaches this presenter's layout id, and subscribes through
 * RxTransformers.applySchedulers(this). Results go to the object returned by getView().
 */
public class HomePresenterImpl extends BasePresenter<HomeContract.HomeView> implements HomeContract.HomePresenter {

    /**
     * The activity is passed to BasePresenter. The observers below are built with the inherited
     * activity field.
     */
    public HomePresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadCompanyImages(String companyId) {
        BaseObserver<CompanyImageList> observer = new BaseObserver<CompanyImageList>(activity, this) {
            @Override
            protected void onData(CompanyImageList data) {
                // When isViewAttached() returns false the result is dropped without reaching the view.
                // Every handler here checks this first.
                if (!isViewAttached()) return;

                // The null response, the null list and the empty list all give the same
                // showEmpty(69680). The view cannot tell these three cases apart, only that no
                // images came back.
                if (data == null) {
                    getView().showEmpty(69680);
                    return;
                }

                if (data.getData() == null) {
                    getView().showEmpty(69680);
                    return;
                }

                if (data.getData().size() == 0) {
                    getView().showEmpty(69680);
                    return;
                }
                getView().showCompanyImages(data.getData());
            }

            @Override
            protected void showError(String msg) {
                // The loading indicator is hidden before the isViewAttached() check, so it is cleared
                // even when the error is not shown.
                hideLoading();
                if (!isViewAttached()) return;
                // Each request that overrides showError uses its own code: 4360 here, 4361 for 3D
                // devices and 4354 for line status. The view can therefore tell which load failed.
                getView().showError(4360, msg);
            }
        };
        // Observer flags are set before subscribe, because subscribing starts the request. Silent
        // mode follows the presenter's isLoading() state at the moment of the call.
        observer.setSilent(isLoading());
        // applySchedulers(this) is composed before subscribing. This is the same pipeline used by
        // every request here, and it ties the scheduling to this presenter.
        ApiClient.getDefaultApi().getPlaneImagesByCompany(AppContext.getInstance().getToken(), companyId)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadTrend(int day, String companyId) {
        // The request parameters go into a string map, so day is converted with string
        // concatenation. For example, 7 becomes "7".
        HashMap<String, String> map = new HashMap<>();
        // The user id comes from AppContext at call time and is not a parameter.
        // loadCompanyTopNum, by contrast, takes it from its caller.
        map.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        map.put("day", day + "");
        map.put("companyId", companyId);
        BaseObserver<List<TrendData>> observer = new BaseObserver<List<TrendData>>(activity, this) {
            @Override
            protected void onData(List<TrendData> data) {
                if (!isViewAttached()) return;
                // A null list and an empty list both give showEmpty(69681). There is no showError
                // override, so failures go to BaseObserver's own handling.
                if (data == null) {
                    getView().showEmpty(69681);
                    return;
                }
                if (data.size() == 0) {
                    getView().showEmpty(69681);
                    return;
                }
                getView().showTrend(data);
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getCompanyExceptionTrend(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadCompanyInfo(String pid) {
        BaseObserver<GetCompanyInfo> observer = new BaseObserver<GetCompanyInfo>(activity, this) {
            @Override
            protected void onData(GetCompanyInfo data) {
                if (!isViewAttached()) return;
                // The inner data object goes straight to showCompany. No empty check comes first,
                // unlike the list-returning loads.
                getView().showCompany(data.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getCompanyInfo(AppContext.getInstance().getToken(), pid)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void checkAppUpdate() {
        // No setSilent or setShowLoading call is made, so this observer keeps BaseObserver's
        // defaults. It also does not override showError.
        BaseObserver observer = new BaseObserver<GetNotice>(activity, this) {
            @Override
            protected void onData(GetNotice data) {
                if (!isViewAttached()) return;
                // The three notice fields are passed in the order showUpdateNotice declares:
                // version, update message, then download URL.
                getView().showUpdateNotice(data.getData().getApkVersion(), data.getData().getUpdateMessage(), data.getData().getCompanyApkUrl());
            }
        };
        ApiClient.getDefaultApi().getNotice(AppContext.getInstance().getToken())
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void load3DDevices(String companyId, String lineId) {
        // The map carries lineId and companyId from the caller, a fixed showData value of "1", and
        // the user id from AppContext.
        HashMap<String, String> map = new HashMap<>();
        map.put("lineId", lineId);
        map.put("companyId", companyId);
        map.put("showData", "1");
        map.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        BaseObserver observer = new BaseObserver<Device3DBean>(activity, this) {
            @Override
            protected void onData(Device3DBean data) {
                if (!isViewAttached()) return;

                if (data == null) {
                    getView().showEmpty(69689);
                    return;
                }

                // This response's list is read with getList, not getData. A null or empty list
                // gives showEmpty(69689).
                if (data.getList() == null) {
                    getView().showEmpty(69689);
                    return;
                }
                if (data.getList().size() == 0) {
                    getView().showEmpty(69689);
                    return;
                }
                getView().show3DDevices(data.getList());
            }

            @Override
            protected void showError(String msg) {
                hideLoading();
                if (!isViewAttached()) return;
                getView().showError(4361, msg);
            }
        };
        observer.setSilent(isLoading());
        observer.setShowLoading(true);
        ApiClient.getDefaultApi().get3DConfigDetail(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadCompanyTopNum(String loginUserId, String companyId) {
        HashMap<String, String> map = new HashMap<>();
        // Both ids come from the caller here, so this load does not depend on AppContext's token
        // info for the user id.
        map.put("loginUserId", loginUserId);
        map.put("companyId", companyId);
        BaseObserver<GetCompanyTopNumData> observer = new BaseObserver<GetCompanyTopNumData>(activity, this) {
            @Override
            protected void onData(GetCompanyTopNumData data) {
                if (!isViewAttached()) return;
                getView().showCompanyTopNum(data.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getCompanyEquipsStatistic(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadProductLineList(String companyId) {
        BaseObserver<GetProductLineList> observer = new BaseObserver<GetProductLineList>(activity, this) {
            @Override
            protected void onData(GetProductLineList data) {
                if (!isViewAttached()) return;
                getView().showProductLines(data.getData());
            }
        };
        // Only the silent flag is set. setShowLoading is not enabled here, unlike the trend,
        // company info, 3D and top-number loads.
        observer.setSilent(isLoading());
        // The user id from AppContext is passed as a separate argument rather than in a map, next
        // to the token and companyId.
        ApiClient.getDefaultApi().getProductLineList(AppContext.getInstance().getToken(), AppContext.getInstance().getTokenInfo().getId(), companyId)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadLineStatus(String userId, String configId,String date) {
        // userId, configId and date go to the server as they are. The date string is not parsed or
        // formatted here.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("configId", configId);
        map.put("date",date);
        BaseObserver<GetLineDeviceStatusData> observer = new BaseObserver<GetLineDeviceStatusData>(activity, this) {
            @Override
            protected void onData(GetLineDeviceStatusData data) {
                if (!isViewAttached()) return;

                if (data == null) {
                    getView().showEmpty(69640);
                    return;
                }

                if (data.getData() == null) {
                    getView().showEmpty(69640);
                    return;
                }
                if (data.getData().size() == 0) {
                    getView().showEmpty(69640);
                    return;
                }
                getView().showLineStatus(data.getData());
            }

            @Override
            protected void showError(String msg) {
                hideLoading();
                if (!isViewAttached()) return;
                getView().showError(4354, msg);
            }
        };
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getLineDeviceStatus(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

}
