/*
 * Wraps an AllPlanList in data. AllPlanList groups three lists: afterPlanDetails of AfterPlan, and
 * afterPlanList and currentPlanList of PlanList.INPlan. Each AfterPlan holds a plan id and name, a
 * list of shift strings and a lastShift string. All members are plain fields with accessors and no
 * logic.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class GetAllPlanList implements Serializable {
    private AllPlanList data;

    public AllPlanList getData() {
        return data;
    }

    public void setData(AllPlanList data) {
        this.data = data;
    }

    /**
     * Static and serializable on its own, so it can be built and serialized without a
     * GetAllPlanList around it.
     */
    public static class AllPlanList implements Serializable{
        private List<AfterPlan> afterPlanDetails;

        /**
         * Shares the INPlan element type with currentPlanList, so both lists hold the same kind of
         * record and differ only in which field stores them.
         */
        private List<PlanList.INPlan> afterPlanList;

        private List<PlanList.INPlan> currentPlanList;

        public List<AfterPlan> getAfterPlanDetails() {
            return afterPlanDetails;
        }

        public List<PlanList.INPlan> getAfterPlanList() {
            return afterPlanList;
        }

        public List<PlanList.INPlan> getCurrentPlanList() {
            return currentPlanList;
        }

        public void setAfterPlanDetails(List<AfterPlan> afterPlanDetails) {
            this.afterPlanDetails = afterPlanDetails;
        }

        public void setAfterPlanList(List<PlanList.INPlan> afterPlanList) {
            this.afterPlanList = afterPlanList;
        }

        public void setCurrentPlanList(List<PlanList.INPlan> currentPlanList) {
            this.currentPlanList = currentPlanList;
        }
    }

    /**
     * Stored in afterPlanDetails. It is a separate type from the INPlan entries in the other two
     * lists, and nothing here links an AfterPlan to an INPlan by planId.
     */
    public static class AfterPlan implements Serializable{
        private String lastShift;

        private String planId;

        private String planName;

        /**
         * Shifts are plain strings, and nothing here checks that lastShift appears in this list.
         */
        private List<String> shifts;

        public String getLastShift() {
            return lastShift;
        }

        public String getPlanId() {
            return planId;
        }

        public String getPlanName() {
            return planName;
        }

        public List<String> getShifts() {
            return shifts;
        }

        public void setLastShift(String lastShift) {
            this.lastShift = lastShift;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setShifts(List<String> shifts) {
            this.shifts = shifts;
        }
    }
}
