/*
 * Declares the contract for a monitoring screen. MonitorPresenter's load methods start requests,
 * and MonitorView's show methods receive the results. Failures arrive either as a code alone
 * through showErrorCode, or as a code with a message through showError.
 */
package com.lordevo.environment.ui.pcm.main.home;

import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.GetAllPowerDate;
import com.lordevo.environment.bean.GetCompanyErrTrendInfo;
import com.lordevo.environment.bean.GetCompanyTopNumData;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.lordevo.environment.bean.GetProductLineList;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class MonitorContract {

    public interface MonitorView extends IView {
        void showErrorCode(int code);
        void showError(int code, String msg);

        void showCompany(CompanyList.Company company);

        void showAllPower(GetAllPowerDate.AllPowerDate allPowerDate);

        void showErrTrend(GetCompanyErrTrendInfo getCompanyErrTrendInfo);

        /**
         * The total and online device counts are passed as strings, not numbers.
         */
        void showDeviceSummary(String total, String online);

        void showProductLines(List<GetProductLineList.ProductLineData> lines);

        void showTopNum(GetCompanyTopNumData.CompanyTopNumData topNum);

        void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> deviceStatus);
    }

    public interface MonitorPresenter extends IPresenter {
        void loadData();

        void loadProductLines(String userId, String companyId);

        /**
         * The date comes before userId here, the reverse of the user-first order in
         * loadProductLines.
         */
        void loadDeviceStatus(String date,String userId);

        void loadCompany(String companyId);

        void loadTopNum(String companyId);

        void loadAllPower(String date, String companyId, String selectType);

        /**
         * Besides companyId and type, the error trend request takes touchPos as an int.
         */
        void loadErrTrend(String companyId, int touchPos, String type);
    }
}
