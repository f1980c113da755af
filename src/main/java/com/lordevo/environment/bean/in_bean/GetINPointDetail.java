/*
 * Wraps an INPointDetail for one point. It holds double percentages for abnormal,
 * handled-abnormal, missed and patrolled, an int status, a totalPatrolDays count, a type name and
 * a list of PointINRecord entries. Each PointINRecord links to a point by pointId and to a report
 * day by reportDayId, with text times, a department, a user name and an int status. Every member
 * is a plain field with accessors, and no percentage is computed here.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class GetINPointDetail implements Serializable{
    private INPointDetail data;

    public INPointDetail getData() {
        return data;
    }

    public void setData(INPointDetail data) {
        this.data = data;
    }

    /**
     * Static nested and serializable, so it can be created and serialized without the wrapper.
     */
    public static class INPointDetail implements Serializable{
        /**
         * Arrives as a ready-made double with no scale fixed by this class. Like the other
         * percentages, it reads 0.0 when never set.
         */
        private double abnormalPercent;
        private double dealAbnormalPercent;
        private double missPercent;
        /**
         * getPatrolDetaiList returns this stored reference, or null when unset.
         */
        private List<PointINRecord> patrolDetaiList;
        private double patrolPercent;
        private String pointName;
        /**
         * Raw int status with no values defined here; it is 0 when unset.
         */
        private int status;
        /**
         * Independent of the size of the record list, and nothing links the two.
         */
        private int totalPatrolDays;
        private String typeName;

        public double getAbnormalPercent() {
            return abnormalPercent;
        }

        public double getDealAbnormalPercent() {
            return dealAbnormalPercent;
        }

        public double getMissPercent() {
            return missPercent;
        }

        public List<PointINRecord> getPatrolDetaiList() {
            return patrolDetaiList;
        }

        public double getPatrolPercent() {
            return patrolPercent;
        }

        public String getPointName() {
            return pointName;
        }

        public int getStatus() {
            return status;
        }

        public int getTotalPatrolDays() {
            return totalPatrolDays;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setAbnormalPercent(double abnormalPercent) {
            this.abnormalPercent = abnormalPercent;
        }

        public void setDealAbnormalPercent(double dealAbnormalPercent) {
            this.dealAbnormalPercent = dealAbnormalPercent;
        }

        public void setMissPercent(double missPercent) {
            this.missPercent = missPercent;
        }

        public void setPatrolDetaiList(List<PointINRecord> patrolDetaiList) {
            this.patrolDetaiList = patrolDetaiList;
        }

        public void setPatrolPercent(double patrolPercent) {
            this.patrolPercent = patrolPercent;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalPatrolDays(int totalPatrolDays) {
            this.totalPatrolDays = totalPatrolDays;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    /**
     * Static and serializable on its own, because instances are stored in INPointDetail's list.
     */
    public static class PointINRecord implements Serializable{
        private String deptName;
        private String endTime;
        private String id;
        private String patrolUserName;
        private String pointId;
        /**
         * Refers to the report day by id only; the day itself is not held here.
         */
        private String reportDayId;
        private String startTime;
        /**
         * A separate status from the INPointDetail status, with no values defined in this class.
         */
        private int status;
        /**
         * A separate time string alongside startTime and endTime; this class does not derive it
         * from them.
         */
        private String time;

        public String getDeptName() {
            return deptName;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getPatrolUserName() {
            return patrolUserName;
        }

        public String getPointId() {
            return pointId;
        }

        public String getReportDayId() {
            return reportDayId;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPatrolUserName(String patrolUserName) {
            this.patrolUserName = patrolUserName;
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        public void setReportDayId(String reportDayId) {
            this.reportDayId = reportDayId;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
