/*
 * Describes one control under a patrol log check, tied to its point, shift and check by id
 * strings, and owns a list of PatrolLogPlanPointCheckControlDetailVo options. The fields are plain
 * storage. The only behaviour is toString, which builds a debug string that nests the option list.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class PatrolLogPlanPointCheckControlVo implements Serializable {

    private String id;
    private String controlId;
    private String controlType;
    private String title;
    private String pointId;
    private String shiftId;
    private String checkId;
    private String value;
    private int unusual;
    /**
     * Kept by reference and null until set. When this object is printed, each element supplies its
     * own label through toString.
     */
    private List<PatrolLogPlanPointCheckControlDetailVo> patrolLogPlanPointCheckControlDetailList;

    public String getCheckId() {
        return checkId;
    }

    public String getControlId() {
        return controlId;
    }

    public String getControlType() {
        return controlType;
    }

    public String getId() {
        return id;
    }

    public List<PatrolLogPlanPointCheckControlDetailVo> getPatrolLogPlanPointCheckControlDetailList() {
        return patrolLogPlanPointCheckControlDetailList;
    }

    public String getPointId() {
        return pointId;
    }

    public String getShiftId() {
        return shiftId;
    }

    public String getTitle() {
        return title;
    }

    public int getUnusual() {
        return unusual;
    }

    public String getValue() {
        return value;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public void setControlId(String controlId) {
        this.controlId = controlId;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPatrolLogPlanPointCheckControlDetailList(List<PatrolLogPlanPointCheckControlDetailVo> patrolLogPlanPointCheckControlDetailList) {
        this.patrolLogPlanPointCheckControlDetailList = patrolLogPlanPointCheckControlDetailList;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnusual(int unusual) {
        this.unusual = unusual;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Prints id, controlId, controlType, title, value, unusual and the option list, and leaves out
     * pointId, shiftId and checkId. Each value is wrapped in quotes, even the int unusual, and the
     * list prints through its own toString. With ArrayList options labelled Yes and No and unusual
     * 1, the tail reads unusual='1', patrolLogPlanPointCheckControlDetailList=[Yes, No]}, and a
     * null list prints as null.
     */
    @Override
    public String toString() {
        return "PatrolLogPlanPointCheckControlVo{" +
                "id='" + id + '\'' +
                ", controlId='" + controlId + '\'' +
                ", controlType='" + controlType + '\'' +
                ", title='" + title + '\'' +
                ", value='" + value + '\'' +
                ", unusual='" + unusual + '\'' +
                ", patrolLogPlanPointCheckControlDetailList=" + patrolLogPlanPointCheckControlDetailList +
                '}';
    }
}
