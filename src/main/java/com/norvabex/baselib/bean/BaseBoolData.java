/*
 * Serializable holder for one boolean flag, read with isData and written with setData.
 */
package com.norvabex.baselib.bean;

import java.io.Serializable;

/**
 * 只返回成功与否的接口的body：{"data":true}
 */
public class BaseBoolData implements Serializable {
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
