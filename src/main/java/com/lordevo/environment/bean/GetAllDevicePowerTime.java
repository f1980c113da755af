/*
 * Serializable holder for one AllDevicePowerTime value in its data field, which stays null until
 * setData is called.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class GetAllDevicePowerTime implements Serializable {

    private AllDevicePowerTime data;

    public AllDevicePowerTime getData() {
        return data;
    }

    public void setData(AllDevicePowerTime data) {
        this.data = data;
    }
}
