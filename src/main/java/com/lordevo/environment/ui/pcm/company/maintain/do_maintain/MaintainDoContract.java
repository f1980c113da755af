package com.lordevo.environment.ui.pcm.company.maintain.do_maintain;

import com.lordevo.environment.bean.MaintainList;
import com.lordevo.environment.bean.MaintainSubmitModel;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

/**
 * Pairs the presenter requests with the view callbacks. The result of startMaintain arrives in
 * onDetailLoaded, and the result of submit arrives in onSubmitResult.
 */
public class MaintainDoContract {

    public interface MaintainDoViewApi extends IView {
        void onSubmitResult(boolean isSuccess);
        void onDetailLoaded(MaintainList.Maintain maintain);
    }

    public interface MaintainDoPresenterApi extends IPresenter {
        void submit(MaintainSubmitModel model);
        void startMaintain(String company,String deviceId,String type);
    }

}
