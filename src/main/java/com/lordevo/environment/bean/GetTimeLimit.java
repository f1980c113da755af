package com.lordevo.environment.bean;

import java.io.Serializable;

/**
 * Time limit setting of the realtime data screens: the minute step of the time picker (20 gives
 * 0, 20, 40). Reads 0 when unset.
 */
public class GetTimeLimit implements Serializable {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
