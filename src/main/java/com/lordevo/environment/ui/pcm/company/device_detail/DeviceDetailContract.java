/*
 * Declares the interface pair for the device detail screens. DeviceDetailView receives each loaded
 * result: device detail, real-time values, a template, time lists, factor lists, key/value chart
 * points and run-time power lists. DeviceDetailPresenter offers the load calls, keyed by device
 * and factor identifiers and by date or time strings. KeyFactorChartActivity implements the view,
 * calls loadChartData and draws the chart in showKeyValues.
 */
package com.lordevo.environment.ui.pcm.company.device_detail;

import com.lordevo.environment.bean.Device;
import com.lordevo.environment.bean.DeviceDetailBean;
import com.lordevo.environment.bean.DeviceFactorKeyValue;
import com.lordevo.environment.bean.DeviceRealTimeBean;
import com.lordevo.environment.bean.DeviceRunTimePowerList;
import com.lordevo.environment.bean.DeviceTime;
import com.lordevo.environment.bean.KeyValue;
import com.lordevo.environment.bean.TemplateDetail;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class DeviceDetailContract {
    public interface DeviceDetailView extends IView {
        void showEmpty(int code);
        void showDeviceDetail(DeviceDetailBean detail);

        void refreshDeviceDetail(DeviceDetailBean detail);

        void showRealTime(DeviceRealTimeBean realTime);

        void showTemplate(TemplateDetail detail);

        void showDevice(Device device);

        void showTimeList(List<DeviceTime> deviceTimes);

        /**
         * Key/value points in x order. The chart screen uses each key as an x label and each value
         * as a y value, and treats blank values as gaps.
         */
        void showKeyValues(List<KeyValue> keyValues);

        void showFactorList(List<DeviceFactorKeyValue> deviceFactorKeyValues);

        void showRunTimePowers(List<DeviceRunTimePowerList.DeviceRunTimePower> runTimePowers);

        void showDeviceTimes(List<DeviceTime> deviceTimes);
    }

    public interface DeviceDetailPresenter extends IPresenter {

        void loadDevice(String code);

        void loadRunningTime(String equipId, String date);

        void loadTemplate(String husbandryCode);

        void loadTimeList(String equipId, String factorKey, String useCode);

        /**
         * time is a display date string; KeyFactorChartActivity passes today's date or a date
         * picked by the user.
         */
        void loadChartData(String equipId, String factorKey, String useCode, String time);

        void loadRunningStatus(String equipId);

        void loadFactorList(String equipId);

        void loadRunTimePower(String equipId);


        void loadRunTimes(String equipId, String facilitiesPartId, String time);

        void loadRealTime(String equipId, String factorKey, String time);

    }
}
