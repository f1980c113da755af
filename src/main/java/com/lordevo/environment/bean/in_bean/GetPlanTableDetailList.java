/*
 * Wraps one PlanTableDetailList in data with a getter and a setter; despite the name, data is a
 * single object.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;

public class GetPlanTableDetailList implements Serializable {
    private PlanTableDetailList data;

    public PlanTableDetailList getData() {
        return data;
    }

    public void setData(PlanTableDetailList data) {
        this.data = data;
    }


}
