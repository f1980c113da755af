/*
 * Carries one inspection record tied to a scanned piece of equipment. It holds ids for the record,
 * the inspection, the company, the equipment and the logged-in user, along with the inspection
 * content, type and user, a creation time, a fault reason and a solution. It also holds lists of
 * uploaded attachments and line data. Two booleans sit beside the data, one flagging whether
 * detail data has been set and one for showing, and they start at false and true. Every setter
 * stores the given value or list as is, so a list passed in stays shared with the caller.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class ScanCodeYW implements Serializable {
    private String id;
    private String inspectId;
    private String createTime;
    private String inspectContent;
    private String inspectType;
    private String inspectUser;
    private String companyId;
    private String equipId;
    private String loginUserId;
    /**
     * False until setSetDetailData(true) is called; the accessor and setter take their names from
     * this field with its is prefix, giving isSetDetailData() and setSetDetailData().
     */
    private boolean isSetDetailData = false;
    private List<UploadFileInfo> attachments;
    private List<GetLineRealTimeData.LineListData> lines;


    private String faultReason;

    private String solution;

    /**
     * Defaults to true, so a record built without a call to setShow reads as shown.
     */
    private boolean isShow = true;

    public List<UploadFileInfo> getAttachments() {
        return attachments;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEquipId() {
        return equipId;
    }

    public String getFaultReason() {
        return faultReason;
    }

    public String getId() {
        return id;
    }

    public String getInspectContent() {
        return inspectContent;
    }

    public String getInspectId() {
        return inspectId;
    }

    public String getInspectType() {
        return inspectType;
    }

    public String getInspectUser() {
        return inspectUser;
    }

    public List<GetLineRealTimeData.LineListData> getLines() {
        return lines;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public String getSolution() {
        return solution;
    }

    public boolean isSetDetailData() {
        return isSetDetailData;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setAttachments(List<UploadFileInfo> attachments) {
        this.attachments = attachments;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public void setFaultReason(String faultReason) {
        this.faultReason = faultReason;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInspectContent(String inspectContent) {
        this.inspectContent = inspectContent;
    }

    public void setInspectId(String inspectId) {
        this.inspectId = inspectId;
    }

    public void setInspectType(String inspectType) {
        this.inspectType = inspectType;
    }

    public void setInspectUser(String inspectUser) {
        this.inspectUser = inspectUser;
    }

    /**
     * Keeps the list reference itself, not a copy, so later changes the caller makes to that list
     * appear through getLines(); setAttachments works the same way.
     */
    public void setLines(List<GetLineRealTimeData.LineListData> lines) {
        this.lines = lines;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setSetDetailData(boolean setDetailData) {
        isSetDetailData = setDetailData;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    /**
     * Prints all fifteen fields; the two lists are rendered through their own toString and their
     * elements' toString, so the output grows with the number of attachments and lines.
     */
    @Override
    public String toString() {
        return "ScanCodeYW{" +
                "id='" + id + '\'' +
                ", inspectId='" + inspectId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", inspectContent='" + inspectContent + '\'' +
                ", inspectType='" + inspectType + '\'' +
                ", inspectUser='" + inspectUser + '\'' +
                ", companyId='" + companyId + '\'' +
                ", equipId='" + equipId + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", isSetDetailData=" + isSetDetailData +
                ", attachments=" + attachments +
                ", lines=" + lines +
                ", faultReason='" + faultReason + '\'' +
                ", solution='" + solution + '\'' +
                ", isShow=" + isShow +
                '}';
    }
}
