/*
 * Requests one page of the abnormal company ranking for a user and date range and routes the
 * result to the view. Each request sends a fixed page size of 20, and the view uses that size to
 * decide whether more pages exist.
 */
package com.lordevo.environment.ui.pcm.epb.error_company_list;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.ErrRankCompanyList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;
import java.util.Map;

public class ErrorCompanyListPresenterImpl extends BasePresenter<ErrorCompanyListContract.ErrorCompanyListView> implements ErrorCompanyListContract.ErrorCompanyListPresenter {

    public ErrorCompanyListPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void fetchErrorCompanyList(String userId, String startDate, String endDate, int pageNum) {
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", userId);
        param.put("startDate", startDate);
        param.put("endDate", endDate);
        param.put("pageSize", "20");
        param.put("pageNum", pageNum + "");
        // A missing level of the nested response, or an empty list, is reported through
        // handleError; only a non-empty list reaches showCompanies.
        BaseObserver<ErrRankCompanyList> observer = new BaseObserver<ErrRankCompanyList>(activity, this) {

            @Override
            protected void onData(ErrRankCompanyList data) {
                // Returns without touching the view when isViewAttached() is false.
                if (!isViewAttached()) return;
                // 69648: request type of the abnormal company ranking query
                if (data == null) {
                    getView().handleError(69648);
                    return;
                }
                if (data.getData() == null) {
                    getView().handleError(69648);
                    return;
                }
                if (data.getData().getData() == null) {
                    getView().handleError(69648);
                    return;
                }
                if (data.getData().getData().size() == 0) {
                    getView().handleError(69648);
                    return;
                }

                getView().showCompanies(data.getData().getData());

            }
        };

        observer.setShowLoading(true);
        // The silent setting follows the loading flag: true for pull-to-refresh and load-more,
        // false after a date-range change.
        observer.setSilent(isLoading());

        // The observer is configured before this call, so its settings are in place when subscribe
        // starts the request with the AppContext token and the parameter map.
        ApiClient.getDefaultApi().getExceptionRankCompanies(AppContext.getInstance().getToken(),param)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }
}
