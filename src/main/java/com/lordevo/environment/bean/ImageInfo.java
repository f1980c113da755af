package com.lordevo.environment.bean;

import java.io.Serializable;

/**
 * One attached picture of a device or template: its name and the stored (OSS) address.
 */
public class ImageInfo implements Serializable {

    private String name;
    private String ossName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOssName() {
        return ossName;
    }

    public void setOssName(String ossName) {
        this.ossName = ossName;
    }
}
