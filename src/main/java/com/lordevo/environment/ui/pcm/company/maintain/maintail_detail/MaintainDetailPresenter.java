package com.lordevo.environment.ui.pcm.company.maintain.maintail_detail;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.MaintainList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

/**
 * Fetches one maintenance record for the detail screen.
 */
public class MaintainDetailPresenter extends BasePresenter<MaintainDetailContract.DetailView> implements MaintainDetailContract
        .DetailPresenter {
    public MaintainDetailPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadMaintainDetail(String recordId) {
        // The record reaches the view only when isViewAttached() returns true. Null data is passed on
        // as is, and showMaintain ignores it.
        BaseObserver<MaintainList.Maintain> observer = new BaseObserver<MaintainList.Maintain>(activity, this) {
            @Override
            protected void onData(MaintainList.Maintain data) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMaintain(data);
            }
        };
        // The loading dialog stays up for the duration of the request.
        observer.setSilent(isLoading());
        observer.setShowLoading(true);
        // The request sends accessToken from the app context along with the record id.
        ApiClient.getDefaultApi().getMaintainRecordDetail(AppContext.getInstance().getToken(), recordId)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }
}
