/*
 * Runs the account screen's two network requests, each with the session token from AppContext, and
 * passes their results back to the attached MineContract.View. loadSystemResources reports a
 * missing or empty list as error code 69653 and forwards any non-empty list to
 * showSystemResources. logout forwards its Boolean to onLogoutResult.
 */
package com.lordevo.environment.ui.common.mine;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.SystemResourceList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {
    public MinePresenter(Activity activity) {
        super(activity);
    }

    //查询是否有系统权限
    @Override
    public void loadSystemResources(String tokenId) {
        BaseObserver<SystemResourceList> observer = new BaseObserver<SystemResourceList>(activity, this) {
            @Override
            protected void onData(SystemResourceList data) {
                // When isViewAttached() returns false, the response is dropped without touching the
                // view.
                if (!isViewAttached()) {
                    return;
                }
                // A null body, a null list and an empty list all produce the same code 69653, so
                // showSystemResources only ever sees at least one entry.
                if (data == null) {
                    getView().onError(69653);
                } else{
                    if (data.getData() == null) {
                        getView().onError(69653);
                    } else {
                        if (data.getData().size() == 0) {
                            getView().onError(69653);
                        } else {
                            getView().showSystemResources(data.getData());
                        }
                    }
                }
            }
        };
        // The request carries both the session token and the user id passed in by the activity.
        ApiClient.getDefaultApi().getSystemServerList(AppContext.getInstance().getToken(), tokenId).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void logout() {
        BaseObserver<Boolean> observer = new BaseObserver<Boolean>(activity, this) {
            @Override
            protected void onData(Boolean data) {
                // As in loadSystemResources, a result that arrives after the view detaches is
                // dropped.
                if (!isViewAttached()) {
                    return;
                }
                // The Boolean goes through unchanged, so onLogoutResult alone decides between
                // clearing the session and showing the failure toast.
                getView().onLogoutResult(data);
            }
        };
        // Only the logout request turns on the observer's loading display; the system list request
        // leaves it at its default.
        observer.setShowLoading(true);
        ApiClient.getDefaultApi().logout(AppContext.getInstance().getToken()).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }
}
