package com.lordevo.environment.bean;

import java.io.Serializable;

/**
 * One row of the electricity list. type picks the row's holder in ElectricityListAdapter (0, 1 or 2).
 */
public class Electricity implements Serializable {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
