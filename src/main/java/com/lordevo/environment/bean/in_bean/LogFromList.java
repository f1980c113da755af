/*
 * Carries a list of LogFrom records plus an overall total. Each LogFrom holds department and
 * report-day references and paired counters: abnormalCount with abnormalTotal, missCount with
 * missTotal, and inspectedCount with inspectTotal. All fields are plain storage with no derived
 * values, and data is kept by reference and may be null. The outer total is independent of
 * data.size(), so code that shows the count must read the field rather than measure the list.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class LogFromList implements Serializable{

    private List<LogFrom>data;
    /**
     * Not updated by setData: replacing the list leaves total unchanged, so callers that change
     * one must set the other themselves.
     */
    private int total;

    public List<LogFrom> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<LogFrom> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class LogFrom implements Serializable{

        private int abnormalCount;
        private int abnormalTotal;
        private String departmentId;
        private String departmentName;
        private int inspectTotal;
        private int inspectedCount;
        /**
         * Stored as given. Nothing here computes it from inspectedCount and inspectTotal, so it
         * can disagree with them if the producer sends inconsistent numbers.
         */
        private double inspectedPercent;
        private int missCount;
        private int missTotal;
        private int planTotal;
        private String reportDayId;
        /**
         * This per-record total is separate from the outer LogFromList total and from planTotal,
         * inspectTotal, abnormalTotal and missTotal. None of them is summed or checked here.
         */
        private int total;

        public int getAbnormalCount() {
            return abnormalCount;
        }

        public int getAbnormalTotal() {
            return abnormalTotal;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public int getInspectTotal() {
            return inspectTotal;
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

        public int getMissTotal() {
            return missTotal;
        }

        public int getPlanTotal() {
            return planTotal;
        }

        public String getReportDayId() {
            return reportDayId;
        }

        public int getTotal() {
            return total;
        }

        public void setAbnormalCount(int abnormalCount) {
            this.abnormalCount = abnormalCount;
        }

        public void setAbnormalTotal(int abnormalTotal) {
            this.abnormalTotal = abnormalTotal;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setInspectTotal(int inspectTotal) {
            this.inspectTotal = inspectTotal;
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

        public void setMissTotal(int missTotal) {
            this.missTotal = missTotal;
        }

        public void setPlanTotal(int planTotal) {
            this.planTotal = planTotal;
        }

        public void setReportDayId(String reportDayId) {
            this.reportDayId = reportDayId;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

}
