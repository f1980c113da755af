/*
 * Wraps a single MaintainList.Maintain in its data field, which stays null until setData runs.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class GetMaintainDetail implements Serializable {
    private MaintainList.Maintain data;

    public MaintainList.Maintain getData() {
        return data;
    }

    public void setData(MaintainList.Maintain data) {
        this.data = data;
    }
}
