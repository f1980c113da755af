/*
 * Serializable holder whose data field carries one CompanyList and stays null until setData is
 * called.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class GetCompanyList  implements Serializable {

    private CompanyList data;

    public CompanyList getData() {
        return data;
    }

    public void setData(CompanyList data) {
        this.data = data;
    }
}
