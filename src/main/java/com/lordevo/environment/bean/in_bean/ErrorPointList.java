/*
 * Holds a list of ErrorPoint records in data and a separate int total, as plain fields with
 * getters and setters and no logic. Each ErrorPoint has fields for the patrol user, the abnormal
 * content and time, the solve user, content, time and status, and the begin and end dates. It also
 * carries attachments, check items of type PointErrorContentList.ErrorCheck and one
 * PatrolLogShiftVo. Nothing here ties total to the size of data, and no field is derived from
 * another.
 */
package com.lordevo.environment.bean.in_bean;

import com.lordevo.environment.bean.UploadFileInfo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and previously serialized instances can then no longer be
 * read.
 */
public class ErrorPointList implements Serializable {
    /**
     * getData returns this same list reference, so a caller that modifies the list changes this
     * object. The field is null until it is set.
     */
    private List<ErrorPoint> data;

    /**
     * Set independently of data, and nothing here checks that it equals data.size(). It stays 0 if
     * it is never set.
     */
    private int total;

    /**
     * Declared static, so it holds no hidden reference to an outer ErrorPointList and can be
     * created on its own. It needs its own Serializable marker because instances sit in the outer
     * class's list when that list is serialized.
     */
    public static class ErrorPoint implements Serializable{
        private List<UploadFileInfo> attachmentList;

        private String pointId;

        /**
         * Stored as text, like the other time and date fields in this record; no parsing or format
         * check happens in this class.
         */
        private String abnormalTime;

        private String patrolUserName;

        private String abnormalContent;

        private String solveUser;

        private String companyId;

        private String patrolUser;

        private String solveTime;

        /**
         * Reuses the check item type nested in PointErrorContentList, so any change to that class
         * changes the shape of this record as well.
         */
        private List<PointErrorContentList.ErrorCheck> checkList;

        private String solveContent;

        private String pointName;

        private String logPointId;

        /**
         * Kept as a raw int with no constants or mapping defined here for its values. It reads as
         * 0 when never set.
         */
        private int solveStatus;

        private String endDate;

        /**
         * An int here, while INCompanyImagePoint in the same package stores its type as a String,
         * so the two values are not interchangeable without conversion.
         */
        private int type;

        private String id;

        /**
         * A single nested object, which must itself be serializable for an ErrorPoint to
         * serialize.
         */
        private PatrolLogShiftVo patrolLogShiftVo;

        private String beginDate;

        private String solveUserName;

        /**
         * Like every list getter in this record, returns the stored reference itself, or null when
         * unset, never a new empty list.
         */
        public List<UploadFileInfo> getAttachmentList() {
            return attachmentList;
        }

        public String getPointId() {
            return pointId;
        }

        public String getAbnormalTime() {
            return abnormalTime;
        }

        public String getPatrolUserName() {
            return patrolUserName;
        }

        public String getAbnormalContent() {
            return abnormalContent;
        }

        public String getSolveUser() {
            return solveUser;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getPatrolUser() {
            return patrolUser;
        }

        public String getSolveTime() {
            return solveTime;
        }

        public List<PointErrorContentList.ErrorCheck> getCheckList() {
            return checkList;
        }

        public String getSolveContent() {
            return solveContent;
        }

        public String getPointName() {
            return pointName;
        }

        public String getLogPointId() {
            return logPointId;
        }

        public int getSolveStatus() {
            return solveStatus;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public PatrolLogShiftVo getPatrolLogShiftVo() {
            return patrolLogShiftVo;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getSolveUserName() {
            return solveUserName;
        }

        public void setAttachmentList(List<UploadFileInfo> attachmentList) {
            this.attachmentList = attachmentList;
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        public void setAbnormalTime(String abnormalTime) {
            this.abnormalTime = abnormalTime;
        }

        public void setPatrolUserName(String patrolUserName) {
            this.patrolUserName = patrolUserName;
        }

        public void setAbnormalContent(String abnormalContent) {
            this.abnormalContent = abnormalContent;
        }

        public void setSolveUser(String solveUser) {
            this.solveUser = solveUser;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setPatrolUser(String patrolUser) {
            this.patrolUser = patrolUser;
        }

        public void setSolveTime(String solveTime) {
            this.solveTime = solveTime;
        }

        public void setCheckList(List<PointErrorContentList.ErrorCheck> checkList) {
            this.checkList = checkList;
        }

        public void setSolveContent(String solveContent) {
            this.solveContent = solveContent;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public void setLogPointId(String logPointId) {
            this.logPointId = logPointId;
        }

        public void setSolveStatus(int solveStatus) {
            this.solveStatus = solveStatus;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPatrolLogShiftVo(PatrolLogShiftVo patrolLogShiftVo) {
            this.patrolLogShiftVo = patrolLogShiftVo;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public void setSolveUserName(String solveUserName) {
            this.solveUserName = solveUserName;
        }

    }

    /**
     * Returns null when no data has been set, so callers iterating it must check first.
     */
    public List<ErrorPoint> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<ErrorPoint> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
