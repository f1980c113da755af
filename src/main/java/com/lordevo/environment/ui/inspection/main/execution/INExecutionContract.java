/*
 * Pairs each presenter request the fragment makes with the view callback that delivers its result:
 * loadPlanList answers through showAllPlanList and startPatrol through showPatrolLogShift.
 */
package com.lordevo.environment.ui.inspection.main.execution;

import com.lordevo.environment.bean.in_bean.GetAllPlanList;
import com.lordevo.environment.bean.in_bean.PatrolLogShiftVo;
import com.lordevo.environment.bean.in_bean.PatrolStartQo;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

public class INExecutionContract {
    public interface INExecutionPresenter extends IPresenter {

        /* 加载用户的巡检计划列表 */
        void loadPlanList(String loginUserId);

        /* 点击开始巡检按钮 */
        void startPatrol(PatrolStartQo patrolStartQo);

    }

    public interface INExecutionView extends IView {

        /**
         * May receive null, which the fragment treats as having no plans.
         */
        void showAllPlanList(GetAllPlanList.AllPlanList allPlanList);

        void showPatrolLogShift(PatrolLogShiftVo patrolLogShift);
    }

}
