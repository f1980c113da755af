/*
 * Declares the presenter requests and view callbacks for a screen that shows a line's devices in
 * 3D. Each load ends in a matching show call or in handleStatusCode. Request failures can reach
 * showError with a type number that tells which load failed.
 */
package com.lordevo.environment.ui.pcm.company.device_3d_image;

import com.lordevo.environment.bean.Device3DBean;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class Device3DImageContract {

    public interface Device3DImagePresenter extends IPresenter {

        void loadDeviceIds(String loginUserId, String companyId, String lindId);

        void loadLineDeviceStatus(String userId, String configId, String date);

        void load3DDevices(String lineId);
    }

    public interface Device3DImageView extends IView {
        void handleStatusCode(int code);

        void showDeviceIds(List<String> data);

        void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses);

        /**
         * The implementation passes type 1 for the device-status load and type 2 for the 3D device
         * load.
         */
        void showError(int type,String msg);

        void show3DDevices(List<Device3DBean.Device3DBeanData> list);
    }


}
