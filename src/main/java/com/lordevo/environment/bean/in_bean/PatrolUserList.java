/*
 * Wraps the list of patrol users returned for a company, as name and id pairs.
 */
package com.lordevo.environment.bean.in_bean;

import com.lordevo.environment.bean.NameAndId;

import java.io.Serializable;
import java.util.List;

/**
 * Users who patrol a company.
 */
public class PatrolUserList implements Serializable {

    private List<NameAndId> data;

    public List<NameAndId> getData() {
        return data;
    }

    public void setData(List<NameAndId> data) {
        this.data = data;
    }
}
