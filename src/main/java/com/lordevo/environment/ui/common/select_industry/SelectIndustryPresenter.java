/*
 * Fetches the industry tree for the current token and hands it to the view's showIndustries.
 * loadIndustries builds an observer that forwards data only while a view is attached, applies
 * applySchedulers(this) to the request, and then subscribes.
 */
package com.lordevo.environment.ui.common.select_industry;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.Industry;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.List;

public class SelectIndustryPresenter extends BasePresenter<SelectIndustryContract.View> implements SelectIndustryContract.Presenter {


    public SelectIndustryPresenter(Activity context) {
        super(context);
    }

    @Override
    public void loadIndustries() {

        // Data reaches the view only when isViewAttached() returns true.
        BaseObserver<List<Industry>> observer = new BaseObserver<List<Industry>>(activity, this) {
            @Override
            protected void onData(List<Industry> data) {
                if (!isViewAttached()) return;
                getView().showIndustries(data);

            }
        };
        // No loading indicator is shown for this request, and the silent flag takes whatever
        // isLoading() returns at the moment of the call.
        observer.setShowLoading(false);
        observer.setSilent(isLoading());
        // The request carries getToken() and is composed with bindToPresenter(this) before
        // subscribing.
        ApiClient.getDefaultApi().getIndustryTree(AppContext.getInstance().getToken())
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }
}
