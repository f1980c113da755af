/*
 * Presenter that fetches the plan list for a user from the API, optionally filtered by a search
 * key, and hands the result to the attached PlanView. The request passes through the shared
 * scheduler transformer and is received by a BaseObserver bound to this presenter.
 */
package com.lordevo.environment.ui.inspection.select_plan;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.bean.in_bean.GetAllPlanList;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

/**
 * 文 件 名: PlanPresenterImpl
 * 功    能: 计划列表
 */
public class PlanPresenterImpl extends BasePresenter<PlanContract.PlanView> implements PlanContract.PlanPresenter {

    public PlanPresenterImpl(Activity activity) {
        super(activity);
    }
    @Override
    public void getPlanList(String loginUserId,String searchKey) {
        HashMap<String, String> map = new HashMap<>();
        map.put("loginUserId", loginUserId);
        // A null or empty search key is left out of the map, so the request carries no filter.
        if(!TextUtils.isEmpty(searchKey)){
            map.put("searchKey", searchKey);
        }
        BaseObserver<GetAllPlanList> listBaseObserver = new BaseObserver<GetAllPlanList>(activity,this) {
            @Override
            protected void onData(GetAllPlanList data) {
                // When isViewAttached() is false, the result is dropped and the view is not touched.
                if(!isViewAttached()){
                    return;
                }
                // A null response still reaches the view as showPlanList(null), which empties the
                // fragment's current list.
                if(data==null){
                    getView().showPlanList(null);
                }else {
                    getView().showPlanList(data.getData());
                }
            }
        };
        // The loading indicator and silent mode follow the presenter's own isEnabled and isLoading
        // state.
        listBaseObserver.setShowLoading(isEnabled());
        listBaseObserver.setSilent(isLoading());
        ApiClient.getDefaultApi().getAllPlanList(AppContext.getInstance().getToken(),map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(listBaseObserver);
    }

}
