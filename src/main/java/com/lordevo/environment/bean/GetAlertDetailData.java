/*
 * Carries the full detail of one alert as nested Serializable beans. The outer object holds an
 * AlertDetailData, which ties company, line, video address, warning level and warning period to
 * three records: a WarningDeclare for the over-limit handling declaration, a DeclareAheadData for
 * the advance declaration, and a list of WarnReview entries for the handling reviews. AlertVideo
 * is a separate small bean for a video's download address and time window. Accessors only store
 * and return references, and no class declares serialVersionUID, so changing any field set breaks
 * loading of copies serialized earlier.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class GetAlertDetailData implements Serializable {

    /**
     * Null until setData runs, so readers must check it before reaching the company, declarations
     * or reviews, or they hit NullPointerException.
     */
    private AlertDetailData data;

    public AlertDetailData getData() {
        return data;
    }

    public void setData(AlertDetailData data) {
        this.data = data;
    }

    /**
     * Static nested so it serializes without an outer instance. Writing it also writes everything
     * reachable from its fields, so the company, each attachment and the nested records must all
     * be serializable at that time.
     */
    public static class AlertDetailData implements Serializable
    {
        /**
         * Same CompanyList.Company type that GetCompanyInfo carries, so a change to that class
         * changes both payloads.
         */
        private CompanyList.Company company;
        /**
         * Stored by reference and may be null instead of empty; getAttachment hands back this same
         * list object.
         */
        private List<UploadFileInfo> attachment;
        private String lineId;
        private String lineName;
        /**
         * The only String in this class that starts non-null: it is an empty string until
         * setOperateUnitName replaces it. Callers may skip a null check only as long as no one
         * sets null explicitly.
         */
        private String operateUnitName = "";//运维单位

        /**
         * A single upload record, unlike attachment, which holds several.
         */
        private UploadFileInfo flatPicture;

        /**
         * Kept as given; nothing here checks that it is a well-formed address.
         */
        private String videoUrl;//视频播放地址
        /**
         * Primitive int, so an alert whose level was never set reports 0.
         */
        private int warnLevel;//预警等级
        /**
         * Null, not empty, when no list was set, so check it before iterating.
         */
        private List<WarnReview> warnReviewList;
        /**
         * Plain strings with no structure; their order is whatever the list held when it was set.
         */
        private List<String> warningContents;
        /**
         * Either of these two records may be null, and nothing here requires one when the other is
         * present.
         */
        private WarningDeclare warningDeclare;
        private DeclareAheadData declareAhead;

        /**
         * The warning period is two strings that are never parsed or compared here.
         * Start-before-end is not enforced and must be handled wherever they are filled.
         */
        private String warningEndDate;
        private String warningStartDate;

        /**
         * The getters and setters below are grouped by kind rather than paired per field; each
         * only reads or replaces its own field, with no side effects.
         */
        public List<UploadFileInfo> getAttachment() {
            return attachment;
        }

        public CompanyList.Company getCompany() {
            return company;
        }

        public DeclareAheadData getDeclareAhead() {
            return declareAhead;
        }

        public UploadFileInfo getFlatPicture() {
            return flatPicture;
        }

        public String getLineId() {
            return lineId;
        }

        public String getLineName() {
            return lineName;
        }

        public String getOperateUnitName() {
            return operateUnitName;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getWarnLevel() {
            return warnLevel;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it also change this bean.
         */
        public List<WarnReview> getWarnReviewList() {
            return warnReviewList;
        }

        public List<String> getWarningContents() {
            return warningContents;
        }

        public WarningDeclare getWarningDeclare() {
            return warningDeclare;
        }

        public String getWarningEndDate() {
            return warningEndDate;
        }

        public String getWarningStartDate() {
            return warningStartDate;
        }

        public void setAttachment(List<UploadFileInfo> attachment) {
            this.attachment = attachment;
        }

        public void setCompany(CompanyList.Company company) {
            this.company = company;
        }

        public void setDeclareAhead(DeclareAheadData declareAhead) {
            this.declareAhead = declareAhead;
        }

        public void setFlatPicture(UploadFileInfo flatPicture) {
            this.flatPicture = flatPicture;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public void setOperateUnitName(String operateUnitName) {
            this.operateUnitName = operateUnitName;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setWarnLevel(int warnLevel) {
            this.warnLevel = warnLevel;
        }

        public void setWarnReviewList(List<WarnReview> warnReviewList) {
            this.warnReviewList = warnReviewList;
        }

        public void setWarningContents(List<String> warningContents) {
            this.warningContents = warningContents;
        }

        public void setWarningDeclare(WarningDeclare warningDeclare) {
            this.warningDeclare = warningDeclare;
        }

        public void setWarningEndDate(String warningEndDate) {
            this.warningEndDate = warningEndDate;
        }

        public void setWarningStartDate(String warningStartDate) {
            this.warningStartDate = warningStartDate;
        }
    }

    //超标处理申报
   public static class WarningDeclare implements Serializable
    {

        /**
         * The maintain fields below repeat the declare set with their own user id, user name,
         * time, result text and attachments. One object therefore holds two independent sets of
         * submitter details, and setting one set leaves the other untouched.
         */
        private String companyId;
        private String declareContent;
        private String declareTime;
        private String declareUserId;
        private String declareUserName;
        private String id;
        /**
         * A single id string, while maintainAttachment holds a list of upload records; nothing
         * keeps the id and the list in step.
         */
        private String maintainAttachId;

        private String maintainDeclareTime;
        private String maintainDeclareUserId;
        private String maintainDeclareUserName;
        private String maintainResultContent;


        /**
         * reason and reasonName start as empty strings, so their getters return non-null by
         * default. Passing null to either setter removes that guarantee, and the two are never
         * checked against each other.
         */
        private String reason = "";

        private String reasonName = "";


        /**
         * Defaults to 0 when unset and is separate from the free-text resultContent.
         */
        private int result;
        private String resultContent;
        private String warningId;
        private List<UploadFileInfo> attachment;
        private List<UploadFileInfo> maintainAttachment;

        public List<UploadFileInfo> getAttachment() {
            return attachment;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getDeclareContent() {
            return declareContent;
        }

        public String getDeclareTime() {
            return declareTime;
        }

        public String getDeclareUserId() {
            return declareUserId;
        }

        public String getDeclareUserName() {
            return declareUserName;
        }

        public String getId() {
            return id;
        }

        public String getMaintainAttachId() {
            return maintainAttachId;
        }

        public List<UploadFileInfo> getMaintainAttachment() {
            return maintainAttachment;
        }

        public String getMaintainDeclareTime() {
            return maintainDeclareTime;
        }

        public String getMaintainDeclareUserId() {
            return maintainDeclareUserId;
        }

        public String getMaintainDeclareUserName() {
            return maintainDeclareUserName;
        }

        public String getMaintainResultContent() {
            return maintainResultContent;
        }

        public String getReason() {
            return reason;
        }

        public String getReasonName() {
            return reasonName;
        }

        public int getResult() {
            return result;
        }

        public String getResultContent() {
            return resultContent;
        }

        public String getWarningId() {
            return warningId;
        }

        public void setAttachment(List<UploadFileInfo> attachment) {
            this.attachment = attachment;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setDeclareContent(String declareContent) {
            this.declareContent = declareContent;
        }

        public void setDeclareTime(String declareTime) {
            this.declareTime = declareTime;
        }

        public void setDeclareUserId(String declareUserId) {
            this.declareUserId = declareUserId;
        }

        public void setDeclareUserName(String declareUserName) {
            this.declareUserName = declareUserName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMaintainAttachId(String maintainAttachId) {
            this.maintainAttachId = maintainAttachId;
        }

        public void setMaintainAttachment(List<UploadFileInfo> maintainAttachment) {
            this.maintainAttachment = maintainAttachment;
        }

        public void setMaintainDeclareTime(String maintainDeclareTime) {
            this.maintainDeclareTime = maintainDeclareTime;
        }

        public void setMaintainDeclareUserId(String maintainDeclareUserId) {
            this.maintainDeclareUserId = maintainDeclareUserId;
        }

        public void setMaintainDeclareUserName(String maintainDeclareUserName) {
            this.maintainDeclareUserName = maintainDeclareUserName;
        }

        public void setMaintainResultContent(String maintainResultContent) {
            this.maintainResultContent = maintainResultContent;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setReasonName(String reasonName) {
            this.reasonName = reasonName;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setResultContent(String resultContent) {
            this.resultContent = resultContent;
        }

        public void setWarningId(String warningId) {
            this.warningId = warningId;
        }
    }

    //预警提前申报
    public static class DeclareAheadData implements Serializable
    {

        /**
         * Every field carries the ahead prefix except id and attachment. The object therefore
         * holds both an aheadId and an id, two independent strings that must be set separately.
         */
        private String aheadBeginTime;
        private String aheadDeclareContent;
        private String aheadEndTime;
        private String aheadId;
        /**
         * An int result with default 0, like WarningDeclare.result, so 0 also means never set.
         */
        private int aheadResult;
        private String aheadResultContent;
        private String id;
        /**
         * Stored by reference; getAttachment returns this same list, possibly null.
         */
        private List<UploadFileInfo> attachment;

        public String getAheadBeginTime() {
            return aheadBeginTime;
        }

        public String getAheadDeclareContent() {
            return aheadDeclareContent;
        }

        public String getAheadEndTime() {
            return aheadEndTime;
        }

        public String getAheadId() {
            return aheadId;
        }

        public int getAheadResult() {
            return aheadResult;
        }

        public String getAheadResultContent() {
            return aheadResultContent;
        }

        public List<UploadFileInfo> getAttachment() {
            return attachment;
        }

        public String getId() {
            return id;
        }

        public void setAheadBeginTime(String aheadBeginTime) {
            this.aheadBeginTime = aheadBeginTime;
        }

        public void setAheadDeclareContent(String aheadDeclareContent) {
            this.aheadDeclareContent = aheadDeclareContent;
        }

        public void setAheadEndTime(String aheadEndTime) {
            this.aheadEndTime = aheadEndTime;
        }

        public void setAheadId(String aheadId) {
            this.aheadId = aheadId;
        }

        public void setAheadResult(int aheadResult) {
            this.aheadResult = aheadResult;
        }

        public void setAheadResultContent(String aheadResultContent) {
            this.aheadResultContent = aheadResultContent;
        }

        public void setAttachment(List<UploadFileInfo> attachment) {
            this.attachment = attachment;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    //超标处理审查
    public static class WarnReview  implements Serializable
    {

        /**
         * Holds both warnId and warningId. Neither is derived from the other, so each must be set
         * on its own.
         */
        private String companyId;
        private String maintainDeclareUserId;
        private String maintainResultContent;
        /**
         * Unlike WarningDeclare.reason, this field has no default and reads null until set.
         */
        private String reason;
        private String reviewContent;
        /**
         * Reviewer id and reviewer name are stored separately; nothing here derives one from the
         * other, so they can disagree.
         */
        private String reviewUserId;
        private String reviewUserName;
        private String warnId;
        private String warningId;

        /**
         * The creation time is a raw string, so any ordering of reviews by time must parse it
         * elsewhere.
         */
        private String createTime;
        /**
         * Plural here, so its accessors are getAttachments and setAttachments rather than the
         * singular name the sibling classes use. maintainAttachment below is a second, independent
         * list.
         */
        private List<UploadFileInfo> attachments;
        private List<UploadFileInfo> maintainAttachment;

        public List<UploadFileInfo> getAttachments() {
            return attachments;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<UploadFileInfo> getMaintainAttachment() {
            return maintainAttachment;
        }

        public String getMaintainDeclareUserId() {
            return maintainDeclareUserId;
        }

        public String getMaintainResultContent() {
            return maintainResultContent;
        }

        public String getReason() {
            return reason;
        }

        public String getReviewContent() {
            return reviewContent;
        }

        public String getReviewUserId() {
            return reviewUserId;
        }

        public String getReviewUserName() {
            return reviewUserName;
        }

        public String getWarnId() {
            return warnId;
        }

        public String getWarningId() {
            return warningId;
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

        public void setMaintainAttachment(List<UploadFileInfo> maintainAttachment) {
            this.maintainAttachment = maintainAttachment;
        }

        public void setMaintainDeclareUserId(String maintainDeclareUserId) {
            this.maintainDeclareUserId = maintainDeclareUserId;
        }

        public void setMaintainResultContent(String maintainResultContent) {
            this.maintainResultContent = maintainResultContent;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setReviewContent(String reviewContent) {
            this.reviewContent = reviewContent;
        }

        public void setReviewUserId(String reviewUserId) {
            this.reviewUserId = reviewUserId;
        }

        public void setReviewUserName(String reviewUserName) {
            this.reviewUserName = reviewUserName;
        }

        public void setWarnId(String warnId) {
            this.warnId = warnId;
        }

        public void setWarningId(String warningId) {
            this.warningId = warningId;
        }

        /**
         * Builds a log label from seven of the twelve fields; the maintain fields, reason and
         * warningId are left out, so they never appear in this output. The attachments list is
         * rendered by its own toString, and null fields show as the text null.
         */
        @Override
        public String toString() {
            return "WarnReview{" +
                    "reviewUserName='" + reviewUserName + '\'' +
                    ", reviewContent='" + reviewContent + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", attachments=" + attachments +
                    ", companyId='" + companyId + '\'' +
                    ", warnId='" + warnId + '\'' +
                    ", reviewUserId='" + reviewUserId + '\'' +
                    '}';
        }
    }

    //返回的视频信息
   public static class AlertVideo implements Serializable
    {

        /**
         * The accessors keep the upper-case spelling: getDownloadURL and setDownloadURL.
         */
        private String downloadURL;
        /**
         * The time window is two raw strings that are not parsed or compared here.
         */
        private String endTime;
        private String startTime;

        public String getDownloadURL() {
            return downloadURL;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setDownloadURL(String downloadURL) {
            this.downloadURL = downloadURL;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
