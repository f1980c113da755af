/*
 * Holds executors and shift names for a plan table, plus a nested PlanTableDetail for one dated
 * entry with its own executors, start and end time text and a selection flag. Both levels keep
 * InspectionTableDetail.PointTable lists. The outer list and each PlanTableDetail list are
 * separate fields, and nothing here copies or merges one into the other.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class PlanTableDetailList implements Serializable
{
    private List<InspectionTableDetail.PointTable> executors;
    /**
     * Shift entries are plain strings, stored and returned as the same list reference.
     */
    private List<String> shifts;

    public List<InspectionTableDetail.PointTable> getExecutors()
    {
        return executors;
    }

    public List<String> getShifts()
    {
        return shifts;
    }

    public void setExecutors(List<InspectionTableDetail.PointTable> executors)
    {
        this.executors = executors;
    }

    public void setShifts(List<String> shifts)
    {
        this.shifts = shifts;
    }

    public static class PlanTableDetail implements Serializable
    {
        private String endTime;
        private List<InspectionTableDetail.PointTable> executors;
        private String planDate;
        private String startTime;
        /**
         * Starts false and changes only through setCheck; the accessor pair isCheck and setCheck
         * gives bean tools a property named check.
         */
        private boolean isCheck = false;

        public String getEndTime()
        {
            return endTime;
        }

        public List<InspectionTableDetail.PointTable> getExecutors()
        {
            return executors;
        }

        public String getPlanDate()
        {
            return planDate;
        }

        public String getStartTime()
        {
            return startTime;
        }

        public void setEndTime(String endTime)
        {
            this.endTime = endTime;
        }

        public void setExecutors(List<InspectionTableDetail.PointTable> executors)
        {
            this.executors = executors;
        }

        public void setPlanDate(String planDate)
        {
            this.planDate = planDate;
        }

        public void setStartTime(String startTime)
        {
            this.startTime = startTime;
        }

        public boolean isCheck()
        {
            return isCheck;
        }

        public void setCheck(boolean check)
        {
            isCheck = check;
        }
    }
}
