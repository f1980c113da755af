package com.lordevo.environment.ui.pcm.company.adjust_record;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.AdjustRecord;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.List;

public class AdjustRecordPresenter extends BasePresenter<AdjustRecordContract.AdjustRecordViewContract> implements AdjustRecordContract.AdjustRecordPresenterContract {

    public AdjustRecordPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadRecords() {
        BaseObserver<List<AdjustRecord>> observer = new BaseObserver<List<AdjustRecord>>(activity, this) {
            @Override
            protected void onData(List<AdjustRecord> result) {
                // When isViewAttached() returns false, the result is discarded and the view is never
                // called.
                if (!isViewAttached()) {
                    return;
                }
                // 69683: no adjustment records
                if (result == null) {
                    getView().onErrorCode(69683);
                } else {
                    if (result.size() == 0) {
                        getView().onErrorCode(69683);
                        return;
                    }
                    getView().showRecords(result);
                }
            }
        };
        observer.setSilent(isLoading());
        // The request needs both getToken() and the id from getTokenInfo(). If getTokenInfo()
        // returns null, this line throws before any request is made.
        ApiClient.getDefaultApi().getAdjustRecords(AppContext.getInstance().getToken(), AppContext.getInstance().getTokenInfo().getId())
                .compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }
}
