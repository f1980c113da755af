/*
 * Holds a list of INCompanyOverviewSelect entries. Each entry pairs a schedule id and name with a
 * list of PatrolLogSelectShiftVo shifts, and each shift has an id and start and end time strings.
 * Unlike most wrappers in this package, data is a list at the top level rather than a single
 * object. All members are plain fields with accessors.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class GetINCompanyOverviewSelect implements Serializable {
    private List<INCompanyOverviewSelect> data;

    public List<INCompanyOverviewSelect> getData() {
        return data;
    }

    public void setData(List<INCompanyOverviewSelect> data) {
        this.data = data;
    }

    /**
     * Static and serializable, so entries can be built and serialized without an outer wrapper.
     */
    public static class INCompanyOverviewSelect implements Serializable{
        /**
         * Named in the singular but holds a list of shifts for this schedule. It is null when
         * unset.
         */
        private List<PatrolLogSelectShiftVo> patrolLogSelectShiftVo;

        private String scheduleId;

        private String scheduleName;

        public List<PatrolLogSelectShiftVo> getPatrolLogSelectShiftVo() {
            return patrolLogSelectShiftVo;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getScheduleName() {
            return scheduleName;
        }

        public void setPatrolLogSelectShiftVo(List<PatrolLogSelectShiftVo> patrolLogSelectShiftVo) {
            this.patrolLogSelectShiftVo = patrolLogSelectShiftVo;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public void setScheduleName(String scheduleName) {
            this.scheduleName = scheduleName;
        }

        /**
         * Nested two levels deep and static, so a shift can be created without an enclosing
         * schedule instance.
         */
        public static class PatrolLogSelectShiftVo implements Serializable {
            /**
             * Start and end times are kept as text, and nothing here checks that the start comes
             * before the end.
             */
            private String endTime;
            private String shiftId;
            private String startTime;

            public String getEndTime() {
                return endTime;
            }

            public String getShiftId() {
                return shiftId;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setShiftId(String shiftId) {
                this.shiftId = shiftId;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
    }
}
