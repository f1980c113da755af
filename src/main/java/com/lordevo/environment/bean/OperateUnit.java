/*
 * Holds an id and a unitShort value, both Strings stored as given with no checks.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class OperateUnit implements Serializable {
    private String id;
    private String unitShort;

    public String getId() {
        return id;
    }

    public String getUnitShort() {
        return unitShort;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUnitShort(String unitShort) {
        this.unitShort = unitShort;
    }
}
