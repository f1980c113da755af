/*
 * Carries three separate int counts for devices, labelled exceptional, produce and repair. Each
 * stays 0 until set, and the bean neither sums them nor checks them against one another.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class DeviceNum implements Serializable {
    private int exceptionalCount;
    private int produceCount;
    private int repairCount;

    public int getExceptionalCount() {
        return exceptionalCount;
    }

    public int getProduceCount() {
        return produceCount;
    }

    public int getRepairCount() {
        return repairCount;
    }

    public void setExceptionalCount(int exceptionalCount) {
        this.exceptionalCount = exceptionalCount;
    }

    public void setProduceCount(int produceCount) {
        this.produceCount = produceCount;
    }

    public void setRepairCount(int repairCount) {
        this.repairCount = repairCount;
    }
}
