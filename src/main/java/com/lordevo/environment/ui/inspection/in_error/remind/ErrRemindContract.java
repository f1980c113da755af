/*
 * Pairs a presenter that submits an error notice and loads users for a company, login user and
 * record id with a view that receives the submit outcome and that user list.
 */
package com.lordevo.environment.ui.inspection.in_error.remind;

import com.lordevo.environment.bean.in_bean.GetINUserList;
import com.lordevo.environment.bean.in_bean.PostINErrMsg;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

public class ErrRemindContract {

    public interface Presenter extends IPresenter {
        void submitErrorMessage(PostINErrMsg postWorkMsg);

        void loadInUserList(String companyId, String loginUserId, String id);
    }

    public interface View extends IView {

        void showSubmitResult(boolean result);

        void showUserList(GetINUserList.INUserList userList);
    }
}
