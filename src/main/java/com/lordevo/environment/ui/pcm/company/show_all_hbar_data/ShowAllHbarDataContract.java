/*
 * Pairs the roles for the device status chart screen: the presenter takes the load requests and
 * answers through the view's showProductLines, showDeviceStatus or showErrorCode.
 */
package com.lordevo.environment.ui.pcm.company.show_all_hbar_data;

import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.lordevo.environment.bean.GetProductLineList;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class ShowAllHbarDataContract {

  interface ViewContract extends IView {
    void showErrorCode(int code);

    void showProductLines(List<GetProductLineList.ProductLineData> productLines);
    void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> deviceStatus);


  }

  interface PresenterContract extends IPresenter {

    void loadProductLines(String companyId);
    /**
     * The presenter sends lineId as configId and dateStr as date.
     */
    void loadDeviceStatus(String userId, String lineId, String dateStr);
  }



}
