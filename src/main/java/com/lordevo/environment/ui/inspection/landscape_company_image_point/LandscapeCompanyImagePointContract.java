/*
 * Pairs a presenter that loads one plan image's detail by id with a view that receives the result,
 * null included.
 */
package com.lordevo.environment.ui.inspection.landscape_company_image_point;

import com.lordevo.environment.bean.in_bean.GetINCompanyImageDetail;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

public class LandscapeCompanyImagePointContract {
    public interface Presenter extends IPresenter {

        void loadImageDetail(String planImageId);

    }

    public interface View extends IView {
        void showImageDetail(GetINCompanyImageDetail.INCompanyImageDetail result);
    }
}
