/*
 * Pairs the view and presenter interfaces of the inspection home screen. Each presenter load
 * method has a matching view method that receives its result: loadCompanyImages feeds
 * showCompanyImages or showStatus, loadTrendList feeds showTrends, loadCompanyImageDetail feeds
 * showCompanyImageDetail, loadTopCount feeds showTopCount and loadUserTopCount feeds
 * showUserTopCount. Both interfaces extend the baselib base types.
 */
package com.lordevo.environment.ui.inspection.main.home;

import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.in_bean.GetINCompanyImageDetail;
import com.lordevo.environment.bean.in_bean.InspectionTopCount;
import com.lordevo.environment.bean.in_bean.InspectionTrendList;

import java.util.List;

public class InspectionHomeContract {
    public interface View extends com.norvabex.baselib.base.IView {
        void showStatus(int status);
        void showCompanyImages(List<CompanyImageList.CompanyImage> content);
        void showTrends(List<InspectionTrendList.InspectionTrend> content);
        void showCompanyImageDetail(GetINCompanyImageDetail.INCompanyImageDetail content);
        void showTopCount(InspectionTopCount.INTopCount content);
        void showUserTopCount(InspectionTopCount.INTopCount content);
    }
    public interface Presenter extends com.norvabex.baselib.base.IPresenter {
        void loadCompanyImages(String companyId);
        void loadTrendList(String companyId);
        void loadCompanyImageDetail(String imageId);
        void loadTopCount(String companyId,String day);
        void loadUserTopCount(String companyId);
    }
}
