/*
 * Wraps a list of LogPlan entries, each a schedule id and name with begin and end dates kept as
 * strings. No parsing or range check is done, so endDate is not guaranteed to follow beginDate.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class LogPlanList implements Serializable{

    private List<LogPlan>data;

    public List<LogPlan> getData() {
        return data;
    }

    public void setData(List<LogPlan> data) {
        this.data = data;
    }

    public static class LogPlan implements Serializable{
        private String beginDate;
        private String endDate;
        private String scheduleId;
        private String scheduleName;

        public String getBeginDate() {
            return beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getScheduleName() {
            return scheduleName;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public void setScheduleName(String scheduleName) {
            this.scheduleName = scheduleName;
        }

        /**
         * Returns scheduleName alone, so a list or picker that renders entries through toString
         * shows the name. A null name makes this return null.
         */
        @Override
        public String toString() {
            return scheduleName;
        }
    }
}
