/*
 * Declares the alert screen's presenter and view pair: the presenter takes load and mark-as-read
 * requests, and the view gets each result back through a show or on callback. When a load yields
 * nothing, the view gets showEmpty with an int code instead. Several loads come as a plain and a
 * dated pair, and each member of a pair answers through its own view callback.
 */
package com.lordevo.environment.ui.pcm.main.alert;

import com.lordevo.environment.bean.AlertComanyList;
import com.lordevo.environment.bean.AlertMessageList;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.CompanySelection;
import com.lordevo.environment.bean.GetAlertType;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.OperateUnit;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

/**
 * 报警管理页面契约接口
 */
public class AlertContract {

    /**
     * Each load call answers through the matching View method. The paged list calls fetch 30 rows
     * per page, and pageNum is sent as given.
     */
    interface Presenter extends IPresenter {
        void loadProductLines(String companyId);

        /**
         * position is not sent to the server; AlertPresenter hands it back unchanged in
         * onAlertRead.
         */
        void markAlertRead(String id, int type, int position);

        void loadCompanyAlerts(String userId, int category, int dealStatus, int warnLevel, String lineId, int pageNum, String companyId);

        void loadCompanyAlertsByDate(String userId, int category, int dealStatus, int warnLevel, String lineId, String startDate, String endDate, int pageNum, String companyId);

        void loadAlertCompanies(String userId, int pageNo, String division, String warnLevel, String operateUnitId, String companyName);

        void loadAlertCompaniesByDate(String userId, int pageNo, String startDate, String endDate, String division, String warnLevel, String operateUnitId, String companyName);

        void loadAlertMessages(String loginUserId, String companyId, String startTime, String endTime, int pageNum);

        void loadCompanyInfo(String companyId);
        /**
         * status goes out as the "type" request value, with the company id and the user id from
         * the token info.
         */
        void markAllAlertsRead(String companyId, int status);

        /**
         * AlertPresenter does not use companyId here; the request carries only the token.
         */
        void loadCompanySelection(String companyId);

        //查询报警
        void loadAlertTypes(String companyId);

        //运营主体
        void loadOperateUnits();



    }

    public interface View extends IView {
        /**
         * Each list load passes its own fixed code. Both company-alert loads share one code, and
         * both alert-company loads share another.
         */
        void showEmpty(int code);
        void showProductLines(List<GetProductLineList.ProductLineData> datas);

        void onAlertRead(boolean bool, int position);

        void showCompanyInfo(CompanyList.Company data);

        /**
         * totalNum is the server's total, separate from the size of the page in data.
         */
        void showCompanyAlertsByDate(int totalNum, List<AlertMessageList.AlertMessage> data);

        void showCompanyAlerts(int totalNum, List<AlertMessageList.AlertMessage> data);

        void showAlertCompanies(List<AlertComanyList.AlertComany> data);

        void showAlertCompaniesByDate(List<AlertComanyList.AlertComany> data);

        void showAlertMessages(int totalNum, List<AlertMessageList.AlertMessage> data);

        void onAllAlertsRead(boolean isSucceed);


        void showCompanySelection(CompanySelection.SelectionData data);
        void showAlertTypes(List<GetAlertType.AlertType> data);//查询报警

        /**
         * Operate units arrive without an emptiness check, so datas may be null or empty.
         */
        void showOperateUnits(List<OperateUnit> datas);//运营主体

    }
}
