/*
 * Pairs the change-password view and presenter interfaces. ChangePwdActivity implements the view
 * side and ChangePwdPresenter the presenter side, and a successful changePassword call ends in
 * onChangeSuccess on the view.
 */
package com.lordevo.environment.ui.common.change_pwd;

import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

public class ChangePwdContract {

    public interface ChangePwdViewContract extends IView {
        void showLoading();
        /**
         * The default no-op bodies let implementers skip these callbacks.
         */
        default void onSuccess() {}
        void onErrorCode(int code);
        default void onDataLoaded() {}
        void onValidationResult(String oldPwd, String newPwd, String confirmPwd);

        void onChangeSuccess();
    }
    interface ChangePwdPresenterContract extends IPresenter {
        void validatePasswords(String oldPassword, String newPassword);

        void changePassword(String userId, String oldPassword, String newPassword);
        void onError(String errorMessage);

        void onUpdateFailed(String s, String s1, String s2);
    }

}
