/*
 * Declares the contract between the company-list screen and its presenter. The presenter fetches
 * the division filter data and pages of companies. The view gets back a page of companies, the
 * selection data and integer status codes. EPBCompanyListFragment in this package implements View
 * and calls Presenter through it.
 */
package com.lordevo.environment.ui.pcm.main.company_list;

import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.CompanySelection;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class CompanyListContract {

    public interface Presenter extends IPresenter {
        /**
         * 获取行政区划等筛选数据
         */
        void loadDivisionTree(String member_id);

        void loadCompanies(String deptCode, int riskLevel, int page, String keyword, String industryCode, String statusCode, String divisionCode);
        void loadCompanyPage(String member_id,int riskLevel, int page, String keyword, String industryCode,String productCode,String divisionCode);
    }

    public interface View extends IView {
        void showStatus(int code);

        /**
         * 刷新企业列表
         *
         * @param companyList
         */
        void showCompanies(List<CompanyList.Company> companyList);

        void showSelectionData(CompanySelection.SelectionData selectionData);
    }
}
