/*
 * Pairs the reason-picking view, which receives either a loaded list or an error code, with a
 * presenter that has a single load call.
 */
package com.lordevo.environment.ui.oam.select_yw_reason;

import com.lordevo.environment.adapter.SelectIdAndName;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.IPresenter;

import java.util.List;

public class SelectReasonContract {
    public interface ReasonViewContract extends BaseView {
        void onErrorCode(int code);
        void showReasons(List<SelectIdAndName> result);
    }

    public interface ReasonPresenterContract extends IPresenter {
        void loadReasons();
    }
}
