/*
 * Groups per-device power time series into three separately named lists. Each entry is a
 * DevicePowerTime naming one piece of equipment and carrying its readings as
 * AllHourPower.TimePower items. Because the readings reuse that type, each reading's getTime
 * applies the same time formatting it has in AllHourPower.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class AllDevicePowerTime implements Serializable {

    private List<DevicePowerTime> pollutionControl,pollutionProducing,workshopRunPower;

    public List<DevicePowerTime> getPollutionControl() {
        return pollutionControl;
    }

    public List<DevicePowerTime> getPollutionProducing() {
        return pollutionProducing;
    }

    public List<DevicePowerTime> getWorkshopRunPower() {
        return workshopRunPower;
    }

    public void setPollutionControl(List<DevicePowerTime> pollutionControl) {
        this.pollutionControl = pollutionControl;
    }

    public void setPollutionProducing(List<DevicePowerTime> pollutionProducing) {
        this.pollutionProducing = pollutionProducing;
    }

    public void setWorkshopRunPower(List<DevicePowerTime> workshopRunPower) {
        this.workshopRunPower = workshopRunPower;
    }

    public static class DevicePowerTime implements Serializable{
        private String equipId, equipmentName;
        /**
         * isCheck starts true and color starts at -1, so a new entry counts as checked and has
         * color -1 until setCheck or setColor changes it.
         */
        private boolean isCheck = true;
        private int color = -1;
        /**
         * A DevicePowerTime can only serialize if its elements are Serializable, which TimePower
         * is.
         */
        private List<AllHourPower.TimePower> powers;

        public int getColor() {
            return color;
        }

        public String getEquipId() {
            return equipId;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public List<AllHourPower.TimePower> getPowers() {
            return powers;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setEquipId(String equipId) {
            this.equipId = equipId;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public void setPowers(List<AllHourPower.TimePower> powers) {
            this.powers = powers;
        }

        /**
         * Shows only the id and the name, leaving out the check flag, the color and the readings.
         */
        @Override
        public String toString() {
            return "DevicePowerTime{" +
                    "equipId='" + equipId + '\'' +
                    ", equipmentName='" + equipmentName + '\'' +
                    '}';
        }
    }
}
