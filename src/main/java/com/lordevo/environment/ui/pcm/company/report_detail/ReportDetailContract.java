/*
 * Declares the calls between the report detail screen and its presenter. The presenter loads alert
 * details by one of three routes, plus images and device status, and submits advance reports. The
 * view gets the data, a boolean submit result, or error codes.
 */
package com.lordevo.environment.ui.pcm.company.report_detail;

import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.GetAlertDetailData;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;
import java.util.Map;

/**
 * Pairs the report detail screen (View) with its presenter.
 */
public class ReportDetailContract {
    public interface View extends IView {
        /**
         * Receives fixed codes when a response is missing or empty, such as 69672 for images and
         * 69640 for device status.
         */
        void showErrorCode(int code);
        /**
         * ReportDetailPresenterImpl uses 4354 with the server's message when the device status
         * request fails.
         */
        void showError(int errorCode, String message);
        void showAlertDetail(GetAlertDetailData.AlertDetailData data);
        void showSubmitResult(boolean flag);
        void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> dataslist);
        void showCompanyImages(List<CompanyImageList.CompanyImage> images);
    }

    public interface Presenter extends IPresenter {
        void loadAlertDetail(String warnId);
        void loadDeclareDetail(String warnId);
        void loadAdvanceReportDetail(String warnId);
        void loadCompanyImages(String warnId, String warnType, String loginId);
        /**
         * Only the values of images are sent, as attachment OSS names; an empty map with an empty
         * videoName sends no attachment list.
         */
        void submitAdvanceReport(String companyId, String userId, String warnId, String content, Map<String, String> images, String videoName);
        void loadLineDeviceStatus(String warnId, String startDate);
    }
}
