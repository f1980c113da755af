/*
 * Presenter for the feedback screen. It passes the hosting activity to BasePresenter, and its
 * submitFeedback body is empty, so a call returns without doing anything.
 */
package com.lordevo.environment.ui.common.feedback;

import android.app.Activity;

import com.norvabex.baselib.base.BasePresenter;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.FeedBackViewContract> implements FeedBackContract.FeedBackPresenterContract {

    public FeedBackPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void submitFeedback(String question, String mobile) {
    }
}
