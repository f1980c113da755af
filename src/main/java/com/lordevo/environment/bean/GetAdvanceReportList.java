/*
 * Models a response page of advance reports as plain beans. The outer object wraps an
 * AdvanceReportList, which wraps a list of AdvanceReport records, so a caller reaches a record
 * through getData().getData() and must null-check both levels. Each getter returns its stored
 * field and each setter replaces it; nothing is computed, validated or copied. All three types
 * implement Serializable without declaring serialVersionUID, so the runtime derives one from the
 * class shape. Adding, removing or retyping a field then makes earlier serialized copies fail to
 * load with InvalidClassException.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class GetAdvanceReportList implements Serializable {

    /**
     * Starts null, so getData returns null until setData runs, and chaining getData().getData() on
     * a fresh wrapper throws NullPointerException.
     */
    private AdvanceReportList data;

    public AdvanceReportList getData() {
        return data;
    }

    public void setData(AdvanceReportList data) {
        this.data = data;
    }

  /**
   * Static nested, so it can be created and serialized without an enclosing GetAdvanceReportList;
   * a non-static inner class would carry a hidden reference to the outer object into
   * serialization.
   */
  public static  class  AdvanceReportList implements  Serializable
    {
        /**
         * The list is stored by reference, not copied. Edits a caller makes through getData show
         * up in this bean, and a null list stays null rather than turning into an empty one.
         */
        private List<AdvanceReport> data;

        public List<AdvanceReport> getData() {
            return data;
        }

        public void setData(List<AdvanceReport> data) {
            this.data = data;
        }
    }

    /**
     * One advance report record whose six time fields are raw strings, so any sorting or range
     * check must parse them outside this class.
     */
    public static class AdvanceReport implements  Serializable
    {

        /**
         * No field here has a default, so every String getter returns null until its setter runs.
         */
        private String addressDetail;
        private String beginTime;
        private String chargePerson;
        private String companyId;
        private String companyName;
        private String companyUser;
        private String createTime;
        private String declareContent;
        private String declareUserId;
        private String division;
        private String endTime;
        private String governmentUser;
        private String id;
        private String industryClass;
        private String lineId;
        private String lineName;
        private String phone;
        private String regulatoryTime;
        /**
         * The only numeric field. As a primitive int it reads 0 when never set, so an absent
         * result cannot be told from a real 0, whereas the String fields stay null.
         */
        private int result;
        private String resultContent;
        private String resultTime;
        /**
         * Kept as a String while result is an int, so compare it with equals, not ==.
         */
        private String status;
        private String updateTime;
        private String userId;
        private String warningId;
        /**
         * Serializing a report also writes every element of this list, so the list's runtime class
         * and each element must be serializable or writeObject throws NotSerializableException.
         */
        private List<UploadFileInfo> attachment;

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getChargePerson() {
            return chargePerson;
        }

        public void setChargePerson(String chargePerson) {
            this.chargePerson = chargePerson;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyUser() {
            return companyUser;
        }

        public void setCompanyUser(String companyUser) {
            this.companyUser = companyUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDeclareContent() {
            return declareContent;
        }

        public void setDeclareContent(String declareContent) {
            this.declareContent = declareContent;
        }

        public String getDeclareUserId() {
            return declareUserId;
        }

        public void setDeclareUserId(String declareUserId) {
            this.declareUserId = declareUserId;
        }

        public String getDivision() {
            return division;
        }

        public void setDivision(String division) {
            this.division = division;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getGovernmentUser() {
            return governmentUser;
        }

        public void setGovernmentUser(String governmentUser) {
            this.governmentUser = governmentUser;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIndustryClass() {
            return industryClass;
        }

        public void setIndustryClass(String industryClass) {
            this.industryClass = industryClass;
        }

        public String getLineId() {
            return lineId;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public String getLineName() {
            return lineName;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRegulatoryTime() {
            return regulatoryTime;
        }

        public void setRegulatoryTime(String regulatoryTime) {
            this.regulatoryTime = regulatoryTime;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getResultContent() {
            return resultContent;
        }

        public void setResultContent(String resultContent) {
            this.resultContent = resultContent;
        }

        public String getResultTime() {
            return resultTime;
        }

        public void setResultTime(String resultTime) {
            this.resultTime = resultTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getWarningId() {
            return warningId;
        }

        public void setWarningId(String warningId) {
            this.warningId = warningId;
        }

        /**
         * Returns the same list object that was set, possibly null; setAttachment(null) clears it.
         */
        public List<UploadFileInfo> getAttachment() {
            return attachment;
        }

        public void setAttachment(List<UploadFileInfo> attachment) {
            this.attachment = attachment;
        }
    }
}
