/*
 * Serializable holder of three int second counts: total, single and single maximum. There are
 * plain accessors and no checks between the values, so a single value above the maximum is stored
 * unchanged.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;

public class UseTime implements Serializable {

    /**
     * All three default to 0 until set.
     */
    private int allUseSecond;
    private int singleMaxTimeSecond;
    private int singleUseSecond;

    public int getAllUseSecond() {
        return this.allUseSecond;
    }

    public int getSingleMaxTimeSecond() {
        return this.singleMaxTimeSecond;
    }

    public int getSingleUseSecond() {
        return this.singleUseSecond;
    }

    public void setAllUseSecond(int allUseSecond) {
        this.allUseSecond = allUseSecond;
    }

    public void setSingleMaxTimeSecond(int singleMaxTimeSecond) {
        this.singleMaxTimeSecond = singleMaxTimeSecond;
    }

    public void setSingleUseSecond(int singleUseSecond) {
        this.singleUseSecond = singleUseSecond;
    }
}
