/*
 * Holds a rectangle as four floats (height, width, x and y), each 0 until set; Device3DBeanData
 * keeps one as its dataPosition. No method checks that width or height is positive or relates the
 * values to each other.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class DataMarkPosition implements Serializable {

    private float dataMarkH;
    private float dataMarkW;
    private float dataMarkX;
    private float dataMarkY;

    public float getDataMarkH() {
        return dataMarkH;
    }

    public float getDataMarkW() {
        return dataMarkW;
    }

    public float getDataMarkX() {
        return dataMarkX;
    }

    public float getDataMarkY() {
        return dataMarkY;
    }

    public void setDataMarkH(float dataMarkH) {
        this.dataMarkH = dataMarkH;
    }

    public void setDataMarkW(float dataMarkW) {
        this.dataMarkW = dataMarkW;
    }

    public void setDataMarkX(float dataMarkX) {
        this.dataMarkX = dataMarkX;
    }

    public void setDataMarkY(float dataMarkY) {
        this.dataMarkY = dataMarkY;
    }
}
