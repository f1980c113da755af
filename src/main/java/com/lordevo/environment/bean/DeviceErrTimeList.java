/*
 * Wraps a list of DeviceErrTime entries. Each entry names an item by key, name and type, and
 * carries a timeline of DeviceStatusTime points (an int status with a time string) plus a separate
 * list of status codes. The classes only store and return these values. They enforce no ordering,
 * no parsing of time, and no agreement between statusList and the statuses in the timeline.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceErrTimeList implements Serializable {

    private List<DeviceErrTime> data;

    public List<DeviceErrTime> getData() {
        return data;
    }

    public void setData(List<DeviceErrTime> data) {
        this.data = data;
    }

    public static class DeviceErrTime implements Serializable{

        private String key;
        private String name;
        private String type;
        private List<DeviceStatusTime> list;
        /**
         * Holds boxed Integers, so an element may be null, and unboxing a null element into an int
         * throws NullPointerException.
         */
        private List<Integer> statusList;

        public String getKey() {
            return key;
        }

        public List<DeviceStatusTime> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public List<Integer> getStatusList() {
            return statusList;
        }

        public String getType() {
            return type;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setList(List<DeviceStatusTime> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatusList(List<Integer> statusList) {
            this.statusList = statusList;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class DeviceStatusTime implements Serializable{

        private int status;
        /**
         * Kept as a string, so comparing or sorting points by time needs the caller to parse it
         * first.
         */
        private String time;

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
