/*
 * Fetches the selectable reasons on each loadReasons call and routes the result to the attached
 * view. A non-empty list goes to showReasons, while null or an empty list goes to onErrorCode with
 * code 69713.
 */
package com.lordevo.environment.ui.oam.select_yw_reason;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.adapter.SelectIdAndName;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.List;

public class SelectReasonPresenter extends BasePresenter<SelectReasonContract.ReasonViewContract> implements SelectReasonContract.ReasonPresenterContract {

    public SelectReasonPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadReasons() {
        // A new observer is built on each call, so each load has its own callback tied to this
        // presenter and its activity.
        BaseObserver<List<SelectIdAndName>> observer = new BaseObserver<List<SelectIdAndName>>(activity, this) {
            @Override
            protected void onData(List<SelectIdAndName> result) {
                // When isViewAttached() returns false, the result is dropped and the view is not
                // touched.
                if (!isViewAttached()) {
                    return;
                }
                // 69713: no reasons available
                if (result == null) {
                    getView().onErrorCode(69713);
                } else {
                    // An empty list is handled like null, so showReasons only ever receives at
                    // least one item.
                    if (result.size() == 0) {
                        getView().onErrorCode(69713);
                        return;
                    }
                    getView().showReasons(result);
                }
            }
        };
        // The observer's silent flag copies isLoading() as it is when the request starts.
        observer.setSilent(isLoading());
        // The request is authorised with getToken() alone and carries no other parameters.
        ApiClient.getDefaultApi().getSelectIdNameList(AppContext.getInstance().getToken())
                .compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }
}
