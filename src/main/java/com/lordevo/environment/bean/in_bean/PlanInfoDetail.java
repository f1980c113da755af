/*
 * Wraps a single PlanList.INPlan record in data, the same plan type that PlanList holds in its
 * list.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;

public class PlanInfoDetail implements Serializable
{

    private PlanList.INPlan data;

    public PlanList.INPlan getData()
    {
        return data;
    }

    public void setData(PlanList.INPlan data)
    {
        this.data = data;
    }
}
