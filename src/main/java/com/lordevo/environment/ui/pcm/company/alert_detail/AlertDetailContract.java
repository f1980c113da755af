/*
 * Pairs the screen-side and logic-side interfaces of the alert detail screen. Presenter methods
 * take string ids, dates and form values to start work, and View methods receive the resulting
 * detail, lists, submit outcome and error codes.
 */
package com.lordevo.environment.ui.pcm.company.alert_detail;

import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.GetAlertDetailData;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;
import java.util.Map;

public class AlertDetailContract {
    public interface View extends IView {
        /**
         * One of two error callbacks: this one carries only a code, while showError also carries a
         * message.
         */
        void showErrorCode(int code);
        /**
         * Reports a submit as a bare success flag, with no payload.
         */
        void onSubmitResult(boolean success);

        void showError(int code, String msg);

        void showAlertDetail(GetAlertDetailData.AlertDetailData data);

        void showAlertSummary(GetAlertDetailData.AlertDetailData data);

        /**
         * tab is the value given to markAlertRead, handed back unchanged.
         */
        void onAlertRead(boolean success, int tab);

        void showCompanyImages(List<CompanyImageList.CompanyImage> data);

        void showWarningRunningData(List<GetLineDeviceStatusData.DeviceStatus> data);

        void showHistoryRunningData(List<GetLineDeviceStatusData.DeviceStatus> data);

    }

    public interface Presenter extends IPresenter {
        void requestAlertDetail(String warnId);

        /**
         * tab travels through untouched, which lets the caller match the reply in onAlertRead to
         * the tab that asked.
         */
        void markAlertRead(String id, int type, int tab);

        void loadPlantWarnImages(String warnId, String warnType, String loginUserId);

        void loadWarningRunningData(String warnId, String startDate);

        void loadHistoryWarningRunningData(String warnId, String startDate);

        void loadAlertHistoryDetail(String warnId);

        /**
         * Both submit methods take attachments as a String-to-String map, next to the plain text
         * fields and a free-text remark.
         */
        void submitWarnReport(String lineEquipId, String lineEquipName, String importanceLevel,
                             String purpose, String method, Map<String, String> files, String remark);

        void submitYwReport(String warnId, String ywdw, String watchTime,
                           String ywFind, Map<String, String> files, String remark);
    }
}
