/*
 * Pairs the plan-list view and its presenter. The view calls getPlanList with a user id and an
 * optional search text, and the presenter answers through showPlanList, possibly with null.
 */
package com.lordevo.environment.ui.inspection.select_plan;

import com.lordevo.environment.bean.in_bean.GetAllPlanList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.IPresenter;

/**
 * 文 件 名: PlanContract
 * 功    能: 计划列表
 */
public class PlanContract {
    public interface PlanView extends BaseView {
        void showPlanList(GetAllPlanList.AllPlanList allPlanList);
    }
    public interface PlanPresenter extends IPresenter {
        void getPlanList(String loginUserId,String searchKey);
    }
}
