/*
 * Declares the two sides of the maintenance-record screen: the presenter loads records for an
 * equipment id and task type, and the view receives the result through showRecord.
 */
package com.lordevo.environment.ui.pcm.company.maintain.maintain_record;

import com.lordevo.environment.bean.DeviceMaintainRecord;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.IPresenter;

public class MaintainRecordContract {
    public interface View extends BaseView {
        void showRecord(DeviceMaintainRecord record);
    }

    public interface Presenter extends IPresenter {
        void loadRecords(String equipId, String taskType);
    }
}
