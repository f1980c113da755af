/*
 * Declares the two sides of the system resource query: a view that receives either an error code
 * or a resource list, and a presenter-side interface that starts a query for an owner.
 */
package com.lordevo.environment.ui.inspection.main;

import com.lordevo.environment.bean.SystemResourceList;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class InspectionMainContract {

    public interface ResourceListView extends IView {
        void showError(int code);
        void showResources(List<SystemResourceList.SystemResource> list);
    }

    public interface ResourceQueryView extends IPresenter{
        void queryResources(String owner);
    }

}
