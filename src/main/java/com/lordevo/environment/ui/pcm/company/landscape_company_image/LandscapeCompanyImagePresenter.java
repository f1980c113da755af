/*
 * Presenter for the landscape image screen; it adds nothing beyond BasePresenter, which it builds
 * from the given activity.
 */
package com.lordevo.environment.ui.pcm.company.landscape_company_image;

import android.app.Activity;

import com.norvabex.baselib.base.BasePresenter;

public class LandscapeCompanyImagePresenter extends BasePresenter<LandscapeCompanyImageContract.View> implements LandscapeCompanyImageContract.Presenter {
    public LandscapeCompanyImagePresenter(Activity activityObj) {
        super(activityObj);
    }
}
