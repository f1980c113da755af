/*
 * Sends the screen's two maintenance requests to the default API with the current app token and
 * hands each parsed result to the attached view. submit reports the server's boolean through
 * onSubmitResult. startMaintain builds a MaintainStartModel from the equipment id and task type
 * and reports the returned record through onDetailLoaded. Both requests pass through
 * RxTransformers.applySchedulers(this) before subscribing, and a reply is dropped when the view is
 * no longer attached.
 */
package com.lordevo.environment.ui.pcm.company.maintain.do_maintain;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.GetMaintainDetail;
import com.lordevo.environment.bean.MaintainStartModel;
import com.lordevo.environment.bean.MaintainSubmitModel;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.RxTransformers;

public class MaintainDoPresenter extends BasePresenter<MaintainDoContract.MaintainDoViewApi> implements MaintainDoContract.MaintainDoPresenterApi {

    public MaintainDoPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void submit(final MaintainSubmitModel model) {
        BaseObserver<BaseBoolData> observer = new BaseObserver<BaseBoolData>(activity,this) {
            @Override
            protected void onData(BaseBoolData data) {
                // The attachment check comes first, so a reply arriving after the view detached is
                // ignored instead of calling back into it.
                if (!isViewAttached())return;
                getView().onSubmitResult(data.isData());
            }
        };
        // Both requests use the same settings: a loading indicator plus the setSilent value taken
        // from isLoading().
        observer.setSilent(isLoading());
        observer.setShowLoading(true);
        ApiClient.getDefaultApi()
                .submitMaintainProcess(AppContext.getInstance().getToken(),model)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void startMaintain(String company, String deviceId, String type) {
        MaintainStartModel model=new MaintainStartModel();
        model.setEquipId(deviceId);
        model.setTaskType(type);
        BaseObserver<GetMaintainDetail> observer = new BaseObserver<GetMaintainDetail>(activity,this) {
            @Override
            protected void onData(GetMaintainDetail data) {
                if (!isViewAttached())return;
                // A null response still produces a callback, with null, so the view always hears
                // back; MaintainToDoActivity answers null with a failure toast.
                if(data==null){
                    getView().onDetailLoaded(null);
                    return;
                }
                getView().onDetailLoaded(data.getData());
            }
        };
        observer.setSilent(isLoading());
        observer.setShowLoading(true);
        ApiClient.getDefaultApi()
                .startMaintainProcess(AppContext.getInstance().getToken(),model)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

}
