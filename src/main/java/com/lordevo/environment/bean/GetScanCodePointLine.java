/*
 * Wraps a single ScanCodePointLine under data, which is null until setData stores one.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class GetScanCodePointLine implements Serializable {
    private ScanCodePointLine data;

    public ScanCodePointLine getData() {
        return data;
    }

    public void setData(ScanCodePointLine data) {
        this.data = data;
    }
}
