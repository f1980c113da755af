/*
 * Collects a maintenance submission: equipment id, task type, user id and uploaded files grouped
 * as in MaintainList.Maintain. The file fields have singular names, epImage rather than epImages,
 * and there are no int marks.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class MaintainSubmitModel implements Serializable {
    /**
     * Each file field is a List of UploadFileInfo, null until set; the setter stores the caller's
     * list reference, so later changes to that list show up here.
     */
    private List<UploadFileInfo> epImage;
    private List<UploadFileInfo> epPicImage;
    private String equipId;
    private List<UploadFileInfo> maintainImage;
    private List<UploadFileInfo> maintainPicImage;
    private List<UploadFileInfo> processVideo;
    /**
     * Stored as a String without any check on its value.
     */
    private String taskType;
    /**
     * Nothing here fills in the user id; it stays null unless setUserId is called.
     */
    private String userId;

    public List<UploadFileInfo> getEpImage() {
        return epImage;
    }

    public List<UploadFileInfo> getEpPicImage() {
        return epPicImage;
    }

    public String getEquipId() {
        return equipId;
    }

    public List<UploadFileInfo> getMaintainImage() {
        return maintainImage;
    }

    public List<UploadFileInfo> getMaintainPicImage() {
        return maintainPicImage;
    }

    public List<UploadFileInfo> getProcessVideo() {
        return processVideo;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getUserId() {
        return userId;
    }

    public void setEpImage(List<UploadFileInfo> epImage) {
        this.epImage = epImage;
    }

    public void setEpPicImage(List<UploadFileInfo> epPicImage) {
        this.epPicImage = epPicImage;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public void setMaintainImage(List<UploadFileInfo> maintainImage) {
        this.maintainImage = maintainImage;
    }

    public void setMaintainPicImage(List<UploadFileInfo> maintainPicImage) {
        this.maintainPicImage = maintainPicImage;
    }

    public void setProcessVideo(List<UploadFileInfo> processVideo) {
        this.processVideo = processVideo;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
