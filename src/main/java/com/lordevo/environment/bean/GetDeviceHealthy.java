/*
 * Holds a device health record as a tree: the wrapper keeps one DeviceHealthy, which carries
 * string fields, an EquipInfo of rates and flags, and a list of FactorInfo entries, each with its
 * own list of DataTime points. Data goes down that tree through plain setters and comes back out
 * through getters. The only logic is DataTime.getHM, which hands a stored time string to DateUtils
 * for an hour-minute display form. Every nested class is Serializable, so the whole tree can go
 * through Java serialization.
 */
package com.lordevo.environment.bean;

import android.text.TextUtils;

import com.norvabex.baselib.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 设备因子健康状态
 */
public class GetDeviceHealthy implements Serializable {
    /**
     * Null until setData runs; callers must check it before walking into equipInfo or factorInfos.
     */
    private DeviceHealthy data;

    public DeviceHealthy getData() {
        return data;
    }

    public void setData(DeviceHealthy data) {
        this.data = data;
    }

    public static class DeviceHealthy implements Serializable {
        /**
         * Kept as a raw string; unlike DataTime.time, it has no formatting helper in this file.
         */
        private String beginManageDay;
        private String desc;
        private String equipId;
        private EquipInfo equipInfo;
        private String equipName;
        // 因子信息列表
        private List<FactorInfo> factorInfos;
        private String typeName;

        public String getBeginManageDay() {
            return beginManageDay;
        }

        public String getDesc() {
            return desc;
        }

        public String getEquipId() {
            return equipId;
        }

        public EquipInfo getEquipInfo() {
            return equipInfo;
        }

        public String getEquipName() {
            return equipName;
        }

        /**
         * Returns the stored list reference, which may be null, rather than a copy.
         */
        public List<FactorInfo> getFactorInfos() {
            return factorInfos;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setBeginManageDay(String beginManageDay) {
            this.beginManageDay = beginManageDay;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEquipId(String equipId) {
            this.equipId = equipId;
        }

        public void setEquipInfo(EquipInfo equipInfo) {
            this.equipInfo = equipInfo;
        }

        public void setEquipName(String equipName) {
            this.equipName = equipName;
        }

        public void setFactorInfos(List<FactorInfo> factorInfos) {
            this.factorInfos = factorInfos;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    /**
     * EquipInfo holds no logic. Its four boolean flags are stored as given and are not derived
     * from the rate fields, so highAbnormalRate can be true while abnormalRate reads 0.0.
     */
    public static class EquipInfo implements Serializable {
        private double abnormalRate;
        private boolean declareInTime;
        private boolean happenedAbnormal;
        private boolean happenedFault;
        private boolean highAbnormalRate;
        /**
         * The only int here. The rates and totalTime are doubles whose setters accept any value,
         * negatives included, with no range check.
         */
        private int maintainDelay;
        private double offRate;
        private double shutdownRate;
        private double totalTime;

        public double getAbnormalRate() {
            return abnormalRate;
        }

        public int getMaintainDelay() {
            return maintainDelay;
        }

        public double getOffRate() {
            return offRate;
        }

        public double getShutdownRate() {
            return shutdownRate;
        }

        public double getTotalTime() {
            return totalTime;
        }

        public boolean isDeclareInTime() {
            return declareInTime;
        }

        public boolean isHappenedAbnormal() {
            return happenedAbnormal;
        }

        public boolean isHappenedFault() {
            return happenedFault;
        }

        public boolean isHighAbnormalRate() {
            return highAbnormalRate;
        }

        public void setAbnormalRate(double abnormalRate) {
            this.abnormalRate = abnormalRate;
        }

        public void setDeclareInTime(boolean declareInTime) {
            this.declareInTime = declareInTime;
        }

        public void setHappenedAbnormal(boolean happenedAbnormal) {
            this.happenedAbnormal = happenedAbnormal;
        }

        public void setHappenedFault(boolean happenedFault) {
            this.happenedFault = happenedFault;
        }

        public void setHighAbnormalRate(boolean highAbnormalRate) {
            this.highAbnormalRate = highAbnormalRate;
        }

        public void setMaintainDelay(int maintainDelay) {
            this.maintainDelay = maintainDelay;
        }

        public void setOffRate(double offRate) {
            this.offRate = offRate;
        }

        public void setShutdownRate(double shutdownRate) {
            this.shutdownRate = shutdownRate;
        }

        public void setTotalTime(double totalTime) {
            this.totalTime = totalTime;
        }
    }

    public static class FactorInfo implements Serializable {
        private String factorName;
        private String factorUnit;
        private String useCode;
        private String factorKey;

        /**
         * Points stay in whatever order the setter received them; nothing here sorts them by time
         * or rejects duplicate times.
         */
        private List<DataTime> dataList;

        public List<DataTime> getDataList() {
            return dataList;
        }

        public String getFactorKey() {
            return factorKey;
        }

        public String getFactorName() {
            return factorName;
        }

        public String getFactorUnit() {
            return factorUnit;
        }

        public String getUseCode() {
            return useCode;
        }

        public void setDataList(List<DataTime> dataList) {
            this.dataList = dataList;
        }

        public void setFactorKey(String factorKey) {
            this.factorKey = factorKey;
        }

        public void setFactorName(String factorName) {
            this.factorName = factorName;
        }

        public void setFactorUnit(String factorUnit) {
            this.factorUnit = factorUnit;
        }

        public void setUseCode(String useCode) {
            this.useCode = useCode;
        }
    }

    public static class DataTime implements Serializable {
        /**
         * Stored as a float, so precision is limited; for example, 123456.789 is held as
         * 123456.7890625.
         */
        private float data;
        private String time;

        public float getData() {
            return data;
        }

        /**
         * Returns "" when time is null or empty, since TextUtils.isEmpty covers both cases.
         * Otherwise it passes the raw string to DateUtils.formatHourMinute and leaves the stored
         * time unchanged.
         */
        public String getHM() {
            if (TextUtils.isEmpty(time)) {
                return "";
            }
            return DateUtils.formatHourMinute(time);
        }

        /**
         * Returns the raw stored string, unlike getHM, so the two can differ for the same point.
         */
        public String getTime() {
            return time;
        }

        public void setData(float data) {
            this.data = data;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
