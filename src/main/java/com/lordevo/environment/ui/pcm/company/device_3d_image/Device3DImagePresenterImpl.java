/*
 * Loads device ids, device status and 3D device configuration for a line through ApiClient's
 * default API. Each request sends the AppContext token and a string map of parameters. Every load
 * builds a BaseObserver whose onData filters the reply, then subscribes through
 * RxTransformers.applySchedulers(this). Within one load, a null reply, a null list and an empty
 * list all give the same fixed code, so the view cannot tell these three cases apart. The status
 * and 3D loads also override showError to tag failures as type 1 or 2.
 */
package com.lordevo.environment.ui.pcm.company.device_3d_image;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.Device3DBean;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for the 3D device image screen. Every load checks isViewAttached() first. Null or empty
 * results become a status code on the view instead of a show call.
 */
public class Device3DImagePresenterImpl extends BasePresenter<Device3DImageContract.Device3DImageView>  implements Device3DImageContract.Device3DImagePresenter {

    public Device3DImagePresenterImpl(Activity context) {
        super(context);
    }

    @Override
    public void loadLineDeviceStatus(String userId, String configId, String date) {
        // The keys sent are userId, configId and date, each put as given even when null.
        final HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("configId", configId);
        mHashMap.put("date", date);
        BaseObserver<GetLineDeviceStatusData> mBaseObserver = new BaseObserver<GetLineDeviceStatusData>(activity,this) {
            @Override
            protected void onData(GetLineDeviceStatusData data) {
                if (!isViewAttached()) {
                    return;
                }
                // All three checks share code 69640. For example, a reply whose getData() returns
                // an empty list stops at the size check and shows no status list.
                if(data==null){
                    getView().handleStatusCode(69640);
                    return;
                }
                if(data.getData()==null){
                    getView().handleStatusCode(69640);
                    return;
                }
                if(data.getData().size()==0){
                    getView().handleStatusCode(69640);
                    return;
                }
                getView().showDeviceStatus(data.getData());
            }


            // Request errors reach the view as type 1, but only while it is attached. The
            // device-id load below has no such override, so its errors take BaseObserver's own
            // handling.
            @Override
            protected void showError(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(1,msg);
            }
        };
        mBaseObserver.setShowLoading(true);
        mBaseObserver.setSilent(isLoading());
        ApiClient.getDefaultApi().getLineDeviceStatus(AppContext.getInstance().getToken(), mHashMap)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(mBaseObserver);
    }

    @Override
    public void loadDeviceIds(String loginUserId, String companyId, String lindId) {
        // The lindId argument is sent under the key "lineId", alongside loginUserId and companyId.
        // The reply is a bare List<String> rather than a wrapper bean.
        final HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("loginUserId", loginUserId);
        mHashMap.put("companyId", companyId);
        mHashMap.put("lineId", lindId);
        BaseObserver<List<String>> mBaseObserver = new BaseObserver<List<String>>(activity,this) {
            @Override
            protected void onData(List<String> data) {
                if (!isViewAttached()) {
                    return;
                }
                // Null and empty lists both give code 69700; only a list with at least one id
                // reaches showDeviceIds.
                if(data==null){
                    getView().handleStatusCode(69700);
                    return;
                }
                if(data.size()==0){
                    getView().handleStatusCode(69700);
                    return;
                }
                getView().showDeviceIds(data);
            }


        };
        mBaseObserver.setShowLoading(true);
        mBaseObserver.setSilent(isLoading());
        // The ids come from getWarnDayList, called with the token and the map.
        ApiClient.getDefaultApi().getWarnDayList(AppContext.getInstance().getToken(), mHashMap)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(mBaseObserver);
    }

    @Override
    public void load3DDevices(String lineId) {
        // showData is always "1", and loginUserId comes from the current token info rather than a
        // parameter, so the caller supplies only lineId.
        HashMap<String,String> params = new HashMap<>();
        params.put("lineId",lineId);
        params.put("showData","1");
        params.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        BaseObserver<Device3DBean> observer = new BaseObserver<Device3DBean>(activity,this) {
            @Override
            protected void onData(Device3DBean data) {
                if (!isViewAttached()) {
                    return;
                }
                // Code 69689 covers a null bean, a null list and an empty list. They are checked
                // in that order, so getList() is never read from a null bean and size() never runs
                // on a null list.
                if(data==null){
                    getView().handleStatusCode(69689);
                    return;
                }
                if(data.getList()==null){
                    getView().handleStatusCode(69689);
                    return;
                }
                if(data.getList().size()==0){
                    getView().handleStatusCode(69689);
                    return;
                }

                getView().show3DDevices(data.getList());
            }

            @Override
            protected void showError(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // Type 2 marks a failure of the 3D device load.
                getView().showError(2,msg);
            }
        };
        observer.setSilent(isLoading());
        observer.setShowLoading(true);

        ApiClient.getDefaultApi().get3DConfigDetail(AppContext.getInstance().getToken(),params)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }
}
