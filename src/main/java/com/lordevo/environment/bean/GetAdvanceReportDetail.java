/*
 * Wraps a single GetAdvanceReportList.AdvanceReport in a data field, reusing that nested type
 * rather than declaring its own.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class GetAdvanceReportDetail implements Serializable{

    private GetAdvanceReportList.AdvanceReport data;

    public GetAdvanceReportList.AdvanceReport getData() {
        return data;
    }

    public void setData(GetAdvanceReportList.AdvanceReport data) {
        this.data = data;
    }
}
