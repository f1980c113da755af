/*
 * Handles RxJava requests that return a BaseBean envelope. It passes the body to the subclass's
 * onData on success and shows any other outcome as a message through the presenter's view.
 * onSubscribe runs first: with no network it either hands onData an object cached under cacheKey,
 * or disposes the request and reports the failure; when online it may show a loading dialog.
 * onNext then checks status and head codes, and a token-expiry reply clears the session and opens
 * the login screen. Call the setters before subscribing, because onSubscribe reads showLoading,
 * silent, cancelable and cacheKey.
 */
package com.lordevo.environment.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.ui.common.login.LoginNewActivity;
import com.lordevo.environment.util.KeyboardUtils;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.bean.BaseBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.net.ExceptionHandler;
import com.norvabex.baselib.utils.ActivityStack;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.SharedPrefsCache;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<BaseBean<T>> {
    private static final String TAG = "TAG--BaseObserver";

    private boolean cancelable = false;
    private Disposable disposable;
    private Activity activity;
    /**
     * Controls both the dialog opened in onSubscribe and the early dismiss in onNext.
     */
    private boolean showLoading = false;
    private String loadingText = "加载中";
    /**
     * Read only in onSubscribe, where it suppresses the loading dialog.
     */
    private boolean silent = false;
    private boolean toastEnabled = true;

    //切换网络时的缓存代码
    private int cacheKey = -1;

    protected abstract void onData(T data);

    private BasePresenter presenter;

    public BaseObserver(Activity activity) {
        this.activity = activity;
    }

    public BaseObserver(Activity activity, BasePresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean<T> baseBean) {
        // Closes the dialog this observer opened before any branch below runs.
        if (showLoading) {
            LoadingUtils.dismiss();
        }
        try {
            // Status 0 leads to the head checks; any other status shows getError() as the message.
            if (baseBean.getStatus() == 0) {
                // A reply whose content holds the token-verification phrase counts as an expired
                // login. The code posts an event, clears the session and push alias, sets
                // auto-login and starts the login screen with CLEAR_TOP.
                if (baseBean.getHead().getRespContent().contains("令牌验证")) {//这是令牌过期的返回描述
                    showError("登录超时，请重新登录");
                    //跳转登录界面
                    EventBusUtils.post(4098);
                    AppContext.getInstance().saveSession(null);
                    SharedPrefsCache.putBoolean(activity, "ISAUTOLOGIN", true);
                    AppContext.getInstance().setPushAlias(1101, "");
                    Intent a = new Intent(activity, LoginNewActivity.class);
                    a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(a);

                    // Finishes the calling activity unless ActivityStack's current activity is
                    // already the login screen, matched by class-name text.
                    if (ActivityStack.getInstance().currentActivity() != null){
                        if(!ActivityStack.getInstance().currentActivity().getClass().toString().contains("LoginNewActivity")){
                            activity.finish();
                        }
                    }

                } else {
                    // Either the success word in the content or code 0000000 counts as success;
                    // hideLoading runs before onData.
                    if (baseBean.getHead().getRespContent().contains("成功") || TextUtils.equals("0000000", baseBean.getHead().getRespCode())) {
                        hideLoading();
                        onData(baseBean.getBody());
                    } else {
                        // Codes 0000002, 0000003 and 0000011 share one wrong-credentials message;
                        // any other code shows the server's own text.
                        if (TextUtils.equals("0000002", baseBean.getHead().getRespCode()) || TextUtils.equals("0000003", baseBean.getHead().getRespCode()) || TextUtils.equals("0000011", baseBean.getHead().getRespCode())) {
                            showError("账号或密码错误");
                        } else {
                            showError(baseBean.getHead().getRespContent());
                        }
                    }
                }


            } else {
                showError(baseBean.getError());
            }

        } catch (Exception e) {
            e.printStackTrace();
            showError(e.getMessage());
        }
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isSilent() {
        return silent;
    }

    public boolean isToastEnabled() {
        return toastEnabled;
    }

    public boolean isShowLoading() {
        return showLoading;
    }


    /**
     * Besides the global dialog, also hides the loading state of the presenter's view when that
     * view is a BaseView.
     */
    protected void hideLoading() {
        LoadingUtils.dismiss();

        if (null != presenter && presenter.getView() instanceof BaseView) {
            ((BaseView) presenter.getView()).hideLoading();
        }
    }

    @Override
    public void onComplete() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * The connectivity check comes first, so an offline device gets the fixed network message
     * instead of the mapped exception text; an empty mapped message shows nothing, but loading is
     * still hidden.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LoadingUtils.dismiss();
        String message;
        if (!KeyboardUtils.isNetworkConnected(activity)) {
            message = "请检查您的网络";
        } else {
            message = ExceptionHandler.getMessage(e);
        }
        if (!message.isEmpty()) {
            try {
                showError(message);
            } catch (Exception e1) {
                e1.printStackTrace();
                showError(e1.getMessage());
            }
        }

        hideLoading();
    }

    @Override
    public void onSubscribe(final Disposable d) {
        // Stored for onComplete and the offline branches below.
        this.disposable = d;
        if (!KeyboardUtils.isNetworkConnected(activity)) {
            //网络没有连接
            try {
                // When offline with a key set, the object stored under the key's decimal text is
                // passed to onData. For example, cacheKey 12 reads key "12". Because the cast is
                // unchecked, a type mismatch may only fail inside onData.
                if (cacheKey != -1) {
                    Object o = SharedPrefsCache.getObject(activity, "" + cacheKey);
                    onData((T) o);
                } else {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    showError("请检查您的网络");
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                showError("请检查您的网络");
            }

            hideLoading();
        }else{
            // When online, subclasses receive the subscription before any dialog appears.
            onDisposable(d);
            if (!silent && showLoading) {
                // Dismissing a cancelable dialog disposes the request only if it is still live,
                // then hides the view's loading state.
                if (cancelable) {
                    LoadingUtils.show(activity, loadingText, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (d != null && !d.isDisposed()) {
                                d.dispose();
                                hideLoading();
                                LogUtils.log("onDismiss-BaseObserver-dispose");
                            }
                        }
                    });
                } else {
                    LoadingUtils.show(activity, loadingText);
                }

            }
        }
    }

    protected void onDisposable(Disposable d) {

    }

    public String getLoadingText() {
        return loadingText;
    }

    public void setToastEnabled(boolean toastEnabled) {
        this.toastEnabled = toastEnabled;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    /**
     * Without a presenter whose view is a BaseView, nothing is shown, but loading is still hidden.
     */
    protected void showError(String error) {

        if (null != presenter && presenter.getView() instanceof BaseView) {
            ((BaseView) presenter.getView()).showMessage(error);
        }
        hideLoading();
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public int getCacheKey() {
        return cacheKey;
    }

    /**
     * Any value other than -1 makes an offline subscription read SharedPrefsCache instead of
     * failing.
     */
    public void setCacheKey(int cacheKey) {
        this.cacheKey = cacheKey;
    }
}
