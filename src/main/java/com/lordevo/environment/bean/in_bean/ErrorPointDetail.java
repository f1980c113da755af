/*
 * Wraps a single PatrolLogPlanPointVo in its data field, with one getter and one setter and no
 * other logic.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;

public class ErrorPointDetail implements Serializable {
    private PatrolLogPlanPointVo data;

    public PatrolLogPlanPointVo getData() {
        return data;
    }

    public void setData(PatrolLogPlanPointVo data) {
        this.data = data;
    }
}
