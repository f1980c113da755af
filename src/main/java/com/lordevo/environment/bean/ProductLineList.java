/*
 * Models a list of production lines. The outer class pairs a List of ProductLine2 with totalNum,
 * which is stored apart from the list size. Each ProductLine2 keeps devices in allEquipList and in
 * separate electricity and pollution device lists. It also keeps the electricity and pollution
 * entries as plain String lists beside those device lists.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class ProductLineList implements Serializable {
    private List<ProductLine2> data;
    /**
     * Not derived from data; 20 entries may come with a totalNum of 48.
     */
    private int totalNum;

    public List<ProductLine2> getData() {
        return data;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setData(List<ProductLine2> data) {
        this.data = data;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * All fields are independent, and nothing keeps allEquipList equal to the other two device
     * lists combined or keeps the Arr lists in step with the device lists.
     */
    public static class ProductLine2 implements Serializable {
        private List<Device> allEquipList;
        private String companyId;
        private String craftName;
        /**
         * Strings kept beside electricityEquipList; their order and length are not checked against
         * it.
         */
        private List<String> electricityEquipArr;
        private List<Device> electricityEquipList;
        private String id;
        /**
         * Defaults to 0 when never set; there is no range check.
         */
        private int lineStatus;
        private String name;
        /**
         * operateUserId and operateUserName are set separately and may disagree.
         */
        private String operateUserId;
        private String operateUserName;
        /**
         * Kept as a String, so sorting by it compares text, and "10" comes before "9".
         */
        private String orderIndex;
        /**
         * Same pairing as electricityEquipArr, for pollutionEquipList.
         */
        private List<String> pollutionEquipArr;
        private List<Device> pollutionEquipList;
        /**
         * The time is kept as a String and is not parsed.
         */
        private String time;

        public List<Device> getAllEquipList() {
            return allEquipList;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCraftName() {
            return craftName;
        }

        public List<String> getElectricityEquipArr() {
            return electricityEquipArr;
        }

        public List<Device> getElectricityEquipList() {
            return electricityEquipList;
        }

        public String getId() {
            return id;
        }

        public int getLineStatus() {
            return lineStatus;
        }

        public String getName() {
            return name;
        }

        public String getOperateUserId() {
            return operateUserId;
        }

        public String getOperateUserName() {
            return operateUserName;
        }

        public String getOrderIndex() {
            return orderIndex;
        }

        public List<String> getPollutionEquipArr() {
            return pollutionEquipArr;
        }

        public List<Device> getPollutionEquipList() {
            return pollutionEquipList;
        }

        public String getTime() {
            return time;
        }

        public void setAllEquipList(List<Device> allEquipList) {
            this.allEquipList = allEquipList;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCraftName(String craftName) {
            this.craftName = craftName;
        }

        public void setElectricityEquipArr(List<String> electricityEquipArr) {
            this.electricityEquipArr = electricityEquipArr;
        }

        public void setElectricityEquipList(List<Device> electricityEquipList) {
            this.electricityEquipList = electricityEquipList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLineStatus(int lineStatus) {
            this.lineStatus = lineStatus;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOperateUserId(String operateUserId) {
            this.operateUserId = operateUserId;
        }

        public void setOperateUserName(String operateUserName) {
            this.operateUserName = operateUserName;
        }

        public void setOrderIndex(String orderIndex) {
            this.orderIndex = orderIndex;
        }

        public void setPollutionEquipArr(List<String> pollutionEquipArr) {
            this.pollutionEquipArr = pollutionEquipArr;
        }

        public void setPollutionEquipList(List<Device> pollutionEquipList) {
            this.pollutionEquipList = pollutionEquipList;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
