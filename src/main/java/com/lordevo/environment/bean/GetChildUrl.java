package com.lordevo.environment.bean;

import java.io.Serializable;

/**
 * 子系统地址: the base URL of the sub-system an account belongs to.
 */
public class GetChildUrl implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
