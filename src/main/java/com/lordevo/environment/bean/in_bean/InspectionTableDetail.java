/*
 * Carries one inspection table. InspectionTableDetail wraps an InspectionTable, which holds
 * department and report-day identifiers plus three collections: a plan list, a list of time
 * strings and a list of PointTable rows. Each PointTable row holds its own list of TableData cells
 * alongside executor fields. Every class is a mutable holder whose setters store lists by
 * reference and whose getters return them unchanged, possibly null. Java serialization of the
 * wrapper writes the whole graph, so PlanList.INPlan elements must also be serializable whenever
 * planList is non-empty.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class InspectionTableDetail implements Serializable {

    private InspectionTable data;

    public InspectionTable getData() {
        return data;
    }

    public void setData(InspectionTable data) {
        this.data = data;
    }

    public static class InspectionTable implements Serializable{
        private String departmentId;
        private String departmentName;
        private String reportDay;
        private String reportDayId;
        /**
         * Typed with the nested PlanList.INPlan class. If any element is not Serializable,
         * serializing this table throws NotSerializableException.
         */
        private List<PlanList.INPlan>planList;
        /**
         * Nothing here ties the length or order of timeList to the data list of each PointTable.
         * Code that pairs a time with a cell by index depends on whatever filled both lists
         * keeping them aligned.
         */
        private List<String> timeList;
        private List<PointTable> tableData;

        public String getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public List<PlanList.INPlan> getPlanList() {
            return planList;
        }

        public String getReportDay() {
            return reportDay;
        }

        public String getReportDayId() {
            return reportDayId;
        }

        public List<PointTable> getTableData() {
            return tableData;
        }

        public List<String> getTimeList() {
            return timeList;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setPlanList(List<PlanList.INPlan> planList) {
            this.planList = planList;
        }

        public void setReportDay(String reportDay) {
            this.reportDay = reportDay;
        }

        public void setReportDayId(String reportDayId) {
            this.reportDayId = reportDayId;
        }

        public void setTableData(List<PointTable> tableData) {
            this.tableData = tableData;
        }

        public void setTimeList(List<String> timeList) {
            this.timeList = timeList;
        }

    }

    public static class PointTable implements Serializable{
        private String pointId;
        private String pointKey;
        private String pointName;
        private List<TableData> data;
        /**
         * executors is a single String while patrolExecutors is a list. They are set independently
         * and neither is derived from the other, so changing one leaves the other as it was.
         */
        private String executors;
        private List<String> patrolExecutors;

        public List<TableData> getData() {
            return data;
        }

        public String getExecutors() {
            return executors;
        }

        public List<String> getPatrolExecutors() {
            return patrolExecutors;
        }

        public String getPointId() {
            return pointId;
        }

        public String getPointKey() {
            return pointKey;
        }

        public String getPointName() {
            return pointName;
        }

        public void setData(List<TableData> data) {
            this.data = data;
        }

        public void setExecutors(String executors) {
            this.executors = executors;
        }

        public void setPatrolExecutors(List<String> patrolExecutors) {
            this.patrolExecutors = patrolExecutors;
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        public void setPointKey(String pointKey) {
            this.pointKey = pointKey;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }
    }

    public static class TableData implements Serializable{
        private String username;
        private String statusName;
        /**
         * time and submitTime are both raw strings. No parsing or ordering between them happens
         * here, so any format check belongs to the caller.
         */
        private String time;
        private String resultName;
        private String submitTime;

        public String getResultName() {
            return resultName;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public String getTime() {
            return time;
        }

        public String getUsername() {
            return username;
        }

        public void setResultName(String resultName) {
            this.resultName = resultName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

}
