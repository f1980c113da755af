/*
 * Builds request parameters for the inspection log API and hands the responses to an attached
 * LogContract.LogView. Each load method fills a HashMap with the company id and the logged-in
 * user's id from AppContext, plus its own filters. It then wraps the result handling in a
 * BaseObserver and subscribes that observer to an ApiClient call composed with
 * RxTransformers.applySchedulers(this). The day and month loads turn a null response, a null list
 * or an empty list into a status code for the view. The department load passes its list, or null,
 * straight through. Each observer's silent flag copies the presenter's isLoading() value at the
 * moment of the call.
 */
package com.lordevo.environment.ui.inspection.main.log;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.in_bean.DepartmentList;
import com.lordevo.environment.bean.in_bean.LogFromList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;
import java.util.Map;

public class LogPresenterImpl extends BasePresenter<LogContract.LogView> implements LogContract.LogPresenter {
    public LogPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadDayLogs(String companyId, String startDate, String departmentId, int target, int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        // getTokenInfo() is used without a null check, so each load expects a logged-in session to
        // exist.
        params.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        // pageIndex is sent unchanged as pageNum, so the caller decides where page numbering
        // starts. Each page holds 20 rows.
        params.put("pageNum", "" + pageIndex);
        params.put("pageSize", "20");
        params.put("day", startDate);
        // A null or empty departmentId leaves the key out of the map entirely rather than sending
        // an empty value.
        if (!TextUtils.isEmpty(departmentId))
            params.put("departmentId", departmentId);
        // -1 means no target filter. Any other value, including 0, is sent as its decimal string,
        // for example 3 becomes "3".
        if (target != -1)
            params.put("target", target + "");
        BaseObserver<LogFromList> observer = new BaseObserver<LogFromList>(activity, this) {
            @Override
            protected void onData(LogFromList data) {
                // When isViewAttached() returns false, the response is dropped and the view is not
                // updated.
                if (!isViewAttached()) return;
                // 69696 tells the view that there are no day logs
                if (data == null) {
                    getView().handleStatus(69696);
                    return;
                }
                if (data.getData() == null) {
                    getView().handleStatus(69696);
                    return;
                }
                if (data.getData().size() == 0) {
                    getView().handleStatus(69696);
                    return;
                }

                getView().showDayLogs(data.getData());
            }
        };
        // Day and month loads always request the loading indicator. Whether the observer stays
        // silent follows isLoading() as set on the presenter before this call.
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getDeptDayStatistic(AppContext.getInstance().getToken(), params).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void loadMonthLogs(String companyId, String month, String departmentId, int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        params.put("pageNum", "" + pageIndex);
        params.put("pageSize", "20");
        // Month logs are filtered by reportMonth, where day logs use the day key. Both take the
        // department filter and paging the same way.
        params.put("reportMonth", month);
        if (!TextUtils.isEmpty(departmentId))
            params.put("departmentId", departmentId);
        BaseObserver<LogFromList> observer = new BaseObserver<LogFromList>(activity, this) {
            @Override
            protected void onData(LogFromList data) {
                if (!isViewAttached()) return;
                // 69705 tells the view that there are no month logs
                if (data == null) {
                    getView().handleStatus(69705);
                    return;
                }
                if (data.getData() == null) {
                    getView().handleStatus(69705);
                    return;
                }
                if (data.getData().size() == 0) {
                    getView().handleStatus(69705);
                    return;
                }


                getView().showMonthLogs(data.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getMonthReportPage(AppContext.getInstance().getToken(), params).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void loadDepartments(String companyId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        BaseObserver<DepartmentList> observer = new BaseObserver<DepartmentList>(activity, this) {

            @Override
            protected void onData(DepartmentList data) {
                if (!isViewAttached()) return;
                // Unlike the log loads, nothing here checks for an empty list. A null response
                // reaches the view as showDepartments(null), and a null or empty list inside the
                // response is passed on unchanged.
                if (data == null) {
                    getView().showDepartments(null);
                    return;
                }
                getView().showDepartments(data.getData());
            }
        };
        // Here the loading indicator follows isEnabled() instead of being forced on, as it is in
        // the two log loads.
        observer.setShowLoading(isEnabled());
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi()
                .getReportDepartmentList(AppContext.getInstance().getToken(), params)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }
}
