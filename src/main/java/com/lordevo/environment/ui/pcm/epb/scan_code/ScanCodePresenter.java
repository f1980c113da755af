/*
 * Each loader builds a string parameter map and wraps an anonymous BaseObserver whose onData
 * forwards the response to the view. It then schedules the request with RxTransformers bound to
 * this presenter and subscribes. The three list loaders turn a null response, a null list or an
 * empty list into a showStatus code instead of calling the list method. The other loaders hand
 * their response to the view unchecked.
 */
package com.lordevo.environment.ui.pcm.epb.scan_code;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.GetLineRealTimeData;
import com.lordevo.environment.bean.GetScanCodeDeviceData;
import com.lordevo.environment.bean.GetScanCodeYWList;
import com.lordevo.environment.bean.ScanCodePointLine;
import com.lordevo.environment.bean.ScanCodeYW;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

/**
 * Every loader shows a loading dialog, sends the app token with the request, and answers through
 * the view returned by getView().
 */
public class ScanCodePresenter extends BasePresenter<ScanCodeContract.View> implements ScanCodeContract.Presenter {
    /**
     * The activity kept by BasePresenter is what each observer below receives, together with this
     * presenter.
     */
    public ScanCodePresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadYwList(String companyId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        // A single page of up to 999 records is requested. Records past that are never fetched.
        map.put("pageSize", "999");
        map.put("pageNum", "1");
        BaseObserver<GetScanCodeYWList> observer = new BaseObserver<GetScanCodeYWList>(activity, this) {
            @Override
            protected void onData(GetScanCodeYWList data) {
                // Every onData starts with this check. When isViewAttached() is false the response is
                // dropped and the view is not called.
                if (!isViewAttached()) {
                    return;
                }
                // A null response, a null list and an empty list all end in showStatus(69715). For
                // example, a response with data [] shows status 69715, and showYwList is not
                // called.
                if (data == null) {
                    getView().showStatus(69715);
                    return;
                }
                if (data.getData() == null) {
                    getView().showStatus(69715);
                    return;
                }
                if (data.getData().isEmpty()) {
                    getView().showStatus(69715);
                    return;
                }
                getView().showYwList(data.getData());
            }
        };
        observer.setShowLoading(true);
        // isLoading() is read as the observer is built, before subscribe, so it reflects requests
        // already running rather than this one.
        observer.setSilent(isLoading());
        // Subscribing is what sends the request. The token is read fresh from AppContext on every
        // call.
        ApiClient.getDefaultApi().getScanCodeInspectPage(AppContext.getInstance().getToken(), map).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void loadPointLine(String equipId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("equipId", equipId);
        BaseObserver<ScanCodePointLine> observer = new BaseObserver<ScanCodePointLine>(activity, this) {
            @Override
            protected void onData(ScanCodePointLine data) {
                if (!isViewAttached()) {
                    return;
                }
                // No null check here; whatever onData receives is passed straight to the view.
                getView().showPointLine(data);
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getScanCodeLines(AppContext.getInstance().getToken(), map).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void updateYw(String companyId, ScanCodeYW result) {
        BaseObserver<BaseBoolData> observer = new BaseObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onData(BaseBoolData data) {
                if (!isViewAttached()) {
                    return;
                }
                // The view always receives true, and the contents of data are not read.
                getView().showUpdateResult(true);
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().submitScanCodeInspect(AppContext.getInstance().getToken(), result).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void loadEquipImages(String equipId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("equipId", equipId);
        BaseObserver<CompanyImageList> observer = new BaseObserver<CompanyImageList>(activity, this) {
            @Override
            protected void onData(CompanyImageList data) {
                if (!isViewAttached()) {
                    return;
                }
                // A null response becomes an empty name and a null image list. A non-null response
                // may still carry null images from getImages().
                if (data == null) {
                    getView().showEquipImages("", null);
                    return;
                }
                getView().showEquipImages(data.getEquipName(), data.getImages());
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getQrPlaneImages(AppContext.getInstance().getToken(), map).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void loadDeviceList(String loginUserId, String equipId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("loginUserId", loginUserId);
        map.put("equipId", equipId);
        BaseObserver<GetScanCodeDeviceData> observer = new BaseObserver<GetScanCodeDeviceData>(activity, this) {
            @Override
            protected void onData(GetScanCodeDeviceData data) {
                if (!isViewAttached()) {
                    return;
                }
                // Same empty handling as the inspection list, with status 69714.
                if (data == null) {
                    getView().showStatus(69714);
                    return;
                }
                if (data.getData() == null) {
                    getView().showStatus(69714);
                    return;
                }
                if (data.getData().isEmpty()) {
                    getView().showStatus(69714);
                    return;
                }
                getView().showDeviceList(data.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getScanCodeUnits(AppContext.getInstance().getToken(), map).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void loadCompany(String loginUserId, String companyId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("loginUserId", loginUserId);
        map.put("companyId", companyId);
        BaseObserver<CompanyList.Company> observer = new BaseObserver<CompanyList.Company>(activity, this) {
            @Override
            protected void onData(CompanyList.Company data) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showCompany(data);
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getQrCodeCompany(AppContext.getInstance().getToken(), map).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void loadYw(String ywId) {
        BaseObserver<ScanCodeYW> observer = new BaseObserver<ScanCodeYW>(activity, this) {
            @Override
            protected void onData(ScanCodeYW data) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showYw(data, ywId);
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getScanCodeInspectDetail(AppContext.getInstance().getToken(), ywId).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void loadLineRealTimeData(String companyId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        BaseObserver<GetLineRealTimeData> observer = new BaseObserver<GetLineRealTimeData>(activity, this) {
            @Override
            protected void onData(GetLineRealTimeData data) {
                if (!isViewAttached()) {
                    return;
                }
                // Same empty handling as the other lists, with status 69716.
                if (data == null) {
                    getView().showStatus(69716);
                    return;
                }
                if (data.getData() == null) {
                    getView().showStatus(69716);
                    return;
                }
                if (data.getData().isEmpty()) {
                    getView().showStatus(69716);
                    return;
                }
                getView().showLineList(data.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getQrLines(AppContext.getInstance().getToken(), map).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }
}
