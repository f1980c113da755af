/*
 * Wraps a single INTopCount summary in a data field. The summary carries a department and
 * report-day reference, a list of picture strings, a set of int counters and a completion
 * percentage. The counters are stored exactly as set and no method computes one from another, so
 * totals, counts and the percentage agree only if whatever fills them makes them agree. Unset
 * numeric fields read as 0 and unset references as null.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class InspectionTopCount implements Serializable{

    private INTopCount data;

    public INTopCount getData() {
        return data;
    }

    public void setData(INTopCount data) {
        this.data = data;
    }




    public static class INTopCount implements Serializable{
        /**
         * Every int counter defaults to 0 rather than null, so once the object is built a missing
         * value cannot be told apart from a true zero.
         */
        private int abnormalCount;
        private int checkCount;
        private int dayCount;
        private String departmentId;
        private String departmentName;
        private int inspectedCount;
        /**
         * Held as given with no scale check. This class neither divides inspectedCount by a total
         * nor clamps the value, so whether 0.5 or 50 means half is decided by the producer.
         */
        private double inspectedPercent; //代表已完成的百分比
        private int missCount;
        /**
         * May be null. The list is kept by reference, so a caller that mutates it changes this
         * summary too.
         */
        private List<String>picList;
        private int pointCount;
        private String reportDayId;
        private int solveCount;
        /**
         * total and totalCount are separate fields with no link between them here, so reading one
         * never reflects changes to the other.
         */
        private int total;
        private int totalCount;
        private int unReadCount;

        public int getAbnormalCount() {
            return abnormalCount;
        }

        public int getCheckCount() {
            return checkCount;
        }

        public int getDayCount() {
            return dayCount;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public int getInspectedCount() {
            return inspectedCount;
        }

        public double getInspectedPercent() {
            return inspectedPercent;
        }

        public int getMissCount() {
            return missCount;
        }

        public List<String> getPicList() {
            return picList;
        }

        public int getPointCount() {
            return pointCount;
        }

        public String getReportDayId() {
            return reportDayId;
        }

        public int getSolveCount() {
            return solveCount;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getUnReadCount() {
            return unReadCount;
        }

        public void setAbnormalCount(int abnormalCount) {
            this.abnormalCount = abnormalCount;
        }

        public void setCheckCount(int checkCount) {
            this.checkCount = checkCount;
        }

        public void setDayCount(int dayCount) {
            this.dayCount = dayCount;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setInspectedCount(int inspectedCount) {
            this.inspectedCount = inspectedCount;
        }

        public void setInspectedPercent(double inspectedPercent) {
            this.inspectedPercent = inspectedPercent;
        }

        public void setMissCount(int missCount) {
            this.missCount = missCount;
        }

        public void setPicList(List<String> picList) {
            this.picList = picList;
        }

        public void setPointCount(int pointCount) {
            this.pointCount = pointCount;
        }

        public void setReportDayId(String reportDayId) {
            this.reportDayId = reportDayId;
        }

        public void setSolveCount(int solveCount) {
            this.solveCount = solveCount;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setUnReadCount(int unReadCount) {
            this.unReadCount = unReadCount;
        }
    }
}
