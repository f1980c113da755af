/*
 * Pairs the detail screen's view and presenter interfaces: the presenter loads a record by id and
 * hands the result to the view through showMaintain.
 */
package com.lordevo.environment.ui.pcm.company.maintain.maintail_detail;

import com.lordevo.environment.bean.MaintainList;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

public class MaintainDetailContract {
    public interface DetailView extends IView {
        void showMaintain(MaintainList.Maintain maintain);
    }

    public interface DetailPresenter extends IPresenter {
        void loadMaintainDetail(String recordId);
    }
}
