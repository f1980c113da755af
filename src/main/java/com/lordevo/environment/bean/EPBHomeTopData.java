/*
 * Holds six int counts, each exposed under the same abbreviation in its getter and setter. Every
 * count is 0 until set, and nothing here relates one count to another.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class EPBHomeTopData implements Serializable{
    private int CW;
    private int JCSB;
    private int QYSL;
    private int YCQY;
    private int YCSS;
    private int ZW;

    public int getCW() {
        return CW;
    }

    public int getJCSB() {
        return JCSB;
    }

    public int getQYSL() {
        return QYSL;
    }

    public int getYCQY() {
        return YCQY;
    }

    public int getYCSS() {
        return YCSS;
    }

    public int getZW() {
        return ZW;
    }

    public void setCW(int CW) {
        this.CW = CW;
    }

    public void setJCSB(int JCSB) {
        this.JCSB = JCSB;
    }

    public void setQYSL(int QYSL) {
        this.QYSL = QYSL;
    }

    public void setYCQY(int YCQY) {
        this.YCQY = YCQY;
    }

    public void setYCSS(int YCSS) {
        this.YCSS = YCSS;
    }

    public void setZW(int ZW) {
        this.ZW = ZW;
    }
}
