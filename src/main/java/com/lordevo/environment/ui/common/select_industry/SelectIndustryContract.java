package com.lordevo.environment.ui.common.select_industry;

import com.lordevo.environment.bean.Industry;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

/**
 * Presenter loads the industry list; View receives that list to display.
 */
public class SelectIndustryContract {

     interface Presenter extends IPresenter {

        void loadIndustries();

    }
    public interface View extends IView {

        void showIndustries(List<Industry> mList);
        void onLoadStatus(int state);
    }

}
