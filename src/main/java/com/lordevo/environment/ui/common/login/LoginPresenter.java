/*
 * Presenter for the login screen; it makes three network calls through ApiClient's default API and
 * hands each result back to the attached view. Each request is wrapped in a BaseObserver built
 * with the activity and this presenter and run through RxTransformers.applySchedulers(this). Each
 * onData checks isViewAttached first, so a result that arrives after the view has detached is
 * dropped. The company and system-resource requests send the token held by AppContext, so they
 * depend on the session saved after login, while the login request sends none.
 */
package com.lordevo.environment.ui.common.login;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.GetCompanyInfo;
import com.lordevo.environment.bean.PostLoginBean;
import com.lordevo.environment.bean.SystemResourceList;
import com.lordevo.environment.bean.Token;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(Activity activity){
        super(activity);
    }

    // ==================================================================================================
    // ---------------------------------------------Presenter---------------------------------------------
    // ==================================================================================================

    @Override
    public void saveData(String phone, String pwd) {

    }

    /**
     * 获取企业详情
     * @param companyId
     */
    @Override
    public void getCompanyInfo(String companyId) {
        BaseObserver<GetCompanyInfo> getCompanyInfo = new BaseObserver<GetCompanyInfo>(activity,LoginPresenter.this) {
            @Override
            protected void onData(GetCompanyInfo result) {
                if (!isViewAttached()) return;
                // getData() is passed on unchecked, so a null company reaches onCompanyInfoLoaded,
                // which shows a toast for it.
                getView().onCompanyInfoLoaded(result.getData());
            }
        };
        // The observer's silent flag follows isLoading() at the moment the request is made.
        getCompanyInfo.setSilent(isLoading());
        ApiClient.getDefaultApi()
                .getCompanyInfo(AppContext.getInstance().getToken(), companyId)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(getCompanyInfo);
    }

    @Override
    public void bindDevice(String phone, String pwd) {
    }

    /**
     * 获取系统权限配置
     */
    @Override
    public void getSystemResources(String userId) {
        BaseObserver<SystemResourceList> result = new BaseObserver<SystemResourceList>(activity,this) {
            @Override
            protected void onData(SystemResourceList systemResources) {
                if (!isViewAttached()) return;

                // A null response, null data and an empty list are all reported as onError(69653).
                // As a result, onSystemResourcesLoaded receives at least one entry from this
                // presenter.
                if (systemResources == null) {
                    //账号未配置权限
                    getView().onError(69653);
                } else {
                    if (systemResources.getData() == null) {
                        //账号未配置权限
                        getView().onError(69653);
                    } else {
                        if (systemResources.getData().size()==0){
                            //账号未配置权限
                            getView().onError(69653);
                        }else {
                            getView().onSystemResourcesLoaded(systemResources.getData());
                        }
                    }
                }
            }
        };
        ApiClient.getDefaultApi()
                .getSystemServerList(AppContext.getInstance().getToken(), userId)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(result);

    }

    @Override
    public void getVerifyCode(String uuid) {

    }

    /**
     * 账号登录
     */
    @Override
    public void loginWithCredentials(String username, String password, String verifyCode) {
        // The body uses the arguments as given. The activity passes a password that is already
        // hashed and encrypted, and an empty verify code.
        PostLoginBean postLoginBean = new PostLoginBean();
        postLoginBean.setUsername(username);
        postLoginBean.setPassword(password);
        postLoginBean.setVerifyCode(verifyCode);
        BaseObserver<Token> loginBindRequest = new BaseObserver<Token>(activity,LoginPresenter.this) {
            @Override
            protected void onData(Token result) {
                if (!isViewAttached()) return;
                // Only a successful result is forwarded; this override does not handle failures,
                // and onLoginFailed is not called here.
                getView().onLoginSuccess(result);
            }

        };
        ApiClient.getDefaultApi()
                .login(postLoginBean)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(loginBindRequest);
    }

    @Override
    public void logout() {

    }
}
