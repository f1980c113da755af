/*
 * Pairs the presenter call that requests the log for a month and department with the view callback
 * that receives the result, which may be null.
 */
package com.lordevo.environment.ui.inspection.log_detail;

import com.lordevo.environment.bean.in_bean.GetMonthLogDetail;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

public class MonthLogDetailContract {

    public interface MonthLogDetailPresenter extends IPresenter {
        void loadMonthLogDetail(String reportMonth, String departmentId);
    }

    public interface MonthLogDetailView extends IView {
        void showMonthLogDetail(GetMonthLogDetail.MonthLogDetail data);
    }
}
