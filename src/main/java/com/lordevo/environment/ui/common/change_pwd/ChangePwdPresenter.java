/*
 * Sends the password-change request. changePassword encrypts the already hashed old and new
 * passwords with AesCipher and puts them into a map with the user id. It calls modifyPassword with
 * the token from AppContext, and on data it tells the view onChangeSuccess only if the view is
 * still attached. validatePasswords, onUpdateFailed and onError have empty bodies.
 */
package com.lordevo.environment.ui.common.change_pwd;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.Token;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;
import com.norvabex.baselib.utils.AesCipher;

import java.util.HashMap;

public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.ChangePwdViewContract> implements ChangePwdContract.ChangePwdPresenterContract {


    public ChangePwdPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void changePassword(String userId, String oldPassword, String newPassword) {
        // "userId", "oldPwd" and "newPwd" are the field names sent in the request map.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("oldPwd", AesCipher.encrypt(oldPassword));
        params.put("newPwd", AesCipher.encrypt(newPassword));

        // The observer is built with the activity and this presenter, and only onData is
        // overridden here.
        BaseObserver<Token> observer = new BaseObserver<Token>(activity, this) {
            @Override
            protected void onData(Token bean) {
                // When isViewAttached() returns false, the view is not told about the success and the
                // screen stays open.
                if (!isViewAttached()) {
                    return;
                }
                // The Token body is not read, so the arrival of any data counts as success.
                getView().onChangeSuccess();
            }
        };
        // The request carries the getToken() value from AppContext along with the params map.
        observer.setShowLoading(true);
        // The schedulers from RxTransformers.applySchedulers(this) are composed in before
        // subscribe, so they apply to the whole request.
        ApiClient.getDefaultApi().modifyPassword(AppContext.getInstance().getToken(), params)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void validatePasswords(String oldPassword, String newPassword) {

    }



    @Override
    public void onUpdateFailed(String s, String s1, String s2) {

    }

    @Override
    public void onError(String errorMessage) {

    }
}
