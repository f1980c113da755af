/*
 * Wraps a list of department plans under data. Each CompanyPlan pairs a department id and name
 * with the plan's start date. Nothing here parses or checks the values, and data and every field
 * stay null until set.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

/**
 * Company plans, one entry per department schedule.
 */
public class CompanyPlanList implements Serializable {

    private List<CompanyPlan> data;

    public List<CompanyPlan> getData() {
        return data;
    }

    public void setData(List<CompanyPlan> data) {
        this.data = data;
    }

    /**
     * One department's plan. startDate is the day the plan starts, as the string received.
     */
    public static class CompanyPlan implements Serializable {

        private String deptId;
        private String deptName;
        /**
         * The date is kept as the received text, so any reader that sorts or compares plans by
         * date must parse it.
         */
        private String startDate;

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }
}
