/*
 * Runs the two network requests behind the inspection progress screen and passes their results to
 * the attached view. loadLogs sends company, page, a page size of 20, day, and an optional
 * department and status, and reports code 69696 when the response, its data or the data list is
 * empty. loadDepartments sends the company and the logged-in user's id and always calls
 * showDepartments, with null when nothing came back. Both requests carry the token from
 * AppContext.
 */
package com.lordevo.environment.ui.inspection.progress_state;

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

public class INProgressStatePresenterImpl extends BasePresenter<INProgressStateContract.INProgressStateView> implements INProgressStateContract.INProgressStatePresenter {
    public INProgressStatePresenterImpl(Activity host) {
        super(host);
    }

    @Override
    public void loadLogs(String companyId, String date, String departmentId, int status, int page) {
        HashMap<String, String> formBody = new HashMap<>();
        formBody.put("companyId", companyId);
        // Example: page 3 sends pageNum 3 with pageSize 20, which asks for rows 41 to 60.
        formBody.put("pageNum", "" + page);
        formBody.put("pageSize", "20");
        formBody.put("day", date);

        if (!TextUtils.isEmpty(departmentId)) {
            formBody.put("departmentId", departmentId);
        }

        // -1 means no status filter
        if (status != -1) {
            // Any other status is sent as target, so status 1 becomes the string 1.
            formBody.put("target", "" + status);
        }


        BaseObserver<LogFromList> loginObserver = new BaseObserver<LogFromList>(activity, this) {
            @Override
            protected void onData(LogFromList result) {
                // A result that arrives after the view detaches is dropped without touching the
                // screen.
                if (!isViewAttached()) {
                    return;
                }

                // 69696: the log request brought no data
                if (result == null) {
                    getView().showErrorCode(69696);
                    return;
                }

                if (result.getData() == null) {
                    getView().showErrorCode(69696);
                    return;
                }

                // An empty list is handled like a null one, which lets the view tell a page past
                // the end apart from real data.
                if (result.getData().size() == 0) {
                    getView().showErrorCode(69696);
                    return;
                }

                getView().showLogs(result.getData());
            }
        };
        // Whether loading is shown follows the presenter's enabled flag, and silence follows its
        // loading flag, which the activity sets before each call.
        loginObserver.setShowLoading(isEnabled());
        loginObserver.setSilent(isLoading());

        ApiClient.getDefaultApi().getDeptDayStatistic(AppContext.getInstance().getToken(), formBody)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(loginObserver);

    }

    @Override
    public void loadDepartments(String companyId) {
        HashMap<String, String> formBody = new HashMap<>();

        formBody.put("companyId", companyId);
        // The user id is read from the stored token info on every call.
        formBody.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());


        BaseObserver<DepartmentList> loginObserver = new BaseObserver<DepartmentList>(activity, this) {
            @Override
            protected void onData(DepartmentList result) {
                if (!isViewAttached()) {
                    return;
                }

                // A null response is passed on as null, which the view treats as having no
                // department list.
                if (result == null) {
                    getView().showDepartments(null);
                    return;
                }

                // getData may itself be null, and the view handles that the same way as a null
                // response.
                getView().showDepartments(result.getData());
            }
        };
        loginObserver.setShowLoading(isEnabled());
        loginObserver.setSilent(isLoading());

        ApiClient.getDefaultApi().getReportDepartmentList(AppContext.getInstance().getToken(), formBody)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(loginObserver);

    }
}
