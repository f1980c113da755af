/*
 * Serializable holder for a single CompanyList.Company in data, the same company type the alert
 * detail bean embeds; it stays null until set.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class GetCompanyInfo implements Serializable {

    private CompanyList.Company data;

    public CompanyList.Company getData() {
        return data;
    }

    public void setData(CompanyList.Company data) {
        this.data = data;
    }
}
