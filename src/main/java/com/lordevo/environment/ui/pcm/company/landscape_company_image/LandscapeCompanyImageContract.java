package com.lordevo.environment.ui.pcm.company.landscape_company_image;

import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

public class LandscapeCompanyImageContract {
    /**
     * The presenter class implements Presenter, an IPresenter; the activity implements View, an
     * IView.
     */
    public interface Presenter extends IPresenter {

    }

    public interface View extends IView {

    }
}
