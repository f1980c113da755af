/*
 * Wraps a MonthLogDetail for one department and report month. Its tableData is a list of
 * MonthLogDetailTable rows, each giving a point key and name with int totals for planned,
 * inspected, missed and abnormal. Everything is a plain field with accessors, and no totals are
 * summed or checked here.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class GetMonthLogDetail implements Serializable {
    private MonthLogDetail data;

    public MonthLogDetail getData() {
        return data;
    }

    public void setData(MonthLogDetail data) {
        this.data = data;
    }

    /**
     * Static nested and serializable, so it can be serialized on its own.
     */
    public static class MonthLogDetail implements Serializable{
        private String departmentId;

        private String departmentName;

        /**
         * Stored as text; no month format is parsed or enforced.
         */
        private String reportMonth;

        private List<MonthLogDetailTable> tableData;

        public String getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getReportMonth() {
            return reportMonth;
        }

        public List<MonthLogDetailTable> getTableData() {
            return tableData;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setReportMonth(String reportMonth) {
            this.reportMonth = reportMonth;
        }

        public void setTableData(List<MonthLogDetailTable> tableData) {
            this.tableData = tableData;
        }
    }

    /**
     * Each instance is one row of tableData. It is static and serializable so that the list can be
     * serialized.
     */
    public static class MonthLogDetailTable implements Serializable{
        /**
         * Kept independent of the other totals, and it stays 0 when never set.
         */
        private int abnormalTotal;

        private int inspectTotal;

        private int missTotal;

        /**
         * No relation among planTotal, inspectTotal and missTotal is enforced. With planTotal 10
         * and inspectTotal 7, this class does not produce a missTotal of 3; each value is only
         * what was set.
         */
        private int planTotal;

        /**
         * A separate string from pointName, and uniqueness of keys across rows is not checked.
         */
        private String pointKey;

        private String pointName;

        public int getAbnormalTotal() {
            return abnormalTotal;
        }

        public int getInspectTotal() {
            return inspectTotal;
        }

        public int getMissTotal() {
            return missTotal;
        }

        public int getPlanTotal() {
            return planTotal;
        }

        public String getPointKey() {
            return pointKey;
        }

        public String getPointName() {
            return pointName;
        }

        public void setAbnormalTotal(int abnormalTotal) {
            this.abnormalTotal = abnormalTotal;
        }

        public void setInspectTotal(int inspectTotal) {
            this.inspectTotal = inspectTotal;
        }

        public void setMissTotal(int missTotal) {
            this.missTotal = missTotal;
        }

        public void setPlanTotal(int planTotal) {
            this.planTotal = planTotal;
        }

        public void setPointKey(String pointKey) {
            this.pointKey = pointKey;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }
    }
}
