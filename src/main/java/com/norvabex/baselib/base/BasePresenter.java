/*
 * Holds a weak reference to the attached view so a destroyed view can be garbage collected, a
 * strong reference to the activity passed in, a lazily created CompositeDisposable for Rx
 * subscriptions, and enabled and loading flags. detachView clears both the reference and the
 * subscriptions.
 */
package com.norvabex.baselib.base;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * presenter的基类
 */

public class BasePresenter<V> implements IPresenter {
    public Activity activity;
    private Reference<V> viewRef;//V 很多泛型可以代表，也可以说是view，或者fragment。。。
    private CompositeDisposable disposables;
    private boolean enabled = true;
    private boolean loading = false;

    public BasePresenter(Activity activity) {
        this.activity = activity;
    }

    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);// 建立关联
    }

    /**
     * 获取当前要显示的View
     */
    public V getView() {
        if (viewRef == null) {
            return null;
        } else {
            // Can be null even while attached once the view has been collected; isViewAttached
            // checks both cases.
            return viewRef.get();//可能为空也可能不为空
        }
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear(); //回收工作
            viewRef = null;
        }
        clearDisposables();
    }


    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null; // 是否与 View 建立关联
    }

    /**
     * 设置标记
     *
     * @param enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void clearDisposables() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it immediately, so a new one
        // is made after clearDisposables or detachView.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
