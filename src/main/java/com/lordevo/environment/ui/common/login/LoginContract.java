/*
 * Declares the two halves of the login screen's view–presenter pair: Presenter lists the requests
 * the screen can start, and View lists the callbacks that carry their results back. In the
 * implementations shown, loginWithCredentials leads to onLoginSuccess, getCompanyInfo leads to
 * onCompanyInfoLoaded, and getSystemResources leads to either onSystemResourcesLoaded or onError.
 */
package com.lordevo.environment.ui.common.login;

import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.SystemResourceList;
import com.lordevo.environment.bean.Token;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

import okhttp3.ResponseBody;

public class LoginContract {

    interface View extends IView {
        /**
         * Receives numeric result codes; the activity acts on three specific values and ignores
         * any others.
         */
        void onError(int code);
        void onEmpty();
        void onNoOp();

        // 获取企业信息
        void onCompanyInfoLoaded(CompanyList.Company company);

        void onLoginFailed(String username, String password, String code);

        void onLoginSuccess(Token token);

        void onCaptchaLoaded(ResponseBody responseBody);

        // 获取系统配置权限
        void onSystemResourcesLoaded(List<SystemResourceList.SystemResource> systemResources);
    }

    /**
     * 数据处理
     */
    interface Presenter extends IPresenter {
        void saveData(String phone, String pwd);

        // 获取企业信息
        void getCompanyInfo(String companyId);

        void bindDevice(String phone, String pwd);

        // 获取系统权限配置
        void getSystemResources(String userId);

        void getVerifyCode(String uuid);

        // 登录
        void loginWithCredentials(String username, String password, String verifyCode);

        void logout();
    }
}
