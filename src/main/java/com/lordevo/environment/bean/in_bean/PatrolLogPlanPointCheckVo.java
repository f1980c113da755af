/*
 * Describes one check in a patrol log as the root of a tree. It owns a list of
 * PatrolLogPlanPointCheckControlVo controls, each of which owns its own options, and it carries
 * point, shift and check ids, names, an int unusual and an isShowChild flag. Nothing here walks or
 * validates the tree; the only behaviour is toString.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class PatrolLogPlanPointCheckVo implements Serializable {
    private String id;
    private String typeName;
    private String type;
    private String checkId;
    private String name;
    private String shiftId;
    private String pointId;
    private int unusual;
    /**
     * Starts false and is changed only through setShowChild; nothing here reads it apart from its
     * getter.
     */
    private boolean isShowChild=false;
    private List<PatrolLogPlanPointCheckControlVo> patrolLogPlanPointCheckControlList;

    public String getCheckId() {
        return checkId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PatrolLogPlanPointCheckControlVo> getPatrolLogPlanPointCheckControlList() {
        return patrolLogPlanPointCheckControlList;
    }

    public String getPointId() {
        return pointId;
    }

    public String getShiftId() {
        return shiftId;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getUnusual() {
        return unusual;
    }

    public boolean isShowChild() {
        return isShowChild;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPatrolLogPlanPointCheckControlList(List<PatrolLogPlanPointCheckControlVo> patrolLogPlanPointCheckControlList) {
        this.patrolLogPlanPointCheckControlList = patrolLogPlanPointCheckControlList;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public void setShowChild(boolean showChild) {
        isShowChild = showChild;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUnusual(int unusual) {
        this.unusual = unusual;
    }

    /**
     * Prints only id, typeName, unusual and the control list, and skips type, checkId, name,
     * shiftId, pointId and isShowChild. The list prints each control through its full toString,
     * which in turn prints its option labels, so one call renders all three levels.
     */
    @Override
    public String toString() {
        return "PatrolLogPlanPointCheckVo{" +
                "id='" + id + '\'' +
                ", typeName='" + typeName + '\'' +
                ", unusual='" + unusual + '\'' +
                ", patrolLogPlanPointCheckControlList=" + patrolLogPlanPointCheckControlList +
                '}';
    }
}
