/*
 * Defines the two sides of the account screen: MineActivity implements View to receive the system
 * list, the logout result and error codes, and MinePresenter implements Presenter to run the
 * matching requests.
 */
package com.lordevo.environment.ui.common.mine;

import com.lordevo.environment.bean.SystemResourceList;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class MineContract {
    public interface View extends IView {
        void onError(int code);
        void showSystemResources(List<SystemResourceList.SystemResource> data);

        void onLogoutResult(boolean logoutSuc);
    }

    public interface Presenter extends IPresenter {

        void loadSystemResources(String tokenId);

        void logout();
    }
}
