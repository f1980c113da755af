/*
 * Wraps a list of ScanCodeYW entries under data, which is null until setData is called.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class GetScanCodeYWList implements Serializable {
    private List<ScanCodeYW> data;

    public List<ScanCodeYW> getData() {
        return data;
    }

    public void setData(List<ScanCodeYW> data) {
        this.data = data;
    }
}
