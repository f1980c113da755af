/*
 * Sends the execution screen's two requests through the default API with the stored token, applies
 * the shared schedulers, and passes each response's data to the view. loadPlanList carries only
 * the user id and answers through showAllPlanList; startPatrol sends the fragment's PatrolStartQo
 * and answers through showPatrolLogShift. Both observers show loading, and the plan-list request
 * also takes its silent flag from the presenter's loading state.
 */
package com.lordevo.environment.ui.inspection.main.execution;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.in_bean.GetAllPlanList;
import com.lordevo.environment.bean.in_bean.GetPatrolLogShiftVo;
import com.lordevo.environment.bean.in_bean.PatrolStartQo;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

/**
 * Results go to the object returned by getView(), after isViewAttached() agrees.
 */
public class INExecutionPresenterImpl extends BasePresenter<INExecutionContract.INExecutionView> implements INExecutionContract.INExecutionPresenter {

    public INExecutionPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadPlanList(String loginUserId) {
        // The request body holds a single key, loginUserId.
        HashMap<String, String> map = new HashMap<>();
        map.put("loginUserId", loginUserId);
        BaseObserver<GetAllPlanList> subscriber = new BaseObserver<GetAllPlanList>(activity, this) {
            @Override
            protected void onData(GetAllPlanList o) {
                // When isViewAttached() returns false the response is discarded and the view is not
                // updated.
                if (!isViewAttached())
                    return;

                // A null response is passed on as null, so the fragment shows its empty state and
                // starts polling; otherwise getData is passed on and may itself be null.
                if (o == null) {
                    getView().showAllPlanList(null);
                    return;
                }

                getView().showAllPlanList(o.getData());
            }
        };
        subscriber.setShowLoading(true);
        // The fragment sets loading to true before pull-to-refresh and to false on event 4152, so
        // those reloads differ only in this silent flag.
        subscriber.setSilent(this.isLoading());
        ApiClient.getDefaultApi().getAllPlanList(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(subscriber);
    }

    @Override
    public void startPatrol(PatrolStartQo patrolStartQo) {
        BaseObserver<GetPatrolLogShiftVo> subscriber = new BaseObserver<GetPatrolLogShiftVo>(activity, this) {
            @Override
            protected void onData(GetPatrolLogShiftVo o) {
                if (!isViewAttached())
                    return;
                // The shift data goes to the view, which opens the scanning screen when it is
                // non-null and shows a toast otherwise.
                getView().showPatrolLogShift(o.getData());
            }
        };
        subscriber.setShowLoading(true);
        ApiClient.getDefaultApi().startPatrolProcess(AppContext.getInstance().getToken(), patrolStartQo)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(subscriber);
    }

}
