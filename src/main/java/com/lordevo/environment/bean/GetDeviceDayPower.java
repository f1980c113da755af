/*
 * Wraps one DeviceDayPower that carries two lists of GetAllPowerDate.PowerTime entries, exposed
 * through plain getters and setters with no checks.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 设备日用电量
 */
public class GetDeviceDayPower implements Serializable {
    private DeviceDayPower data;

    public DeviceDayPower getData() {
        return data;
    }

    public void setData(DeviceDayPower data) {
        this.data = data;
    }

    public static class DeviceDayPower implements Serializable {
        /**
         * Both lists start null. The getters return the stored list itself, not a copy, so changes
         * made through a returned list show up in this object.
         */
        private List<GetAllPowerDate.PowerTime> historyActivePower;
        private List<GetAllPowerDate.PowerTime> todayActivePower;

        public List<GetAllPowerDate.PowerTime> getHistoryActivePower() {
            return historyActivePower;
        }

        public List<GetAllPowerDate.PowerTime> getTodayActivePower() {
            return todayActivePower;
        }

        public void setHistoryActivePower(List<GetAllPowerDate.PowerTime> historyActivePower) {
            this.historyActivePower = historyActivePower;
        }

        public void setTodayActivePower(List<GetAllPowerDate.PowerTime> todayActivePower) {
            this.todayActivePower = todayActivePower;
        }
    }
}
