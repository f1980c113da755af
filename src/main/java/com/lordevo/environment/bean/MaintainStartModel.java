/*
 * Carries the two values that name a maintenance task to start, an equipment id and a task type
 * code, both as Strings with no validation.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class MaintainStartModel implements Serializable {
    private String equipId;
    private String taskType;//1：日常巡检2：专项巡检3：常规维护4：专项维护5：日常点检

    public String getEquipId() {
        return equipId;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}
