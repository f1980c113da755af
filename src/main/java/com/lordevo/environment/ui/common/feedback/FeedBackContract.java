/*
 * Declares the feedback view interface, implemented by FeedBackActivity, and the presenter
 * interface with submitFeedback, which FeedBackPresenter implements.
 */
package com.lordevo.environment.ui.common.feedback;

import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

public class FeedBackContract {
    interface FeedBackViewContract extends IView {
        void setLoading(boolean isLoading);
        void onErrorCode(int code);
        void onSuccess();

    }

    interface FeedBackPresenterContract extends IPresenter {

        void submitFeedback(String question, String mobile);
    }

}
