/*
 * Fetches the system server list for an owner with the current app token and passes the outcome to
 * the attached view. queryResources builds a BaseObserver tied to the activity and this presenter.
 * It sends the ApiClient request through RxTransformers.applySchedulers with this presenter before
 * subscribing the observer. onData reports error code 69653 for a null response, null data or an
 * empty list, and otherwise passes the list to showResources.
 */
package com.lordevo.environment.ui.inspection.main;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.SystemResourceList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

public class SystemResourcePresenter extends BasePresenter<InspectionMainContract.ResourceListView> implements InspectionMainContract.ResourceQueryView {

    public SystemResourcePresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void queryResources(String owner) {
        BaseObserver<SystemResourceList> baseObserver = new BaseObserver<SystemResourceList>(activity,this) {
            @Override
            protected void onData(SystemResourceList resourceList) {
                // When isViewAttached returns false the response is ignored and nothing is shown.
                if (!isViewAttached())
                    return;
                // For example, a response whose data list has size 0 passes the first two checks,
                // then reaches showError(69653), the same code as a missing response.
                if (resourceList == null) {
                    getView().showError(69653);
                } else {
                    if (resourceList.getData() == null)
                        getView().showError(69653);
                    else {
                        if (resourceList.getData().size() == 0) {
                            getView().showError(69653);
                        } else {
                            getView().showResources(resourceList.getData());
                        }
                    }
                }

            }
        };

        // The token is read when the query starts, not when the response arrives.
        ApiClient.getDefaultApi().getSystemServerList(AppContext.getInstance().getToken(),owner)
                .compose(RxTransformers.applySchedulers(SystemResourcePresenter.this))
                .subscribe(baseObserver);
    }
}
