/*
 * Fetches one plan image's detail for the landscape screen and hands the inner data object to the
 * attached view's showImageDetail. The request goes through ApiClient with the app token and runs
 * on schedulers from RxTransformers bound to this presenter.
 */
package com.lordevo.environment.ui.inspection.landscape_company_image_point;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.in_bean.GetINCompanyImageDetail;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

/**
 * 横屏平面图详情 Presenter
 */
public class LandscapeCompanyImagePointPresenter extends BasePresenter<LandscapeCompanyImagePointContract.View> implements LandscapeCompanyImagePointContract.Presenter {
    public LandscapeCompanyImagePointPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadImageDetail(String planImageId) {
        BaseObserver<GetINCompanyImageDetail> o = new BaseObserver<GetINCompanyImageDetail>(activity, this) {
            @Override
            protected void onData(GetINCompanyImageDetail data) {
                // When isViewAttached() returns false the response is dropped and the view is not
                // updated.
                if (!isViewAttached()) return;
                if (data == null) {
                    // A null response is passed on as a null detail, which the view answers by
                    // clearing the point icons.
                    getView().showImageDetail((GetINCompanyImageDetail.INCompanyImageDetail) null);
                    return;
                }
                getView().showImageDetail(data.getData());
            }
        };
        o.setShowLoading(true);
        // The silent flag copies the value isLoading() returns at the moment of this call.
        o.setSilent(isLoading());
        // The request sends getToken() and the image id. The stream is composed with
        // RxTransformers.applySchedulers on this presenter.
        ApiClient.getDefaultApi().getCompanyImageDetail(AppContext.getInstance().getToken(), planImageId)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(o);
    }
}
