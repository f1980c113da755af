/*
 * Describes a product line's device layout. The outer bean names the company and line, and its
 * list holds one Device3DBeanData per placed item. Each item carries its position (x, y, z), size
 * (w, h, resourceW), rotation, a resource string, status, factor readings and an optional
 * DataMarkPosition. Every member stores and returns values without conversion, apart from h, which
 * accepts both int and float setters. Each item's companyId and lineId are separate copies, and
 * nothing checks that they match the outer bean's values.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class Device3DBean implements Serializable {

    private String companyId;
    private String lineId;
    /**
     * Null until set, and kept in whatever order the caller supplies, since nothing here sorts it.
     */
    private List<Device3DBeanData> list;
    private String productName;

    public String getCompanyId() {
        return companyId;
    }

    public String getLineId() {
        return lineId;
    }

    public List<Device3DBeanData> getList() {
        return list;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setList(List<Device3DBeanData> list) {
        this.list = list;
    }

    public static class Device3DBeanData implements Serializable {

        private int category;
        private String companyId;
        private String deviceId;
        private String equipName;
        private String factorValue;
        private String factorValueUnit;
        private String name;
        private int type;

        private DataMarkPosition dataPosition;
        private String lineId;
        private String resource;
        private int rotate;
        private float w;
        private float x;
        private float y;
        /**
         * z is an int while x, y and w are floats, so a fractional depth cannot be stored.
         */
        private int z;
        /**
         * Defaults to -1 rather than 0, so an item whose status is never set reports -1 from
         * getDeviceStatus. deviceStatusName is set separately and is not derived from this code.
         */
        private int deviceStatus = -1; // 状态码
        private String deviceStatusName;

        /**
         * Null until set. groupFactorId is a separate string, and nothing links it to the entries
         * in this list.
         */
        private List<DeviceFactorKeyValue> factorList;
        private String groupFactorId;

        private float resourceW;
        private float h;
        /**
         * Stored as an int next to dataPosition. Nothing here requires dataPosition to be non-null
         * when isDataMark is set, so readers should null-check dataPosition.
         */
        private int isDataMark;

        public int getCategory() {
            return category;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getEquipName() {
            return equipName;
        }

        public String getFactorValue() {
            return factorValue;
        }

        public String getFactorValueUnit() {
            return factorValueUnit;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public DataMarkPosition getDataPosition() {
            return dataPosition;
        }

        public String getLineId() {
            return lineId;
        }

        public String getResource() {
            return resource;
        }

        public int getRotate() {
            return rotate;
        }

        public float getW() {
            return w;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public int getZ() {
            return z;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setEquipName(String equipName) {
            this.equipName = equipName;
        }

        public void setFactorValue(String factorValue) {
            this.factorValue = factorValue;
        }

        public void setFactorValueUnit(String factorValueUnit) {
            this.factorValueUnit = factorValueUnit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setDataPosition(DataMarkPosition dataPosition) {
            this.dataPosition = dataPosition;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }

        public void setRotate(int rotate) {
            this.rotate = rotate;
        }

        public void setW(float w) {
            this.w = w;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }

        public void setZ(int z) {
            this.z = z;
        }

        public int getDeviceStatus() {
            return deviceStatus;
        }

        public void setDeviceStatus(int deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public List<DeviceFactorKeyValue> getFactorList() {
            return factorList;
        }

        public void setFactorList(List<DeviceFactorKeyValue> factorList) {
            this.factorList = factorList;
        }

        public String getGroupFactorId() {
            return groupFactorId;
        }

        public void setGroupFactorId(String groupFactorId) {
            this.groupFactorId = groupFactorId;
        }

        public float getResourceW() {
            return resourceW;
        }

        public float getH() {
            return h;
        }

        public void setResourceW(float resourceW) {
            this.resourceW = resourceW;
        }

        /**
         * Overload of setH(float). An int argument such as setH(5) picks this exact-match version,
         * which widens the value to 5.0f; both overloads write the same field.
         */
        public void setH(int h) {
            this.h = h;
        }

        public String getDeviceStatusName() {
            return deviceStatusName;
        }

        public void setDeviceStatusName(String deviceStatusName) {
            this.deviceStatusName = deviceStatusName;
        }

        public int getIsDataMark() {
            return isDataMark;
        }

        /**
         * Float variant: setH(2.5f) stores 2.5. A double argument such as 2.5 matches neither
         * overload and does not compile without a cast.
         */
        public void setH(float h) {
            this.h = h;
        }

        public void setIsDataMark(int isDataMark) {
            this.isDataMark = isDataMark;
        }

        @Override
        public String toString() {
            // Prints only type, name, deviceId and equipName, and a null string appears as 'null'
            // inside the quotes. For example, type 1, name "Fan", deviceId null and equipName
            // "F-1" give Device3DBeanData{type=1, name='Fan', deviceId='null', equipName='F-1'}.
            return "Device3DBeanData{" +
                    "type=" + type +
                    ", name='" + name + '\'' +
                    ", deviceId='" + deviceId + '\'' +
                    ", equipName='" + equipName + '\'' +
                    '}';
        }
    }
}
