/*
 * Turns the activity's requests into API calls and their results into view callbacks. The
 * companies request sends a page size of 20, which the activity's load-more check depends on, and
 * adds the division only when one is set. A null, missing or empty list is reported as status
 * 69685 instead of calling onCompaniesLoaded. Each request is marked silent from isLoading(), the
 * flag the activity sets just before asking, and each result is dropped if the view has detached.
 */
package com.lordevo.environment.ui.pcm.epb.alert_count;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.CompanySelection;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;
import java.util.Map;

public class AlertCountCompanyPresenter extends BasePresenter<AlertCountContract.View> implements AlertCountContract.Presenter {
    public AlertCountCompanyPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void requestCompanies(String userId, String divisionCode, int rankWay, String startDate, String endDate,int pageNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("rankWay", rankWay+"");
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        // Fixed at 20; the activity enables load-more only when exactly this many rows arrive.
        map.put("pageSize", "20");
        map.put("pageNum", pageNum+"");
        // An empty code means all areas, so the parameter is left out.
        if (!TextUtils.isEmpty(divisionCode)){
            map.put("division", divisionCode);
        }
        BaseObserver<CompanyList> observer = new BaseObserver<CompanyList>(activity, this) {
            @Override
            protected void onData(CompanyList data) {
                // Drops results that arrive after the view has detached.
                if (!isViewAttached()) return;
                if (data==null) {
                    getView().onStatusCode(69685);
                    return;
                }
                if (data.getData() == null){
                    getView().onStatusCode(69685);
                    return;
                }
                if (data.getData().size() == 0){
                    getView().onStatusCode(69685);
                    return;
                }
                getView().onCompaniesLoaded(data.getData());
            }
        };
        observer.setShowLoading(true);
        // The loading flag the activity sets just before asking decides silence: true for
        // pull-to-refresh and load-more, false for filter changes.
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getGovernWarnCount(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void requestDivisions(String userId) {
        BaseObserver<CompanySelection> ob = new BaseObserver<CompanySelection>(activity, this) {
            @Override
            protected void onData(CompanySelection data) {
                if (!isViewAttached()) return;
                // The payload is passed through unchanged; onDivisionsLoaded ignores a null one.
                getView().onDivisionsLoaded(data.getData());
            }
        };
        ob.setSilent(isLoading());
        ApiClient.getDefaultApi().getCompanySelection(AppContext.getInstance().getToken())
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(ob);
    }
}
