/*
 * Requests a department's month log from the API and passes the unwrapped result to the attached
 * view. loadMonthLogDetail puts reportMonth and departmentId into a parameter map and sends it
 * with the app's token. The observer's onData then forwards data.getData() to showMonthLogDetail.
 */
package com.lordevo.environment.ui.inspection.log_detail;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.in_bean.GetMonthLogDetail;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

public class MonthLogDetailPresenterImpl extends BasePresenter<MonthLogDetailContract.MonthLogDetailView> implements MonthLogDetailContract.MonthLogDetailPresenter {

    public MonthLogDetailPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadMonthLogDetail(String reportMonth, String departmentId) {
        // Null month or department values are stored as they are, since a HashMap accepts null
        // values.
        HashMap<String, String> map = new HashMap<>();
        map.put("reportMonth", reportMonth);
        map.put("departmentId", departmentId);
        BaseObserver<GetMonthLogDetail> observer = new BaseObserver<GetMonthLogDetail>(activity, this) {
            @Override
            protected void onData(GetMonthLogDetail data) {
                // When isViewAttached returns false the response is dropped and the view is not
                // updated.
                if (!isViewAttached()) {
                    return;
                }
                // A null response still reaches the view as null, which the activity treats as no
                // rows.
                if (data == null) {
                    MonthLogDetailPresenterImpl.this.getView().showMonthLogDetail(null);
                } else {
                    GetMonthLogDetail.MonthLogDetail result = data.getData();
                    MonthLogDetailPresenterImpl.this.getView().showMonthLogDetail(result);
                }
            }
        };
        // Both flags are taken from the presenter's own state before the request is sent.
        observer.setShowLoading(isEnabled());
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getMonthLogDetail(AppContext.getInstance().getToken(), map).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }
}
