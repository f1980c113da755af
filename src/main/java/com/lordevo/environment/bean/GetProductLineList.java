/*
 * Models a list of production lines. The outer class wraps a List of ProductLineData under data,
 * and each entry names a line, its workshop and a config. Each entry lists devices directly
 * through equips and workshopEquips, and again through an equipment-detail tree. That tree,
 * CZDeviceList, splits devices into a producing list and a list of ProcessingStep stages, each
 * stage holding its own device list and a status. Every nested class implements Serializable, so
 * the whole tree can be serialized together.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class GetProductLineList implements Serializable{
    /**
     * Null until set; there is no empty-list default.
     */
    private List<ProductLineData> data;

    public List<ProductLineData> getData() {
        return data;
    }

    public void setData(List<ProductLineData> data) {
        this.data = data;
    }

    /**
     * Entries are independent and kept in the order stored; sort is carried as a value, but
     * nothing here orders entries by it.
     */
    public static class ProductLineData implements Serializable {
        private String configId;
        private String configName;
        private CZDeviceList equipmentDetail;
        private List<Device> equips;  //电力设备 用来判断是不是 输变电设备 点位没有本字段
        private String lineId;
        private String lineName;
        private int lineStatus; //0：未关联 1：已关联
        /**
         * Public field, so it can be written directly as well as through setLink; both paths
         * change the same value.
         */
        public String link;
        /**
         * Int status code with no range check; it is 0 when never set.
         */
        private int picCfgStatus;
        /**
         * Also public, so sort and link are the only fields that can be read or written without a
         * getter or setter.
         */
        public int sort;
        private List<Device> workshopEquips;
        private String workshopId;
        private String workshopName;

        /**
         * Defaults to false and changes only through setCheck here; it is not part of toString and
         * has no link to lineStatus.
         */
        private boolean isCheck = false;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getConfigId() {
            return configId;
        }

        public String getConfigName() {
            return configName;
        }

        public CZDeviceList getEquipmentDetail() {
            return equipmentDetail;
        }

        public List<Device> getEquips() {
            return equips;
        }

        public String getLineId() {
            return lineId;
        }

        public String getLineName() {
            return lineName;
        }

        public int getLineStatus() {
            return lineStatus;
        }

        public String getLink() {
            return link;
        }

        public int getPicCfgStatus() {
            return picCfgStatus;
        }

        public int getSort() {
            return sort;
        }

        public List<Device> getWorkshopEquips() {
            return workshopEquips;
        }

        public String getWorkshopId() {
            return workshopId;
        }

        public String getWorkshopName() {
            return workshopName;
        }

        public void setConfigId(String configId) {
            this.configId = configId;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public void setEquipmentDetail(CZDeviceList equipmentDetail) {
            this.equipmentDetail = equipmentDetail;
        }

        public void setEquips(List<Device> equips) {
            this.equips = equips;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public void setLineStatus(int lineStatus) {
            this.lineStatus = lineStatus;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPicCfgStatus(int picCfgStatus) {
            this.picCfgStatus = picCfgStatus;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setWorkshopEquips(List<Device> workshopEquips) {
            this.workshopEquips = workshopEquips;
        }

        public void setWorkshopId(String workshopId) {
            this.workshopId = workshopId;
        }

        public void setWorkshopName(String workshopName) {
            this.workshopName = workshopName;
        }

        /**
         * Prints only lineName, so two entries for different lines with the same name print
         * identically, and a null lineName prints as null.
         */
        @Override
        public String toString() {
            return "ProductLineData{" +
                    "lineName='" + lineName + '\'' +
                    '}';
        }
    }

    /**
     * Holds two separate lists: pollutionProducing holds devices directly, while
     * pollutionControlLink groups devices into ProcessingStep entries; either may be null.
     */
    public static class CZDeviceList implements Serializable {

        private List<ProcessingStep> pollutionControlLink;
        private List<Device> pollutionProducing;

        public List<ProcessingStep> getPollutionControlLink() {
            return pollutionControlLink;
        }

        public List<Device> getPollutionProducing() {
            return pollutionProducing;
        }

        public void setPollutionControlLink(List<ProcessingStep> pollutionControlLink) {
            this.pollutionControlLink = pollutionControlLink;
        }

        public void setPollutionProducing(List<Device> pollutionProducing) {
            this.pollutionProducing = pollutionProducing;
        }

        /**
         * One stage in pollutionControlLink: link is a String, status an int code and equips a
         * device list, all stored without checks.
         */
        public static class ProcessingStep implements Serializable {
            private List<Device> equips;
            private String link;
            private int status;

            public List<Device> getEquips() {
                return equips;
            }

            public String getLink() {
                return link;
            }

            public int getStatus() {
                return status;
            }

            public void setEquips(List<Device> equips) {
                this.equips = equips;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
