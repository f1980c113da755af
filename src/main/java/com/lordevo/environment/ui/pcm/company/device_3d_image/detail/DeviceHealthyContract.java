/*
 * Defines the device health screen's view and presenter contracts. The presenter loads overall or
 * per-factor health for a device, and the view receives the result, possibly null, through
 * showHealthy or showFactor.
 */
package com.lordevo.environment.ui.pcm.company.device_3d_image.detail;

import com.lordevo.environment.bean.GetDeviceHealthy;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

public class DeviceHealthyContract {
    public interface DeviceHealthyView extends IView {
        void showHealthy(GetDeviceHealthy.DeviceHealthy data);

        void showFactor(GetDeviceHealthy.DeviceHealthy data);
    }


    public interface DeviceHealthyPresenter extends IPresenter {
        void loadHealthy(String userId, String equipId);

        void loadFactorHealthy(String equipId, String factorKey, String useCode);
    }
}
