package com.lordevo.environment.bean;

import java.io.Serializable;

/**
 * Abnormal company ranking. The companies sit two levels down, at data.data, as one page of a
 * CompanyList.
 */
public class ErrRankCompanyList implements Serializable {

    private CompanyList data;

    public CompanyList getData() {
        return data;
    }

    public void setData(CompanyList data) {
        this.data = data;
    }
}
