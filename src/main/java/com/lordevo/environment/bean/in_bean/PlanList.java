/*
 * Holds one page of plans: a list of INPlan records and a total count. INPlan is a static nested
 * class that PlanInfoDetail also uses for a single plan. Each INPlan field is stored and returned
 * through plain accessors, with dates and times kept as text and flags and codes as ints. isCheck
 * is the only field with an explicit starting value. Everything is Serializable, so a PlanList or
 * a single INPlan can be written with Java serialization.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class PlanList implements Serializable
{
    private List<INPlan> data;
    /**
     * total is stored separately, and nothing here ties it to data.size(), so the two can differ;
     * an unset total reads as 0.
     */
    private int total;

    public List<INPlan> getData()
    {
        return data;
    }

    public int getTotal()
    {
        return total;
    }

    public void setData(List<INPlan> data)
    {
        this.data = data;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }

    /**
     * Static, so it can be created and deserialized without a PlanList instance; it is the element
     * type of data and the payload of PlanInfoDetail.
     */
    public static class INPlan implements Serializable
    {
        /**
         * configDate, createTime and the other date and time fields are plain strings. No parsing
         * or ordering happens here, so comparing them as strings compares characters, not times.
         */
        private String configDate;
        private String createName;
        private String createTime;
        private String deptCode;
        private String deptName;
        private String endDate;
        private String endTime;
        private String id;
        /**
         * An int rather than a boolean, exposed as getIsCanPatrol and setIsCanPatrol, so bean
         * tools see a property named isCanPatrol; its values are not checked here.
         */
        private int isCanPatrol;
        private String patrolUserId;
        private String patrolUserName;
        private String planEndDate;
        private String planId;
        private String planName;
        private String planStartDate;
        private String pointId;
        private String reportDayId;
        private String startDate;
        private String startTime;
        private int status;
        private String systemDate;
        /**
         * timeLimit, status and type are ints stored as given, with no range check in this class.
         */
        private int timeLimit;
        /**
         * The accessors are isCheck() and setCheck(), so JavaBean introspection reports a property
         * named check while the field is named isCheck. Tools that bind by field name and tools
         * that bind by accessor name therefore use different keys.
         */
        private boolean isCheck = false;
        private int type;

        public String getConfigDate()
        {
            return configDate;
        }

        public String getCreateName()
        {
            return createName;
        }

        public String getCreateTime()
        {
            return createTime;
        }

        public String getDeptCode()
        {
            return deptCode;
        }

        public String getDeptName()
        {
            return deptName;
        }

        public String getEndDate()
        {
            return endDate;
        }

        public String getEndTime()
        {
            return endTime;
        }

        public String getId()
        {
            return id;
        }

        public String getPointId()
        {
            return pointId;
        }

        public String getReportDayId()
        {
            return reportDayId;
        }

        public String getStartDate()
        {
            return startDate;
        }

        public String getStartTime()
        {
            return startTime;
        }

        public int getStatus()
        {
            return status;
        }

        public String getSystemDate()
        {
            return systemDate;
        }

        public void setConfigDate(String configDate)
        {
            this.configDate = configDate;
        }

        public void setCreateName(String createName)
        {
            this.createName = createName;
        }

        public void setCreateTime(String createTime)
        {
            this.createTime = createTime;
        }

        public void setDeptCode(String deptCode)
        {
            this.deptCode = deptCode;
        }

        public void setDeptName(String deptName)
        {
            this.deptName = deptName;
        }

        public void setEndDate(String endDate)
        {
            this.endDate = endDate;
        }

        public void setEndTime(String endTime)
        {
            this.endTime = endTime;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public void setPointId(String pointId)
        {
            this.pointId = pointId;
        }

        public void setReportDayId(String reportDayId)
        {
            this.reportDayId = reportDayId;
        }

        public void setStartDate(String startDate)
        {
            this.startDate = startDate;
        }

        public void setStartTime(String startTime)
        {
            this.startTime = startTime;
        }

        public void setStatus(int status)
        {
            this.status = status;
        }

        public void setSystemDate(String systemDate)
        {
            this.systemDate = systemDate;
        }

        public int getIsCanPatrol()
        {
            return isCanPatrol;
        }

        public String getPatrolUserId()
        {
            return patrolUserId;
        }

        public String getPatrolUserName()
        {
            return patrolUserName;
        }

        public String getPlanEndDate()
        {
            return planEndDate;
        }

        public String getPlanId()
        {
            return planId;
        }

        public String getPlanName()
        {
            return planName;
        }

        public String getPlanStartDate()
        {
            return planStartDate;
        }

        public int getTimeLimit()
        {
            return timeLimit;
        }

        public void setIsCanPatrol(int isCanPatrol)
        {
            this.isCanPatrol = isCanPatrol;
        }

        public void setPatrolUserId(String patrolUserId)
        {
            this.patrolUserId = patrolUserId;
        }

        public void setPatrolUserName(String patrolUserName)
        {
            this.patrolUserName = patrolUserName;
        }

        public void setPlanEndDate(String planEndDate)
        {
            this.planEndDate = planEndDate;
        }

        public void setPlanId(String planId)
        {
            this.planId = planId;
        }

        public void setPlanName(String planName)
        {
            this.planName = planName;
        }

        public void setPlanStartDate(String planStartDate)
        {
            this.planStartDate = planStartDate;
        }

        public void setTimeLimit(int timeLimit)
        {
            this.timeLimit = timeLimit;
        }

        public boolean isCheck()
        {
            return isCheck;
        }

        public void setCheck(boolean check)
        {
            isCheck = check;
        }

        public int getType()
        {
            return type;
        }

        public void setType(int type)
        {
            this.type = type;
        }
    }
}
