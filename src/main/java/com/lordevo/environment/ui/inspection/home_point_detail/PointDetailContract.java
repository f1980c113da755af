/*
 * Pairs the presenter and view interfaces of the inspection-point detail screen. The presenter
 * takes company, point and time arguments and fetches the data. The view receives the resulting
 * point detail or company image record, which may be null.
 */
package com.lordevo.environment.ui.inspection.home_point_detail;

import com.lordevo.environment.bean.in_bean.GetINCompanyImageDetail;
import com.lordevo.environment.bean.in_bean.GetINPointDetail;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

public class PointDetailContract {
    public interface PointDetailPresenter extends IPresenter {
        /**
         * 获取巡检点详情
         */
        void loadPointDetail(String companyId, String pointId, String time);

        void loadCompanyImagePoint(String companyId, String reportDayId, String pointId, String startTime, String endTime);
    }

    public interface PointDetailView extends IView {
        void showPointDetail(GetINPointDetail.INPointDetail pointDetail);


        void showCompanyImagePoint(GetINCompanyImageDetail.INCompanyImagePoint companyImageVo);
    }
}
