/*
 * Each request builds a BaseObserver whose onData turns the response into at most one View
 * callback. It then sets the observer's loading and silent flags from the presenter's current
 * isEnabled() and isLoading(), and subscribes the observer to an ApiClient call run through
 * RxTransformers.applySchedulers(this). submitFeedback, loadCommonCodes and loadErrorPoint share
 * no state beyond the inherited activity and view, so they can be called in any order.
 */
package com.lordevo.environment.ui.inspection.start_inspection.feedback_err;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.CommonCodeList;
import com.lordevo.environment.bean.in_bean.GetFeedBackErrorPointData;
import com.lordevo.environment.bean.in_bean.PostFeedBackErrorPointData;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.RxTransformers;

/**
 * Runs the three feedback-screen requests. Each sends the token from getToken() and reaches the
 * view only when isViewAttached() returns true.
 */
public class FeedBackErrorPresenter extends BasePresenter<FeedBackErrorContract.View> implements FeedBackErrorContract.Presenter {

    /**
     * The activity passed here is what each observer below receives as its first argument.
     */
    public FeedBackErrorPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void submitFeedback(PostFeedBackErrorPointData data) {
        BaseObserver<BaseBoolData> observer = new BaseObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onData(BaseBoolData data) {
                if (!isViewAttached()) return;
                // The server's boolean is passed straight through as the submit result.
                getView().onSubmitResult(data.isData());
            }
        };
        // Both flags are read once, when the request starts, so a later change to either does not
        // affect a request already sent.
        observer.setShowLoading(isEnabled());
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().submitPointFeedback(AppContext.getInstance().getToken(), data)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    // 加载问题类型
    @Override
    public void loadCommonCodes() {
        BaseObserver<CommonCodeList> observer = new BaseObserver<CommonCodeList>(activity, this) {
            @Override
            protected void onData(CommonCodeList data) {
                if (!isViewAttached()) return;
                // A null body, a null list and an empty list all end in the same
                // showErrorCode(69667) call. As a result, showCommonCodes only ever receives a
                // non-empty list.
                if (data == null) {
                    getView().showErrorCode(69667);
                } else {
                    if (data.getData() == null) {
                        getView().showErrorCode(69667);
                    } else {
                        if (data.getData().size() == 0) {
                            getView().showErrorCode(69667);
                        } else {
                            getView().showCommonCodes(data.getData());
                        }
                    }
                }
            }
        };
        observer.setShowLoading(isEnabled());
        observer.setSilent(isLoading());
        // Only the token is sent for the problem-type list.
        ApiClient.getDefaultApi().getCommonCodeList(AppContext.getInstance().getToken())
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadErrorPoint(String id) {
        BaseObserver<GetFeedBackErrorPointData> observer = new BaseObserver<GetFeedBackErrorPointData>(activity, this) {
            @Override
            protected void onData(GetFeedBackErrorPointData data) {
                if (!isViewAttached()) return;
                // Unlike loadCommonCodes, a null body here ends silently with no view call, while
                // a body whose inner data is null still reaches showFeedbackPoint as null.
                if (data == null) return;
                getView().showFeedbackPoint(data.getData());
            }
        };
        observer.setShowLoading(isEnabled());
        observer.setSilent(isLoading());
        // The point id is forwarded unchanged next to the token; an empty or null id is not
        // checked here.
        ApiClient.getDefaultApi().getFeedBackPointData(AppContext.getInstance().getToken(), id)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }
}
