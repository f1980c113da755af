/*
 * Wraps a list of ScanCodeDeviceData under data, which stays null until setData is called.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class GetScanCodeDeviceData implements Serializable {
    private List<ScanCodeDeviceData> data;

    public List<ScanCodeDeviceData> getData() {
        return data;
    }

    public void setData(List<ScanCodeDeviceData> data) {
        this.data = data;
    }
}
