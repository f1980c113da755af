/*
 * Wraps a single PatrolLogShiftVo in data, the same type that ErrorPoint holds in its
 * patrolLogShiftVo field.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;

public class GetPatrolLogShiftVo implements Serializable{
    private PatrolLogShiftVo data;

    public PatrolLogShiftVo getData() {
        return data;
    }

    public void setData(PatrolLogShiftVo data) {
        this.data = data;
    }
}
