/*
 * Wraps a list of patrol plans, each with its patrol points and each point with its scheduling
 * entries, as three levels of static nested classes. The levels link only through list fields set
 * from outside: PatrolPlan.patrolPoints holds PlanPatrolPoint items, and
 * PlanPatrolPoint.schedulingList holds PlanScheduling items. Reading therefore goes getData, then
 * getPatrolPoints, then getSchedulingList. Every class is Serializable, so the whole tree can be
 * written with Java serialization.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class PatrolPlanDetail implements Serializable
{
    private List<PatrolPlan> data;

    public List<PatrolPlan> getData()
    {
        return data;
    }

    public void setData(List<PatrolPlan> data)
    {
        this.data = data;
    }

    /**
     * Static, so it can be built without a PatrolPlanDetail instance; schedulingShift is an int
     * while the id and name are text.
     */
    public static class PatrolPlan implements Serializable
    {
        private String patrolId;
        private String patrolName;
        private List<PlanPatrolPoint> patrolPoints;
        private int schedulingShift;

        public String getPatrolId()
        {
            return patrolId;
        }

        public String getPatrolName()
        {
            return patrolName;
        }

        public List<PlanPatrolPoint> getPatrolPoints()
        {
            return patrolPoints;
        }

        public int getSchedulingShift()
        {
            return schedulingShift;
        }

        public void setPatrolId(String patrolId)
        {
            this.patrolId = patrolId;
        }

        public void setPatrolName(String patrolName)
        {
            this.patrolName = patrolName;
        }

        public void setPatrolPoints(List<PlanPatrolPoint> patrolPoints)
        {
            this.patrolPoints = patrolPoints;
        }

        public void setSchedulingShift(int schedulingShift)
        {
            this.schedulingShift = schedulingShift;
        }
    }

    /**
     * Holds one point and the list of scheduling entries for it; any of these fields stays null
     * until its setter runs.
     */
    public static class PlanPatrolPoint implements Serializable
    {
        private String patrolPointId;
        private String patrolPointName;
        private List<PlanScheduling> schedulingList;

        public String getPatrolPointId()
        {
            return patrolPointId;
        }

        public String getPatrolPointName()
        {
            return patrolPointName;
        }

        public List<PlanScheduling> getSchedulingList()
        {
            return schedulingList;
        }

        public void setPatrolPointId(String patrolPointId)
        {
            this.patrolPointId = patrolPointId;
        }

        public void setPatrolPointName(String patrolPointName)
        {
            this.patrolPointName = patrolPointName;
        }

        public void setSchedulingList(List<PlanScheduling> schedulingList)
        {
            this.schedulingList = schedulingList;
        }

        /**
         * Nested inside PlanPatrolPoint rather than beside it, so outside code names it
         * PatrolPlanDetail.PlanPatrolPoint.PlanScheduling. schedulingTimes stays a single string
         * and is not split or parsed here.
         */
        public static class PlanScheduling implements Serializable
        {
            private String deptName;
            private String patrolUser;
            private String schedulingTimes;

            public String getDeptName()
            {
                return deptName;
            }

            public String getPatrolUser()
            {
                return patrolUser;
            }

            public String getSchedulingTimes()
            {
                return schedulingTimes;
            }

            public void setDeptName(String deptName)
            {
                this.deptName = deptName;
            }

            public void setPatrolUser(String patrolUser)
            {
                this.patrolUser = patrolUser;
            }

            public void setSchedulingTimes(String schedulingTimes)
            {
                this.schedulingTimes = schedulingTimes;
            }
        }
    }
}
