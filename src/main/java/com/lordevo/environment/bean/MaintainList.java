/*
 * Models a list of maintenance tasks. The outer class pairs a List of Maintain records with
 * totalNum, a count that is not derived from the list size. Each Maintain record names a task and
 * its equipment and keeps its planned, actual and last times as strings. It also holds a frequency
 * code with its name and three groups of uploaded files (ep images, maintain images, process
 * videos), each group with an int mark and one or two lists of UploadFileInfo. Every class
 * implements Serializable.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class MaintainList implements Serializable {
    /**
     * Null until setData is called.
     */
    private List<Maintain> data;
    /**
     * Nothing here ties this count to data.size(); a list of 10 entries may sit beside a totalNum
     * of 35.
     */
    private int totalNum;

    public List<Maintain> getData() {
        return data;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setData(List<Maintain> data) {
        this.data = data;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Every field is set on its own, and no setter checks that a name matches its code, such as
     * taskStatusName against taskStatus or taskTypeName against taskType.
     */
    public static class Maintain implements Serializable {
        /**
         * Two actual-time fields are kept side by side, as are planMaintainTime and planTime, and
         * they are not synced with each other here.
         */
        private String actualMaintainTime;
        private String actualTime;
        /**
         * Int mark for the epImages and epPicImages group; it is stored apart from those lists, so
         * its value need not reflect whether they are empty.
         */
        private int epImageMark;
        /**
         * Each UploadFileInfo list is null until set, and null and an empty list are different
         * states.
         */
        private List<UploadFileInfo> epImages;
        private List<UploadFileInfo> epPicImages;
        private String equipId;
        private String equipName;
        /**
         * Numeric frequency code with its text in frequencyName; the two are set separately.
         */
        private int frequency;
        private String frequencyName;
        private String lastMaintainTime;
        /**
         * Same pattern as epImageMark, for maintainImages and maintainPicImages.
         */
        private int maintainImageMark;
        private List<UploadFileInfo> maintainImages;
        private List<UploadFileInfo> maintainPicImages;
        private String planMaintainTime;
        private String planTime;
        /**
         * Mark for processVideos, the only file group here with a single list.
         */
        private int processVideoMark;
        private List<UploadFileInfo> processVideos;
        private String taskId;
        private String taskName;
        /**
         * When never set this is 0, which is neither of the two listed codes.
         */
        private int taskStatus;        //2 待审批  3 已完成
        private String taskStatusName;//={待审批,已完成}
        /**
         * The type is stored as a String, so codes compare as text, such as "3" rather than 3.
         */
        private String taskType;//1：日常巡检2：专项巡检3：常规维护4：专项维护5：日常点检
        private String taskTypeName;

        public String getActualMaintainTime() {
            return actualMaintainTime;
        }

        public String getActualTime() {
            return actualTime;
        }

        public int getEpImageMark() {
            return epImageMark;
        }

        public List<UploadFileInfo> getEpImages() {
            return epImages;
        }

        public List<UploadFileInfo> getEpPicImages() {
            return epPicImages;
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

        public String getLastMaintainTime() {
            return lastMaintainTime;
        }

        public int getMaintainImageMark() {
            return maintainImageMark;
        }

        public List<UploadFileInfo> getMaintainImages() {
            return maintainImages;
        }

        public List<UploadFileInfo> getMaintainPicImages() {
            return maintainPicImages;
        }

        public String getPlanMaintainTime() {
            return planMaintainTime;
        }

        public String getPlanTime() {
            return planTime;
        }

        public int getProcessVideoMark() {
            return processVideoMark;
        }

        public List<UploadFileInfo> getProcessVideos() {
            return processVideos;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getTaskStatusName() {
            return taskStatusName;
        }

        public String getTaskType() {
            return taskType;
        }

        public String getTaskTypeName() {
            return taskTypeName;
        }

        public void setActualMaintainTime(String actualMaintainTime) {
            this.actualMaintainTime = actualMaintainTime;
        }

        public void setActualTime(String actualTime) {
            this.actualTime = actualTime;
        }

        public void setEpImageMark(int epImageMark) {
            this.epImageMark = epImageMark;
        }

        public void setEpImages(List<UploadFileInfo> epImages) {
            this.epImages = epImages;
        }

        public void setEpPicImages(List<UploadFileInfo> epPicImages) {
            this.epPicImages = epPicImages;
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

        public void setLastMaintainTime(String lastMaintainTime) {
            this.lastMaintainTime = lastMaintainTime;
        }

        public void setMaintainImageMark(int maintainImageMark) {
            this.maintainImageMark = maintainImageMark;
        }

        public void setMaintainImages(List<UploadFileInfo> maintainImages) {
            this.maintainImages = maintainImages;
        }

        public void setMaintainPicImages(List<UploadFileInfo> maintainPicImages) {
            this.maintainPicImages = maintainPicImages;
        }

        public void setPlanMaintainTime(String planMaintainTime) {
            this.planMaintainTime = planMaintainTime;
        }

        public void setPlanTime(String planTime) {
            this.planTime = planTime;
        }

        public void setProcessVideoMark(int processVideoMark) {
            this.processVideoMark = processVideoMark;
        }

        public void setProcessVideos(List<UploadFileInfo> processVideos) {
            this.processVideos = processVideos;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTaskStatusName(String taskStatusName) {
            this.taskStatusName = taskStatusName;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public void setTaskTypeName(String taskTypeName) {
            this.taskTypeName = taskTypeName;
        }
    }
}
