/*
 * Holds two name/value string pairs, labelled A and B, as a mutable serializable value object: the
 * constructor sets all four fields and each setter changes one.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class ABNameValue implements Serializable {

    private String AName, AValue, BName = "", BValue = "";

    /**
     * Every argument is stored exactly as given, so the empty-string initial values of BName and
     * BValue are always replaced here, even by null.
     */
    public ABNameValue(String AName, String AValue, String BName, String BValue) {
        this.AName = AName;
        this.AValue = AValue;
        this.BName = BName;
        this.BValue = BValue;
    }

    public String getAName() {
        return AName;
    }

    public String getAValue() {
        return AValue;
    }

    public String getBName() {
        return BName;
    }

    public String getBValue() {
        return BValue;
    }

    public void setAName(String AName) {
        this.AName = AName;
    }

    public void setAValue(String AValue) {
        this.AValue = AValue;
    }

    public void setBName(String BName) {
        this.BName = BName;
    }

    public void setBValue(String BValue) {
        this.BValue = BValue;
    }
}
