/*
 * Sends three requests through ApiClient's default API, each carrying the session token from
 * AppContext, and routes each reply to one view method. Every load builds a BaseObserver whose
 * onData filters the reply, sets the observer's loading and silent flags, then subscribes through
 * RxTransformers.applySchedulers(this). Product lines go to showProductLines, and the range and
 * single-date loads each yield an AllDevicePowerTime for showPowerTimeRange or showDailyPowerTime.
 * The class declares no fields of its own.
 */
package com.lordevo.environment.ui.pcm.company.all_device_power_contrast;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.GetAllDevicePowerTime;
import com.lordevo.environment.bean.GetProductLineList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

/**
 * Presenter for the power-contrast screen. Each load sends one request and passes the result to
 * the view only when isViewAttached() returns true.
 */
public class PowerContrastPresenterImpl extends BasePresenter<PowerContrastContract.AllDevicePowerContrastView>
        implements PowerContrastContract.PowerContrastPresenter {


    public PowerContrastPresenterImpl(Activity context) {
        super(context);
    }

    @Override
    public void loadProductLines(String pcmId) {
        BaseObserver<GetProductLineList> observer =
                new BaseObserver<GetProductLineList>(activity, this) {
                    @Override
                    protected void onData(GetProductLineList data) {
                        // When isViewAttached() returns false, the response is dropped and the view is
                        // not called.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showProductLines(data.getData());
                    }

        };
        // Unlike the other two loads, this one turns the loading indicator off. The silent flag is
        // copied from isLoading() when the request is built, not when the reply arrives.
        observer.setShowLoading(false);
        observer.setSilent(isLoading());

        // The token, the logged-in user id from getTokenInfo() and pcmId are passed as three
        // separate arguments, not as a map.
        ApiClient.getDefaultApi().getProductLineList(AppContext.getInstance().getToken(), AppContext.getInstance().getTokenInfo().getId(), pcmId)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadPowerTimeRange(String lineId, String startDate, String endDate,String workshopId) {
        // lineId, startDate and endDate are always put, even when null. workshopId is put only
        // when TextUtils.isEmpty is false, so both null and "" leave it out. For example,
        // workshopId "W2" gives four keys and "" gives three.
        HashMap<String,String> map = new HashMap<>();
        map.put("lineId",lineId);
        map.put("startDate",startDate);
        map.put("endDate",endDate);
        if(!TextUtils.isEmpty(workshopId)){
            map.put("workshopId",workshopId);
        }

        BaseObserver<GetAllDevicePowerTime> observer =
                new BaseObserver<GetAllDevicePowerTime>(activity, this) {
                    @Override
                    protected void onData(GetAllDevicePowerTime data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A null reply, or one whose getData() is null, ends here without any view
                        // call, so the view keeps whatever it last showed.
                        if(data==null){
                            return;
                        }
                        if(data.getData()==null){
                            return;
                        }
                        getView().showPowerTimeRange(data.getData());
                    }

                };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());

        // The range load calls getWarnEquipPowerTrend with the token and the map; the daily load
        // below uses getLineEquipPowerTrend instead.
        ApiClient.getDefaultApi().getWarnEquipPowerTrend(AppContext.getInstance().getToken(),map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadDailyPowerTime(String lineId, String date, String workshopId) {
        // The map follows the same rule as the range load, with a single date key in place of
        // startDate and endDate.
        HashMap<String,String> map = new HashMap<>();
        map.put("lineId",lineId);
        map.put("date",date);
        if(!TextUtils.isEmpty(workshopId)){
            map.put("workshopId",workshopId);
        }
        BaseObserver<GetAllDevicePowerTime> observer =
                new BaseObserver<GetAllDevicePowerTime>(activity, this) {
                    @Override
                    protected void onData(GetAllDevicePowerTime data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if(data==null){
                            return;
                        }
                        if(data.getData()==null){
                            return;
                        }
                        getView().showDailyPowerTime(data.getData());
                    }

                };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());

        ApiClient.getDefaultApi().getLineEquipPowerTrend(AppContext.getInstance().getToken(),map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

}
