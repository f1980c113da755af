package com.lordevo.environment.ui.inspection.progress_state.detail;

import com.lordevo.environment.bean.in_bean.InspectionTableDetail;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.IPresenter;

public class StateTableContract {

    public interface StateTableView extends BaseView {
        /**
         * A null table means there is no data, and the view shows the empty state.
         */
        void showInspectionTable(InspectionTableDetail.InspectionTable inspectionTable);
    }

    public interface StateTablePresenterApi extends IPresenter {
        /**
         * A target of -1 means the target is left out of the request.
         */
        void loadInspectionTable(String reportDayId,int target);
    }
}
