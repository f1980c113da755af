package com.lordevo.environment.bean;

import java.io.Serializable;

/**
 * One monitored value of a device: key is the factor name, value its reading as text (may be empty).
 */
public class KeyValueStr implements Serializable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
