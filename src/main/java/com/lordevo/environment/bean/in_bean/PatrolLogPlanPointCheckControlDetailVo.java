/*
 * Holds one option of a patrol log control: its own id, a detailId, the owning controlId and
 * shiftId, a label and value, an int unusual flag and an isCheck selection that starts false.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;

public class PatrolLogPlanPointCheckControlDetailVo implements Serializable {
    private String id;
    private String detailId;
    private String controlId;
    private String shiftId;
    private String label;
    private String value;
    /**
     * An int here, unlike the boolean unusual of INPointCheckControlDetail; it reads 0 when never
     * set.
     */
    private int unusual;
    private boolean isCheck=false;

    public String getControlId() {
        return controlId;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getShiftId() {
        return shiftId;
    }

    public int getUnusual() {
        return unusual;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setControlId(String controlId) {
        this.controlId = controlId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public void setUnusual(int unusual) {
        this.unusual = unusual;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns only the label, so the owning control's toString prints each option as its label
     * inside the list brackets.
     */
    @Override
    public String toString() {
        return label;
    }
}
