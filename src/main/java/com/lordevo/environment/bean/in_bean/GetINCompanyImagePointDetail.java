/*
 * Wraps one GetINCompanyImageDetail.INCompanyImagePoint in data. A single point therefore carries
 * the same fields, and the same percent-to-fraction x and y conversion, as the points in the full
 * detail.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;

public class GetINCompanyImagePointDetail implements Serializable {
    private GetINCompanyImageDetail.INCompanyImagePoint data;

    public GetINCompanyImageDetail.INCompanyImagePoint getData() {
        return data;
    }

    public void setData(GetINCompanyImageDetail.INCompanyImagePoint data) {
        this.data = data;
    }
}
