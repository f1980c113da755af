package com.lordevo.environment.api;

import android.app.Activity;

import com.norvabex.baselib.base.BasePresenter;

/**
 * A BaseObserver for background requests: no loading dialog by default, and a failure is not
 * passed on to the view (loading is still hidden).
 */
public abstract class SilentSubscriber<T> extends BaseObserver<T> {

    public SilentSubscriber(Activity activity, BasePresenter presenter) {
        super(activity, presenter);
        setShowLoading(false);
    }

    @Override
    protected void showError(String error) {
        hideLoading();
    }
}
