/*
 * Presenter contract with two flags, enabled and loading, each with a setter and getter, plus
 * request Disposables that are collected and cancelled together by clearDisposables.
 */
package com.norvabex.baselib.base;

import io.reactivex.disposables.Disposable;

/**
 * presenter的接口，BasePresenter实现它
 */

public interface IPresenter {

    /**
     * 设置标记（是否显示加载框）
     */
    void setEnabled(boolean enabled);

    /**
     * 取消所有未完成的请求
     */
    void clearDisposables();

    boolean isEnabled();

    /**
     * 下拉刷新/加载更多时设为true，请求不再弹出加载框
     */
    void setLoading(boolean loading);

    boolean isLoading();

    /**
     * 保存请求，页面销毁时一起取消
     */
    void addDisposable(Disposable disposable);
}
