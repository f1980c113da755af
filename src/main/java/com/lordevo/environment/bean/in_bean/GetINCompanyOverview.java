/*
 * Wraps an INCompanyOverview made of int counters plus a list of PatrolLogPlanPointImageVo images.
 * The counters cover abnormal items, solved and total checks, solved and total points, and shifts.
 * Fields are plain with accessors, and no count is computed or checked here.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class GetINCompanyOverview implements Serializable {
    private INCompanyOverview data;

    public INCompanyOverview getData() {
        return data;
    }

    public void setData(INCompanyOverview data) {
        this.data = data;
    }

    /**
     * Static nested and serializable, so it can be created and serialized on its own.
     */
    public static class INCompanyOverview implements Serializable{
        private int abnormalCount;

        /**
         * Solved and total counts are stored separately, and nothing here keeps solved at or below
         * total. Any ratio built from them must handle a total of 0, since integer division by 0
         * throws.
         */
        private int checkSolveCount;

        private int checkTotalCount;

        private List<PatrolLogPlanPointImageVo> imageList;

        /**
         * Paired with pointTotalCount the same way checkSolveCount pairs with checkTotalCount.
         * Both stay 0 when never set.
         */
        private int pointSolveCount;

        private int pointTotalCount;

        private int shiftCount;

        public int getAbnormalCount() {
            return abnormalCount;
        }

        public int getCheckSolveCount() {
            return checkSolveCount;
        }

        public int getCheckTotalCount() {
            return checkTotalCount;
        }

        /**
         * Returns the stored reference, or null when unset rather than an empty list.
         */
        public List<PatrolLogPlanPointImageVo> getImageList() {
            return imageList;
        }

        public int getPointSolveCount() {
            return pointSolveCount;
        }

        public int getPointTotalCount() {
            return pointTotalCount;
        }

        public int getShiftCount() {
            return shiftCount;
        }

        public void setAbnormalCount(int abnormalCount) {
            this.abnormalCount = abnormalCount;
        }

        public void setCheckSolveCount(int checkSolveCount) {
            this.checkSolveCount = checkSolveCount;
        }

        public void setCheckTotalCount(int checkTotalCount) {
            this.checkTotalCount = checkTotalCount;
        }

        public void setImageList(List<PatrolLogPlanPointImageVo> imageList) {
            this.imageList = imageList;
        }

        public void setPointSolveCount(int pointSolveCount) {
            this.pointSolveCount = pointSolveCount;
        }

        public void setPointTotalCount(int pointTotalCount) {
            this.pointTotalCount = pointTotalCount;
        }

        public void setShiftCount(int shiftCount) {
            this.shiftCount = shiftCount;
        }
    }
}
