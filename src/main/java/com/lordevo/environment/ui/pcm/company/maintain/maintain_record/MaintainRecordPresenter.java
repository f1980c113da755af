/*
 * Fetches the maintenance record for one equipment id and task type from the default API. It sends
 * the current token and a two-entry parameter map, then hands the result to the attached view's
 * showRecord.
 */
package com.lordevo.environment.ui.pcm.company.maintain.maintain_record;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.DeviceMaintainRecord;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

public class MaintainRecordPresenter extends BasePresenter<MaintainRecordContract.View> implements MaintainRecordContract.Presenter {
    public MaintainRecordPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadRecords(String equipId, String taskType) {
        // Null arguments are stored as null values, since HashMap accepts them.
        HashMap<String, String> map = new HashMap<>();
        map.put("equipId", equipId);
        map.put("taskType", taskType);
        BaseObserver<DeviceMaintainRecord> observer = new BaseObserver<DeviceMaintainRecord>(activity, this) {
            @Override
            protected void onData(DeviceMaintainRecord records) {
                // When isViewAttached() returns false, the result is dropped and the view is not
                // updated.
                if (!isViewAttached()) {
                    return;
                }
                getView().showRecord(records);
            }
        };
        // Silent mode follows isLoading() at the moment of the call, while the loading display is
        // always requested.
        observer.setSilent(isLoading());
        observer.setShowLoading(true);
        // Schedulers are applied through this presenter before subscribing, and the request starts
        // when subscribe is called.
        ApiClient.getDefaultApi().getDeviceMaintainRecord(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }
}
