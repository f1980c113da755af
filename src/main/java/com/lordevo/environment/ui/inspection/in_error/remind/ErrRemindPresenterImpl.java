/*
 * Runs the error-reminder screen's two network calls and hands each outcome to the attached view.
 * Both methods build a BaseObserver tied to the activity and this presenter. Each takes its
 * loading and silent flags from the presenter's own isEnabled and isLoading state, adds the stored
 * token, and subscribes through RxTransformers.applySchedulers(this). Responses are ignored once
 * the view is detached.
 */
package com.lordevo.environment.ui.inspection.in_error.remind;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.in_bean.GetINUserList;
import com.lordevo.environment.bean.in_bean.PostINErrMsg;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

public class ErrRemindPresenterImpl extends BasePresenter<ErrRemindContract.View> implements ErrRemindContract.Presenter {

    public ErrRemindPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void submitErrorMessage(PostINErrMsg postWorkMsg) {
        BaseObserver<BaseBoolData> observer = new BaseObserver<BaseBoolData>(activity, this) {

            @Override
            protected void onData(BaseBoolData data) {
                // When isViewAttached returns false, the response is dropped and the view gets no
                // callback at all.
                if (!isViewAttached()) {
                    return;
                }

                // A null body is reported to the view as a failed submit rather than skipped.
                if (data == null) {
                    getView().showSubmitResult(false);
                    return;
                }

                getView().showSubmitResult(data.isData());

            }
        };

        // Both flags are read when the call starts, not when the response arrives.
        observer.setShowLoading(isEnabled());
        observer.setSilent(isLoading());

        ApiClient.getDefaultApi()
                .submitAbnormalNotice(AppContext.getInstance().getToken(), postWorkMsg)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadInUserList(String companyId, String loginUserId, String id) {
        // The three query values go out under these exact keys; HashMap accepts null values, so a
        // null argument is stored as it is.
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("loginUserId", loginUserId);
        map.put("id", id);

        BaseObserver<GetINUserList> observer = new BaseObserver<GetINUserList>(activity, this) {

            @Override
            protected void onData(GetINUserList baseData) {
                if (!isViewAttached()) {
                    return;
                }

                // A null response and a response whose data is null both reach the view as
                // showUserList(null), so showUserList must accept null.
                if (baseData == null) {
                    getView().showUserList(null);
                    return;
                }

                if (baseData.getData() == null) {
                    getView().showUserList(null);
                    return;
                }

                getView().showUserList(baseData.getData());

            }
        };

        observer.setShowLoading(isEnabled());
        observer.setSilent(isLoading());

        ApiClient.getDefaultApi()
                .getAbnormalUserList(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }
}
