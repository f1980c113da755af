/*
 * Declares the contract between the inspection progress screen and its presenter. The presenter
 * loads a page of department logs or the company's department list, and the view receives logs,
 * departments, or an error code when no logs came back.
 */
package com.lordevo.environment.ui.inspection.progress_state;

import com.lordevo.environment.bean.in_bean.DepartmentList;
import com.lordevo.environment.bean.in_bean.LogFromList;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class INProgressStateContract {
    public interface INProgressStatePresenter extends IPresenter {
        /**
         * A status of -1 sends no status filter; page starts at 1, and the presenter fixes the
         * page size at 20.
         */
        void loadLogs(String companyId, String date, String departmentId, int status, int page);
        void loadDepartments(String companyId);
    }
    public interface INProgressStateView extends IView {
        void showErrorCode(int code);
        void showLogs(List<LogFromList.LogFrom> data);
        void showDepartments(List<DepartmentList.Department> data);
    }
}
