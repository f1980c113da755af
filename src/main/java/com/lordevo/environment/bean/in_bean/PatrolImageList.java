package com.lordevo.environment.bean.in_bean;

import com.lordevo.environment.bean.CompanyImageList;

import java.io.Serializable;
import java.util.List;

/**
 * Patrol pictures of a company, in the shape of the company image list.
 */
public class PatrolImageList implements Serializable {

    private List<CompanyImageList.CompanyImage> data;

    public List<CompanyImageList.CompanyImage> getData() {
        return data;
    }

    public void setData(List<CompanyImageList.CompanyImage> data) {
        this.data = data;
    }
}
