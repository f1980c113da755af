/*
 * Declares the requests and callbacks for a screen comparing device power-on time across a product
 * line. Each presenter load feeds one view method: loadProductLines to showProductLines, the
 * date-range load to showPowerTimeRange, and the single-date load to showDailyPowerTime.
 */
package com.lordevo.environment.ui.pcm.company.all_device_power_contrast;

import com.lordevo.environment.bean.AllDevicePowerTime;
import com.lordevo.environment.bean.GetProductLineList;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class PowerContrastContract {

    interface AllDevicePowerContrastView extends IView {

        void showProductLines(List<GetProductLineList.ProductLineData> list);

        void showPowerTimeRange(AllDevicePowerTime allDevicePowerTime);

        void showDailyPowerTime(AllDevicePowerTime allDevicePowerTime);

    }

    interface PowerContrastPresenter extends IPresenter {
        void loadProductLines(String pcmId);
        /**
         * A null or empty workshopId is left out of the request by the implementation.
         */
        void loadPowerTimeRange(String lineId,String startDate,String endDate,String workshopId);
        void loadDailyPowerTime(String lineId,String date,String workshopId);
    }
}
