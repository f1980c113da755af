/*
 * Pairs a view and a presenter for the maintenance screens: the presenter fetches records or plans
 * for a company page by page, and answers through showRecords, showPlans or onError with a code.
 */
package com.lordevo.environment.ui.pcm.main.maintain;

import com.lordevo.environment.bean.MaintainList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.IPresenter;

import java.util.List;

public class MaintainContract {
    public interface View extends BaseView {
        void onError(int code);

        void showRecords(List<MaintainList.Maintain> r);

        void showPlans(List<MaintainList.Maintain> r);
    }

    interface Presenter extends IPresenter {

        void loadRecords(String companyId, String startDate, String endDate
                , int taskStatus, String name, int pageNum);

        void loadPlans(String companyId, String name, int pageNum);
    }
}
