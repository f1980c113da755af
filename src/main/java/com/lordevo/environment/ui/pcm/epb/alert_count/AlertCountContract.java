/*
 * Declares the callbacks the alert-count screen must handle and the requests its presenter must
 * serve, linking AlertCountCompanyActivity and AlertCountCompanyPresenter.
 */
package com.lordevo.environment.ui.pcm.epb.alert_count;

import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.CompanySelection;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class AlertCountContract {
    interface View extends IView {
        /**
         * Receives 69685 when the companies response holds no rows.
         */
        void onStatusCode(int code);

        void onDivisionsLoaded(CompanySelection.SelectionData selectionData);

        void onCompaniesLoaded(List<CompanyList.Company> list);
    }
    interface Presenter extends IPresenter {

        /**
         * pageNum is one-based.
         */
        void requestCompanies(String userId, String divisionCode, int rankWay, String startDate, String endDate, int pageNum);

        void requestDivisions(String userId);
    }
}
