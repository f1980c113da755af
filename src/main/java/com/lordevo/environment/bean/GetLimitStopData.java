/*
 * Wraps one LimitStopData holding four int counts with plain getters and setters; the outer data
 * field is null until setData runs.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class GetLimitStopData implements Serializable {
    private LimitStopData data;

    public LimitStopData getData() {
        return data;
    }

    public void setData(LimitStopData data) {
        this.data = data;
    }

    public static class LimitStopData implements Serializable {

        /**
         * No code ties companyNum to the sum of limitNum, normalNum and stopNum. With counts 10,
         * 2, 7 and 1, the sum matches only because the setter inputs made it so.
         */
        private int companyNum;
        private int limitNum;
        private int normalNum;
        private int stopNum;

        public int getCompanyNum() {
            return companyNum;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public int getNormalNum() {
            return normalNum;
        }

        public int getStopNum() {
            return stopNum;
        }

        public void setCompanyNum(int companyNum) {
            this.companyNum = companyNum;
        }

        public void setLimitNum(int limitNum) {
            this.limitNum = limitNum;
        }

        public void setNormalNum(int normalNum) {
            this.normalNum = normalNum;
        }

        public void setStopNum(int stopNum) {
            this.stopNum = stopNum;
        }
    }
}
