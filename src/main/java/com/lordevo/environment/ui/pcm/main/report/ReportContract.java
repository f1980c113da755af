/*
 * Declares both sides of the report screens' presenter and view pair: the presenter requests fault
 * reports, advance reports, product lines and alert types, and the view receives each list or a
 * numeric message code. The presenter answers only through these View methods.
 */
package com.lordevo.environment.ui.pcm.main.report;

import com.lordevo.environment.bean.GetAdvanceReportList;
import com.lordevo.environment.bean.GetAlertType;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.GetReportList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.IPresenter;

import java.util.List;

/**
 * Pairs the report presenter with its view. Presenter is package-private; View is public.
 */
public class ReportContract {
  interface Presenter extends IPresenter {
    /**
     * Pass -1 for an int filter or an empty string for a text filter to leave it out; category and
     * pageNum are always sent.
     */
    void loadReports(String companyId, int declareStatus, int maintainStatus, String lineId,
        String beginTime, String endTime, int pageNum, int minOnTime, int maxOnTime,int category,int type);

    void loadAdvanceReports(String companyId, int result, String lineId,
        String beginTime, String endTime, int pageNum);

    void loadProductLines(String companyId);
    void loadAlertTypes(String companyId);
  }

  public interface View extends BaseView {
    /**
     * Receives a message code when a request returns nothing to show; each kind of load uses its
     * own code.
     */
    void showMessage(int code);
    void showReports(List<GetReportList.Report> reports);

    void showAlertTypes(List<GetAlertType.AlertType> alertTypes);
    void showProductLines(List<GetProductLineList.ProductLineData> productLines);

    void showAdvanceReports(List<GetAdvanceReportList.AdvanceReport> reports);
  }
}
