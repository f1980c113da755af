package com.lordevo.environment.bean;

import java.io.Serializable;

/**
 * One point of a key factor chart: key is the time, value the reading as text (empty when missing).
 */
public class KeyValue implements Serializable {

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
