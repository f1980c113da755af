/*
 * Fetches the data for a device detail screen from the default API and hands each response to one
 * view callback. Every load method takes the same path: it builds a string parameter map or passes
 * an id directly, creates a BaseObserver whose onData ignores the result when no view is attached,
 * sets the observer's flags, and subscribes to the API call with the session token and the
 * presenter's schedulers transformer. Apart from the activity and view held by BasePresenter the
 * methods share no state, and none needs another to be called first.
 */
package com.lordevo.environment.ui.pcm.company.device_detail;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.DeviceDetailBean;
import com.lordevo.environment.bean.DeviceFactorKeyValue;
import com.lordevo.environment.bean.DeviceRealTimeBean;
import com.lordevo.environment.bean.DeviceRunTimePowerList;
import com.lordevo.environment.bean.DeviceStartStopTime;
import com.lordevo.environment.bean.DeviceTodayPowerInfo;
import com.lordevo.environment.bean.KeyValue;
import com.lordevo.environment.bean.TemplateDetail;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;
import java.util.List;

/**
 * Each load method below is a single independent request; calling one twice starts two requests,
 * and each result is handed to the view.
 */
public class DeviceDetailPresenter extends BasePresenter<DeviceDetailContract.DeviceDetailView> implements DeviceDetailContract.DeviceDetailPresenter {
    /**
     * BasePresenter keeps the activity, and every observer below is built with it and with this
     * presenter.
     */
    public DeviceDetailPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadChartData(String epId, String factor, String useCode, String date) {
        // epId is sent as equipId and factor as factorKey; date and useCode keep their names.
        HashMap<String, String> map = new HashMap<>();
        map.put("equipId", epId);
        map.put("factorKey", factor);
        map.put("date", date);
        map.put("useCode", useCode);
        BaseObserver<List<KeyValue>> observer = new BaseObserver<List<KeyValue>>(activity, this) {
            @Override
            protected void onData(List<KeyValue> keyValueList) {
                // A response can arrive after the view has detached, so it is dropped here instead
                // of reaching a missing view; every onData below starts with the same check.
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                DeviceDetailPresenter.this.getView().showKeyValues(keyValueList);
            }
        };
        // Only some requests turn on the loading indicator. loadTimeList, loadRunningTime and
        // loadFactorList run without it.
        observer.setShowLoading(true);
        // The silent flag takes isLoading()'s value when the request is built; a later change in
        // that state does not reach this observer.
        observer.setSilent(isLoading());
        // The token is read from AppContext on each call rather than cached, so every request uses
        // the current session.
        ApiClient.getDefaultApi().getKeyFactorLineChart(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadTimeList(String epId, String time, String useNewday) {
        HashMap<String, String> map = new HashMap<>();
        map.put("equipId", epId);
        // time and useNewday become the range bounds startTime and endTime.
        map.put("startTime", time);
        map.put("endTime", useNewday);
        BaseObserver<DeviceStartStopTime> observer = new BaseObserver<DeviceStartStopTime>(activity, this) {
            @Override
            protected void onData(DeviceStartStopTime d) {
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                // 69636: no start/stop records in the requested range
                if (d == null) {
                    DeviceDetailPresenter.this.getView().showEmpty(69636);
                    return;
                }
                // The checks run in this order so getData() is never called on a null response and
                // size() never on a null list; all three cases show the same empty state.
                if (d.getData() == null) {
                    DeviceDetailPresenter.this.getView().showEmpty(69636);
                    return;
                }
                // Example: a response whose data is an empty list passes both null checks and
                // stops here.
                if (d.getData().size() == 0) {
                    DeviceDetailPresenter.this.getView().showEmpty(69636);
                    return;
                }
                // Only a non-empty list reaches showDeviceTimes.
                DeviceDetailPresenter.this.getView().showDeviceTimes(d.getData());
            }
        };
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getRunningTimeList(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadDevice(String id) {
        // No parameter map here: the id goes straight to getFacilityDetail and the whole bean is
        // passed to showDeviceDetail.
        BaseObserver<DeviceDetailBean> observer = new BaseObserver<DeviceDetailBean>(activity, this) {
            @Override
            protected void onData(DeviceDetailBean d) {
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                DeviceDetailPresenter.this.getView().showDeviceDetail(d);
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getFacilityDetail(AppContext.getInstance().getToken(), id)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadRealTime(String equipId, String unit, String useNewday) {
        // unit is sent as unitId and useNewday as date, next to equipId.
        HashMap<String, String> map = new HashMap<>();
        map.put("equipId", equipId);
        map.put("unitId", unit);
        map.put("date", useNewday);
        BaseObserver<DeviceRealTimeBean> observer = new BaseObserver<DeviceRealTimeBean>(activity, this) {
            @Override
            protected void onData(DeviceRealTimeBean d) {
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                DeviceDetailPresenter.this.getView().showRealTime(d);
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getDeviceRealTimeData(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    /**
     * This asks for start/stop records for a single date. Its empty code differs from
     * loadTimeList's, so the two empty states stay distinct.
     */
    @Override
    public void loadRunningTime(String equipId, String useNewday) {
        HashMap<String, String> map = new HashMap<>();
        map.put("equipId", equipId);
        map.put("date", useNewday);
        // The wrapper type is the same as in loadTimeList; only the endpoint, parameters, empty
        // code and view callback differ.
        BaseObserver<DeviceStartStopTime> observer = new BaseObserver<DeviceStartStopTime>(activity, this) {
            @Override
            protected void onData(DeviceStartStopTime d) {
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                // 69634: no start/stop records for the requested day
                if (d == null) {
                    DeviceDetailPresenter.this.getView().showEmpty(69634);
                    return;
                }
                // Same guard order as loadTimeList, but a non-empty list goes to showTimeList
                // instead of showDeviceTimes.
                if (d.getData() == null) {
                    DeviceDetailPresenter.this.getView().showEmpty(69634);
                    return;
                }
                if (d.getData().size() == 0) {
                    DeviceDetailPresenter.this.getView().showEmpty(69634);
                    return;
                }
                DeviceDetailPresenter.this.getView().showTimeList(d.getData());
            }
        };
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getRunningTime(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadTemplate(String id) {
        // The template comes from getTerminalDetail and is handed to showTemplate as received.
        BaseObserver<TemplateDetail> observer = new BaseObserver<TemplateDetail>(activity, this) {
            @Override
            protected void onData(TemplateDetail d) {
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                DeviceDetailPresenter.this.getView().showTemplate(d);
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getTerminalDetail(AppContext.getInstance().getToken(), id)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    /**
     * Despite the method name, this fetches device info and hands it to refreshDeviceDetail.
     */
    @Override
    public void loadRunTimePower(String id) {
        // Apart from the endpoint and the view callback this matches loadDevice; both deliver a
        // DeviceDetailBean.
        BaseObserver<DeviceDetailBean> observer = new BaseObserver<DeviceDetailBean>(activity, this) {
            @Override
            protected void onData(DeviceDetailBean d) {
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                DeviceDetailPresenter.this.getView().refreshDeviceDetail(d);
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getUsePowerDetail(AppContext.getInstance().getToken(), id)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadFactorList(String id) {
        // Unlike the start/stop loaders, the list is passed on without a null or empty check, so
        // handling an empty list is left to showFactorList.
        BaseObserver<List<DeviceFactorKeyValue>> observer = new BaseObserver<List<DeviceFactorKeyValue>>(activity, this) {
            @Override
            protected void onData(List<DeviceFactorKeyValue> d) {
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                DeviceDetailPresenter.this.getView().showFactorList(d);
            }
        };
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getDeviceKeyFactorData(AppContext.getInstance().getToken(), id)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadRunningStatus(String deviceId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("equipId", deviceId);
        // Besides the device, the logged-in user's id from the token info is sent as loginUserId.
        map.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        BaseObserver<DeviceTodayPowerInfo> observer = new BaseObserver<DeviceTodayPowerInfo>(activity, this) {
            @Override
            protected void onData(DeviceTodayPowerInfo d) {
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                // The view gets the wrapper's inner data, not the DeviceTodayPowerInfo itself.
                DeviceDetailPresenter.this.getView().showDevice(d.getData());
            }
        };
        observer.setSilent(isLoading());
        observer.setShowLoading(true);
        ApiClient.getDefaultApi().getDeviceRunningStatus(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    /**
     * time and useNewDay become startTime and endTime, the same keys as loadTimeList.
     */
    @Override
    public void loadRunTimes(String equipId, String time, String useNewDay) {
        HashMap<String, String> map = new HashMap<>();
        map.put("equipId", equipId);
        map.put("startTime", time);
        map.put("endTime", useNewDay);
        BaseObserver<DeviceRunTimePowerList> observer = new BaseObserver<DeviceRunTimePowerList>(activity, this) {
            @Override
            protected void onData(DeviceRunTimePowerList d) {
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                // As in loadRunningStatus, only the inner data of the DeviceRunTimePowerList
                // reaches the view.
                DeviceDetailPresenter.this.getView().showRunTimePowers(d.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        // The range goes to getDeviceRunTimePower, so this and loadTimeList query different
        // endpoints with the same bounds.
        ApiClient.getDefaultApi().getDeviceRunTimePower(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }
}
