package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Alert types grouped by category. data stays null until set.
 */
public class GetAlertType implements Serializable {

    private List<AlertType> data;

    public List<AlertType> getData() {
        return data;
    }

    public void setData(List<AlertType> data) {
        this.data = data;
    }

    /**
     * One category (1, 2 = 设施, 3 = 设备) with the warn types it holds.
     */
    public static class AlertType implements Serializable {

        private int category;
        private List<AlertTypeValue> warnTypes;

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public List<AlertTypeValue> getWarnTypes() {
            return warnTypes;
        }

        public void setWarnTypes(List<AlertTypeValue> warnTypes) {
            this.warnTypes = warnTypes;
        }
    }

    /**
     * One warn type: the name shown in the pickers and the type sent back as a filter.
     */
    public static class AlertTypeValue implements Serializable {

        private String name;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
