package com.lordevo.environment.ui.inspection.progress_state.detail;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.in_bean.InspectionTableDetail;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;
import java.util.Map;

public class StateTablePresenter extends BasePresenter<StateTableContract.StateTableView>
        implements StateTableContract.StateTablePresenterApi {


    public StateTablePresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadInspectionTable(String reportDayId,int target) {

        // target is sent as a string, and only when it is not -1.
        HashMap<String, String> map = new HashMap<>();
        map.put("reportDayId", reportDayId);
        if(target != -1)
            map.put("target", target+"");

        BaseObserver<InspectionTableDetail> observer = new BaseObserver<InspectionTableDetail>(activity, this) {
            @Override
            protected void onData(InspectionTableDetail data) {

                // When isViewAttached returns false, the response is dropped and the view is not
                // updated.
                if (!isViewAttached()) return;
                // A null body is passed on as null so the view switches to its empty state.
                if (data == null) {
                    getView().showInspectionTable(null);
                    return;
                }
                getView().showInspectionTable(data.getData());
            }
        };

        observer.setShowLoading(isEnabled());
        observer.setSilent(isLoading());
        // Every request carries the app token. The subscription is bound through
        // RxTransformers.applySchedulers(this).
        ApiClient.getDefaultApi().getInspectionPlanPointDetail(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }
}
