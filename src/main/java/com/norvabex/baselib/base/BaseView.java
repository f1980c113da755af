package com.norvabex.baselib.base;

/**
 * 请求结束时BaseObserver回调的view，BaseActivity、BaseFragment和BaseMvpFragment已实现这两个方法
 */

public interface BaseView extends IView {

    /**
     * 请求结束（成功或失败）：隐藏加载状态、结束刷新
     */
    void hideLoading();

    /**
     * 显示提示信息（如请求失败的原因）
     */
    void showMessage(String msg);
}
