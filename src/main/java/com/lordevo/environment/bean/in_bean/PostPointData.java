/*
 * Mutable serializable record of one point's submission within a plan. It holds identifiers, the
 * patrol user, description, progress and status text, attached files, images, per-control entries,
 * elapsed seconds and an int unusual value. Every field has a plain getter and setter with no
 * validation.
 */
package com.lordevo.environment.bean.in_bean;

import com.lordevo.environment.bean.UploadFileInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes the elements of all three lists, so UploadFileInfo,
 * PatrolLogPlanPointImageVo and PostPatrolPointControl must be serializable, or writeObject throws
 * NotSerializableException.
 */
public class PostPointData implements Serializable {

    /**
     * The list setters keep the caller's reference, so later changes to that list show through the
     * getters; a list that was never set stays null.
     */
    private List<UploadFileInfo> attachmentList;
    private List<PostPatrolPointControl> controlList;
    private String description;
    private String id;
    private List<PatrolLogPlanPointImageVo> imageList;
    private String patrolUser;
    private String patrolUserName;
    private String planId;
    private String pointId;
    private String pointName;
    /**
     * Kept as free text; nothing here parses or checks it.
     */
    private String progress;
    private String status;
    /**
     * Both ints default to 0 and cannot be null, so an unset value looks the same as a real zero.
     */
    private int timeSeconds;
    private int unusual;

    /**
     * Being a static nested class, it can be created and serialized without an outer instance.
     * Each entry carries its own id, control id, title, string value and int unusual.
     */
    public static class PostPatrolPointControl implements Serializable{

        private String controlId;
        private String id;
        private String title;
        /**
         * Defaults to 0; nothing here links it to the outer unusual field.
         */
        private int unusual;
        private String value;

        public String getControlId() {
            return this.controlId;
        }

        public String getId() {
            return this.id;
        }

        public String getTitle() {
            return this.title;
        }

        public int getUnusual() {
            return this.unusual;
        }

        public String getValue() {
            return this.value;
        }

        public void setControlId(String controlId) {
            this.controlId = controlId;
        }

        public void setId(String id) {
            this.id = id;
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
    }

    public List<UploadFileInfo> getAttachmentList() {
        return this.attachmentList;
    }

    public List<PostPatrolPointControl> getControlList() {
        return this.controlList;
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    public List<PatrolLogPlanPointImageVo> getImageList() {
        return this.imageList;
    }

    public String getPatrolUser() {
        return this.patrolUser;
    }

    public String getPatrolUserName() {
        return this.patrolUserName;
    }

    public String getPlanId() {
        return this.planId;
    }

    public String getPointId() {
        return this.pointId;
    }

    public String getPointName() {
        return this.pointName;
    }

    public String getProgress() {
        return this.progress;
    }

    public String getStatus() {
        return this.status;
    }

    public int getTimeSeconds() {
        return this.timeSeconds;
    }

    public int getUnusual() {
        return this.unusual;
    }

    public void setAttachmentList(List<UploadFileInfo> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setControlList(List<PostPatrolPointControl> controlList) {
        this.controlList = controlList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageList(List<PatrolLogPlanPointImageVo> imageList) {
        this.imageList = imageList;
    }

    public void setPatrolUser(String patrolUser) {
        this.patrolUser = patrolUser;
    }

    public void setPatrolUserName(String patrolUserName) {
        this.patrolUserName = patrolUserName;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Accepts any value, including negatives, unchanged.
     */
    public void setTimeSeconds(int timeSeconds) {
        this.timeSeconds = timeSeconds;
    }

    public void setUnusual(int unusual) {
        this.unusual = unusual;
    }
}
