/*
 * Holds four int counters, high, middle, low and no, each 0 until set. No total is stored, so a
 * caller sums them: 2, 5, 8 and 1 give 16.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class RiskCompanyCount implements Serializable {
    /**
     * Each setter accepts any int, negatives included.
     */
    private int highDiskNum;
    private int lowDiskNum;
    private int middleDiskNum;
    private int noDiskNum;

    public int getHighDiskNum() {
        return highDiskNum;
    }

    public int getLowDiskNum() {
        return lowDiskNum;
    }

    public int getMiddleDiskNum() {
        return middleDiskNum;
    }

    public int getNoDiskNum() {
        return noDiskNum;
    }

    public void setHighDiskNum(int highDiskNum) {
        this.highDiskNum = highDiskNum;
    }

    public void setLowDiskNum(int lowDiskNum) {
        this.lowDiskNum = lowDiskNum;
    }

    public void setMiddleDiskNum(int middleDiskNum) {
        this.middleDiskNum = middleDiskNum;
    }

    public void setNoDiskNum(int noDiskNum) {
        this.noDiskNum = noDiskNum;
    }
}
