/*
 * Declares the view callbacks and presenter requests that the advance report screens share. The
 * contract class holds no state and only nests the two interfaces.
 * CompanyAdvanceReportDetailActivity implements the View half and creates an
 * AdvanceReportPresenterImpl as its presenter.
 */
package com.lordevo.environment.ui.pcm.company.advance_report;

import com.lordevo.environment.bean.GetAdvanceReportList;
import com.lordevo.environment.bean.GetProductLineList;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;
import java.util.Map;

public class AdvanceReportContract {

    /**
     * Receives one report's detail, a company's product lines, and the period-check and submit
     * results.
     */
    public  interface View extends IView {
        void showAdvanceReport(GetAdvanceReportList.AdvanceReport report);

        void showProductLines(List<GetProductLineList.ProductLineData> productLines);

        void onReportSubmitted(boolean success);

        void onBeginTimeChecked(boolean available);
    }

    public interface Presenter extends IPresenter {
        /**
         * Takes a product line id and a start and end time; the detail activity keeps all three
         * from a report whose result is 2.
         */
        void checkBeginTime(String lineId, String beginTime, String endTime);

        /**
         * The detail activity passes the company id it reads from AppContext's token info.
         */
        void loadProductLines(String companyId);

        void submitAdvanceReport(String attachment, String beginTime, String endTime, String remark, String id, Map<String, String> fileInfo, String companyId);

        /**
         * The result comes back through View.showAdvanceReport.
         */
        void loadAdvanceReportDetail(String id);
    }

}
