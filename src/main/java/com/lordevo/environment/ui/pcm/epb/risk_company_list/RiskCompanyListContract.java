/*
 * Declares how the risk company list screen and its presenter talk to each other. The presenter
 * fetches filter options and pages of companies. It answers through the view by showing selection
 * data, a company list, a result screen with a code, or a refresh failure.
 */
package com.lordevo.environment.ui.pcm.epb.risk_company_list;

import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.CompanySelection;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.IPresenter;

import java.util.List;

public class RiskCompanyListContract {
    interface RiskCompanyListView extends BaseView {
        /**
         * Receives a numeric code; the presenter sends one fixed code whenever a page comes back
         * null or empty.
         */
        void showResultFragment(int errorCode);
        void showSelectionData(CompanySelection.SelectionData selectionData);
        void showCompanyList(List<CompanyList.Company> companyList);
        void onRefreshFailed();
    }

    interface RiskCompanyListPresenter extends IPresenter {
        /**
         * 风险企业列表
         */
        void loadCompanyList(String mLoginUserId, String mCountyId, String mSearchText, int mCompanyRisk,
                             int mPageNumber);

        /**
         * 筛选下拉数据
         */
        void loadSelectionData(String mLoginUserId);
    }
}
