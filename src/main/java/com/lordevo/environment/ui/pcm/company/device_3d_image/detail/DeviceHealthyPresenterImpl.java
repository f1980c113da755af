/*
 * Fetches device health data over the network and hands it to the attached view. loadHealthy sends
 * the login user id and equipment id to the equipment health endpoint and delivers the result
 * through showHealthy. loadFactorHealthy sends the factor key, equipment id and use code to the
 * factor endpoint and delivers the result through showFactor. Both pass the app token, apply the
 * shared schedulers transformer tied to this presenter, and subscribe an observer built with the
 * activity.
 */
package com.lordevo.environment.ui.pcm.company.device_3d_image.detail;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.GetDeviceHealthy;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

public class DeviceHealthyPresenterImpl extends BasePresenter<DeviceHealthyContract.DeviceHealthyView> implements DeviceHealthyContract.DeviceHealthyPresenter {

    public DeviceHealthyPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadHealthy(String userId, String equipId) {
        // The map keys are the request parameter names this endpoint receives.
        HashMap<String, String> params = new HashMap<>();
        params.put("loginUserId", userId);
        params.put("equipId", equipId);
        BaseObserver<GetDeviceHealthy> observer = new BaseObserver<GetDeviceHealthy>(activity, this) {
            @Override
            protected void onData(GetDeviceHealthy data) {
                // When isViewAttached() returns false, the result is dropped and the view is not
                // called.
                if (!isViewAttached())
                    return;
                // A null response still reaches the view as showHealthy(null) rather than being
                // dropped.
                if (data == null) {
                    getView().showHealthy(null);
                    return;
                }
                getView().showHealthy(data.getData());
            }
        };
        observer.setShowLoading(true);
        // Silent mode follows the presenter's loading state as read once, when the request is
        // made.
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getEquipHealthyDetail(AppContext.getInstance().getToken(), params).compose(RxTransformers.applySchedulers(this)).subscribe(observer);

    }

    @Override
    public void loadFactorHealthy(String equipId, String factorKey, String useCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("factorKey", factorKey);
        params.put("equipId", equipId);
        params.put("useCode", useCode + "");
        BaseObserver<GetDeviceHealthy> observer = new BaseObserver<GetDeviceHealthy>(activity, this) {
            @Override
            protected void onData(GetDeviceHealthy data) {
                // This is the same guard as in loadHealthy: with no view attached, the factor
                // result is discarded.
                if (!isViewAttached())
                    return;
                // A null response is passed on as showFactor(null), matching loadHealthy.
                if (data == null) {
                    getView().showFactor(null);
                    return;
                }
                getView().showFactor(data.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getFactorHealthyDetail(AppContext.getInstance().getToken(), params).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }
}
