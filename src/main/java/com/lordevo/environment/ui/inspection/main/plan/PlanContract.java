/*
 * Declares the plan screen's presenter, which queries personal or company plans, and its view,
 * which receives plan names, company plans or an integer error status.
 */
package com.lordevo.environment.ui.inspection.main.plan;

import com.lordevo.environment.bean.in_bean.CompanyPlanList;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class PlanContract {

    interface PlanView extends IView {
        void showError(int status);
        void showPlanNames(List<String> planNames);
        void showCompanyPlans(List<CompanyPlanList.CompanyPlan> data);
    }
    interface PlanPresenter extends IPresenter {
        public void queryPersonPlans(String id,String startTime,String endTime);
        public void queryCompanyPlans( String companyId,String deptName);
    }
}
