/*
 * Describes one maintenance task for a piece of equipment: the equipment and its base, the task
 * identity and type, and a frequency. It also holds photos as UploadFileInfo items and the history
 * of the task's runs as MaintainRecord entries. Several values come as a raw field plus a Name
 * field side by side, and the bean does not keep such pairs in step; setters store exactly what
 * they get. Serializing an instance also serializes the UploadFileInfo objects in realImages.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceMaintainRecord implements  Serializable{

    private String equipBaseId;

    private String equipBaseName;

    private String equipId;

    private String equipName;

    /**
     * Held as an int next to frequencyName; nothing here links the two, so updating one leaves the
     * other unchanged.
     */
    private int frequency;

    private String frequencyName;

    /**
     * Getter and setter pass this list by reference, so a caller that adds images changes the list
     * this record holds.
     */
    private List<UploadFileInfo> realImages;

    /**
     * Null when never set; each entry carries its own planned time, actual time and status for one
     * run of this task.
     */
    private List<MaintainRecord> records;

    private String taskId;

    private String taskName;

    private String taskType;

    private String taskTypeName;


    public String getEquipBaseId() {
        return equipBaseId;
    }

    public String getEquipBaseName() {
        return equipBaseName;
    }

    public String getEquipId() {
        return equipId;
    }

    public String getEquipName() {
        return equipName;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getFrequencyName() {
        return frequencyName;
    }

    public List<UploadFileInfo> getRealImages() {
        return realImages;
    }

    public List<MaintainRecord> getRecords() {
        return records;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setEquipBaseId(String equipBaseId) {
        this.equipBaseId = equipBaseId;
    }

    public void setEquipBaseName(String equipBaseName) {
        this.equipBaseName = equipBaseName;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
    }

    public void setRealImages(List<UploadFileInfo> realImages) {
        this.realImages = realImages;
    }

    public void setRecords(List<MaintainRecord> records) {
        this.records = records;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    /**
     * One run of the task: a record id, planned and actual times kept as unparsed strings, and a
     * status held both as an int and as a display name.
     */
    public static class MaintainRecord implements  Serializable{
        private String actualMaintainTime;

        private String planMaintainTime;

        private String recordId;

        /**
         * Defaults to 0 if never set; taskStatusName is stored separately and is not derived from
         * this value.
         */
        private int taskStatus;

        private String taskStatusName;

        public String getActualMaintainTime() {
            return actualMaintainTime;
        }

        public String getPlanMaintainTime() {
            return planMaintainTime;
        }

        public String getRecordId() {
            return recordId;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getTaskStatusName() {
            return taskStatusName;
        }

        public void setActualMaintainTime(String actualMaintainTime) {
            this.actualMaintainTime = actualMaintainTime;
        }

        public void setPlanMaintainTime(String planMaintainTime) {
            this.planMaintainTime = planMaintainTime;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTaskStatusName(String taskStatusName) {
            this.taskStatusName = taskStatusName;
        }
    }
}
