/*
 * Holds device run-status records as a list of DeviceStatus. Each DeviceStatus carries identity
 * fields, a color, two limits and three time series. Each RunStatusTime entry's accessors turn its
 * stored time string into several display forms through DateUtils. LineDeviceStatusData keeps
 * DeviceStatus entries in two separate lists. Apart from those formatting accessors, every member
 * is a plain stored value.
 */
package com.lordevo.environment.bean;

import android.text.TextUtils;

import com.norvabex.baselib.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 线下设备运行情况 获得运行状况的设备列表
 */
public class GetLineDeviceStatusData implements Serializable {
    /**
     * Starts null; getData returns the same list object that was set, so edits made through it
     * change this bean.
     */
    private List<DeviceStatus> data;

    public List<DeviceStatus> getData() {
        return data;
    }

    public void setData(List<DeviceStatus> data) {
        this.data = data;
    }

    public static class DeviceStatus implements Serializable {
        /**
         * Starts with every bit set, which as a signed int is -1, instead of the int default 0, so
         * an instance whose color was never set still returns that value.
         */
        private int color=0xFFFFFFFF;
        private int effect;
        private String equipId;
        private String equipName;
        /**
         * Both limits start at -2.0F rather than 0 and change only through their setters; nothing
         * checks that lowerLimit stays below upperLimit.
         */
        private float lowerLimit = -2.0F;
        private List<GetAllPowerDate.PowerTime> runningPowers;
        private List<RunStatusTime> runningStatuses;
        private float upperLimit = -2.0F;
        private List<GetAllPowerDate.PowerTime> workingConditions;

        /**
         * 扩展字段，判断设备运行状况是否异常
         */
        private boolean isError=false;

        public int getColor() {
            return color;
        }

        public int getEffect() {
            return effect;
        }

        public String getEquipId() {
            return equipId;
        }


        public String getEquipName() {
            return equipName;
        }

        public float getLowerLimit() {
            return lowerLimit;
        }

        public List<GetAllPowerDate.PowerTime> getRunningPowers() {
            return runningPowers;
        }

        public List<RunStatusTime> getRunningStatuses() {
            return runningStatuses;
        }

        public float getUpperLimit() {
            return upperLimit;
        }

        public List<GetAllPowerDate.PowerTime> getWorkingConditions() {
            return workingConditions;
        }


        /**
         * The getter is isError and the setter is setError, while the field itself is named
         * isError. The flag starts false and changes only through setError.
         */
        public boolean isError() {
            return isError;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setEffect(int effect) {
            this.effect = effect;
        }

        public void setEquipId(String equipId) {
            this.equipId = equipId;
        }

        public void setEquipName(String equipName) {
            this.equipName = equipName;
        }

        public void setError(boolean error) {
            isError = error;
        }

        public void setLowerLimit(float lowerLimit) {
            this.lowerLimit = lowerLimit;
        }

        public void setRunningPowers(List<GetAllPowerDate.PowerTime> runningPowers) {
            this.runningPowers = runningPowers;
        }

        public void setRunningStatuses(List<RunStatusTime> runningStatuses) {
            this.runningStatuses = runningStatuses;
        }

        public void setUpperLimit(float upperLimit) {
            this.upperLimit = upperLimit;
        }

        public void setWorkingConditions(List<GetAllPowerDate.PowerTime> workingConditions) {
            this.workingConditions = workingConditions;
        }
    }

    public static class RunStatusTime implements Serializable {
        private int status;
        private String time;

        /**
         * All three formatting accessors return "" for a null or empty time and otherwise hand the
         * raw string to a DateUtils formatter, leaving the stored value as it was.
         */
        public String getMD(){
            if (TextUtils.isEmpty(time)) {
                return "";
            }
            return DateUtils.formatMonthDay(time);
        }

        public String getMD_HM(){
            if (TextUtils.isEmpty(time)) {
                return "";
            }
            return DateUtils.formatMonthDayHourMinute(time);
        }

        public int getStatus() {
            return status;
        }

        /**
         * Unlike a plain getter, this returns the hour-minute form from
         * DateUtils.formatHourMinute, so setTime followed by getTime does not give back the string
         * that was set. No accessor here returns the raw time.
         */
        public String getTime() {
            if (TextUtils.isEmpty(time)) {
                return "";
            }
            return DateUtils.formatHourMinute(time);
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Keeps two DeviceStatus lists side by side. The outer data field is a single flat list of
     * DeviceStatus, not this type.
     */
    public static class LineDeviceStatusData implements Serializable {
        private List<DeviceStatus> pollutionControl;
        private List<DeviceStatus> pollutionProducing;

        public List<DeviceStatus> getPollutionControl() {
            return pollutionControl;
        }

        public List<DeviceStatus> getPollutionProducing() {
            return pollutionProducing;
        }

        public void setPollutionControl(List<DeviceStatus> pollutionControl) {
            this.pollutionControl = pollutionControl;
        }

        public void setPollutionProducing(List<DeviceStatus> pollutionProducing) {
            this.pollutionProducing = pollutionProducing;
        }
    }

}
