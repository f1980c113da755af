/*
 * Serializable pair of a PatrolLogPlanPointVo and an int useSecond; the constructor sets both, and
 * setters can replace each one later.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;

public class SuccessPoint implements Serializable {

    private PatrolLogPlanPointVo point;
    private int useSecond;

    /**
     * The seconds come first, then the point.
     */
    public SuccessPoint(int useSecond, PatrolLogPlanPointVo point) {
        this.useSecond = useSecond;
        this.point = point;
    }

    public PatrolLogPlanPointVo getPoint() {
        return this.point;
    }

    public int getUseSecond() {
        return this.useSecond;
    }

    public void setPoint(PatrolLogPlanPointVo point) {
        this.point = point;
    }

    public void setUseSecond(int useSecond) {
        this.useSecond = useSecond;
    }
}
