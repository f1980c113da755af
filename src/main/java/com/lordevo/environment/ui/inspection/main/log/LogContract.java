/*
 * Defines the contract between the inspection log view and its presenter. LogPresenter's three
 * load methods start requests for day logs, month logs or the department list. LogView receives
 * the results through the matching show methods, or gets an int code through handleStatus when no
 * logs came back.
 */
package com.lordevo.environment.ui.inspection.main.log;

import com.lordevo.environment.bean.in_bean.DepartmentList;
import com.lordevo.environment.bean.in_bean.LogFromList;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class LogContract {

    public interface LogView extends IView {
        void handleStatus(int status);
        void showDayLogs(List<LogFromList.LogFrom> logFroms);

        void showMonthLogs(List<LogFromList.LogFrom> logFroms);

        void showDepartments(List<DepartmentList.Department> departments);
    }

    public interface LogPresenter extends IPresenter {
        /**
         * As LogPresenterImpl shows, a target of -1 or an empty departmentId leaves that filter
         * out of the request.
         */
        void loadDayLogs(String companyId, String startDate, String departmentId, int target, int pageIndex);

        void loadMonthLogs(String companyId, String month, String departmentId, int pageIndex);

        void loadDepartments(String companyId);
    }
}
