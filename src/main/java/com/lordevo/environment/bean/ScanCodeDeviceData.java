/*
 * Holds a device record: band, mnCode, name, an ABNameValue list, a DeviceFactor list and an
 * isShow flag that defaults to true.
 */
package com.lordevo.environment.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ScanCodeDeviceData implements Serializable{
    private String band;
    private String mnCode;
    private String name;
    private List<ABNameValue> list;

    /**
     * Starts true, unlike the isCheck flags in NameAndId and ProductLineData, which start false.
     */
    private boolean isShow=true;

    private List<DeviceFactor> factors;

    /**
     * Never returns null or empty: a null or empty band yields a fixed placeholder text, so after
     * setBand("") this returns the placeholder rather than "". A band set to that same text looks
     * the same as a missing one.
     */
    public String getBand() {
        if (TextUtils.isEmpty(band)){
            return "暂无波段号";
        }else {
            return band;
        }
    }

    public List<DeviceFactor> getFactors() {
        return factors;
    }

    public List<ABNameValue> getList() {
        return list;
    }

    public String getMnCode() {
        return mnCode;
    }

    public String getName() {
        return name;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public void setFactors(List<DeviceFactor> factors) {
        this.factors = factors;
    }

    public void setList(List<ABNameValue> list) {
        this.list = list;
    }

    public void setMnCode(String mnCode) {
        this.mnCode = mnCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
