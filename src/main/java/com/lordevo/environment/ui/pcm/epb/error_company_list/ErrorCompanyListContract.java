/*
 * Pairs the view callbacks with the presenter's paged fetch by user id and date range; the view
 * receives either a page of companies or an error code for an empty result.
 */
package com.lordevo.environment.ui.pcm.epb.error_company_list;

import com.lordevo.environment.bean.CompanyList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.IPresenter;

import java.util.List;

public class ErrorCompanyListContract {

    interface ErrorCompanyListView extends BaseView {
        void handleError(int requestType);

        void showCompanies(List<CompanyList.Company> companyList);

    }

    interface ErrorCompanyListPresenter extends IPresenter {
        void fetchErrorCompanyList(String userId, String startDate, String endDate, int pageNum);
    }

}
