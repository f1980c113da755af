/*
 * Wraps one NewApkInfo from the base library in data, which stays null until setData is called.
 */
package com.lordevo.environment.bean;

import com.norvabex.baselib.bean.NewApkInfo;

import java.io.Serializable;

public class GetNewApkInfo implements Serializable {
    private NewApkInfo data;

    public NewApkInfo getData() {
        return data;
    }

    public void setData(NewApkInfo data) {
        this.data = data;
    }


}
