/*
 * Declares the view and presenter interfaces for the plan detail screen: loadPlanDetail requests
 * data, and the view receives either the detail list or an error code.
 */
package com.lordevo.environment.ui.inspection.plan;

import com.lordevo.environment.bean.in_bean.PlanTableDetailList;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

public class PlanDetailContract {
    interface PlanDetailView extends IView {
         void showErrorCode(int code);
         void showPlanDetail(PlanTableDetailList data);
    }

    interface PlanDetailPresenter extends IPresenter {
        void loadPlanDetail(String userId, String departId, String time);
    }
}
