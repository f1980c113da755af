/*
 * Fetches the plan detail table for a date, optionally narrowed to a user and a department, and
 * hands the outcome to the attached plan detail view. loadPlanDetail builds a form map and
 * subscribes an observer to the API call made with the token from AppContext. The observer either
 * forwards the data or reports code 69699 when the response or its data is null.
 */
package com.lordevo.environment.ui.inspection.plan;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.in_bean.GetPlanTableDetailList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

public class PlanDetailPresenterImpl extends BasePresenter<PlanDetailContract.PlanDetailView> implements PlanDetailContract.PlanDetailPresenter {
    public PlanDetailPresenterImpl(Activity host) {
        super(host);
    }

    @Override
    public void loadPlanDetail(String userId, String deptId, String planDate) {
        // planDate is always sent; userId and deptId are added only when non-empty, so a null or
        // empty id leaves that filter off the request.
        HashMap<String, String> formBody = new HashMap<>();
        formBody.put("planDate", planDate);

        if (!TextUtils.isEmpty(userId)) {
            formBody.put("userId", userId);
        }

        if (!TextUtils.isEmpty(deptId)) {
            formBody.put("deptId", deptId);
        }

        BaseObserver<GetPlanTableDetailList> loginObserver = new BaseObserver<GetPlanTableDetailList>(activity,this) {
            @Override
            protected void onData(GetPlanTableDetailList result) {
                // When isViewAttached() returns false, the result is dropped without any call on the
                // view.
                if (!isViewAttached()) {
                    return;
                }

                // 69699: the plan detail request brought no data
                if (result == null) {
                    getView().showErrorCode(69699);
                    return;
                }

                // A response whose data part is null is reported the same way as no response at
                // all.
                if (result.getData() == null) {
                    getView().showErrorCode(69699);
                    return;
                }
               getView().showPlanDetail(result.getData());
            }
        };
        // A loading indicator is always requested for this call, while setSilent follows the
        // presenter's loading flag.
        loginObserver.setShowLoading(true);
        loginObserver.setSilent(isLoading());

        ApiClient.getDefaultApi().getShiftPlanDetailList(AppContext.getInstance().getToken(),formBody)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(loginObserver);

    }
}
