package com.lordevo.environment.ui.pcm.company.landscape_company_image;

import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

public class LandscapeCompanyImageContract {
    /**
     * The activity implements Presenter, which is an IView; the presenter class implements View2,
     * which is an IPresenter.
     */
    public interface Presenter extends IView {

    }

    public interface View2 extends IPresenter {

    }
}
