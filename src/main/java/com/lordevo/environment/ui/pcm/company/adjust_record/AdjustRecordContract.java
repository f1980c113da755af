/*
 * Pairs the adjustment-record view, which gets either a record list or an error code, with a
 * presenter offering a single load call.
 */
package com.lordevo.environment.ui.pcm.company.adjust_record;

import com.lordevo.environment.bean.AdjustRecord;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.IPresenter;

import java.util.List;

public class AdjustRecordContract {
    public interface AdjustRecordViewContract extends BaseView {
        void onErrorCode(int code);
        void showRecords(List<AdjustRecord> result);
    }

    public interface AdjustRecordPresenterContract extends IPresenter {
        void loadRecords();
    }
}
