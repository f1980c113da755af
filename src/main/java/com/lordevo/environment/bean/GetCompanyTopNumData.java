/*
 * Holds a snapshot of counts and power totals. An outer wrapper has one data field, and a nested
 * class holds seventeen int counters and two double power values, each with a plain getter and
 * setter. Values go in through the setters and come out through the getters with no checks,
 * conversions or derived fields, so whatever sets the fields decides their meaning and whether
 * they agree. Both classes implement Serializable, so the pair can go through Java serialization
 * together.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class GetCompanyTopNumData implements Serializable {
    /**
     * Starts null and stays null until setData runs, so callers must null-check getData before
     * reading any counter; a new GetCompanyTopNumData never holds a default CompanyTopNumData.
     */
    private CompanyTopNumData data;

    public CompanyTopNumData getData() {
        return data;
    }

    public void setData(CompanyTopNumData data) {
        this.data = data;
    }

    /**
     * Each counter is independent: no setter checks that abnormalCompanyNum stays at or below
     * totalCompanyNum, or that a today value fits within its total. Such relations hold only if
     * the values passed to the setters keep them.
     */
    public static class CompanyTopNumData implements Serializable {
        /**
         * Int fields default to 0, so a counter that was never set reads as 0 and cannot be told
         * apart from a real count of zero. For example, a new instance with only
         * setTotalCompanyNum(12) called returns 12 there and 0 from every other int getter.
         */
        private int abnormalCompanyNum;
        private int abnormalControlEquipsNum;
        private int controlEquipsNum;
        private int controlLineNum;
        private int equipExceptionNum;
        private int nowAbnormalCompanyNum;
        private int nowAbnormalNum;
        private int pollutionControlNum;
        private int pollutionProducingNum;
        private int powerSavingExceptionNum;
        private int produceEquipsNum;
        private int produceLineNum;
        private int runningExceptionNum;
        private int todayAbnormalCompanyNum;
        private int todayAbnormalNum;
        /**
         * One of only two fractional fields, next to totalUsingPower. It defaults to 0.0 and, like
         * every field here, carries no unit or rounding of its own, so any formatting for display
         * has to happen outside this class.
         */
        private double todayUsingPower;
        private int totalAbnormalNum;
        private int totalCompanyNum;
        private double totalUsingPower;

        public int getAbnormalCompanyNum() {
            return abnormalCompanyNum;
        }

        public int getAbnormalControlEquipsNum() {
            return abnormalControlEquipsNum;
        }

        public int getControlEquipsNum() {
            return controlEquipsNum;
        }

        public int getControlLineNum() {
            return controlLineNum;
        }

        public int getEquipExceptionNum() {
            return equipExceptionNum;
        }

        public int getNowAbnormalCompanyNum() {
            return nowAbnormalCompanyNum;
        }

        public int getNowAbnormalNum() {
            return nowAbnormalNum;
        }

        public int getPollutionControlNum() {
            return pollutionControlNum;
        }

        public int getPollutionProducingNum() {
            return pollutionProducingNum;
        }

        public int getPowerSavingExceptionNum() {
            return powerSavingExceptionNum;
        }

        public int getProduceEquipsNum() {
            return produceEquipsNum;
        }

        public int getProduceLineNum() {
            return produceLineNum;
        }

        public int getRunningExceptionNum() {
            return runningExceptionNum;
        }

        public int getTodayAbnormalCompanyNum() {
            return todayAbnormalCompanyNum;
        }

        public int getTodayAbnormalNum() {
            return todayAbnormalNum;
        }

        public double getTodayUsingPower() {
            return todayUsingPower;
        }

        public int getTotalAbnormalNum() {
            return totalAbnormalNum;
        }

        public int getTotalCompanyNum() {
            return totalCompanyNum;
        }

        public double getTotalUsingPower() {
            return totalUsingPower;
        }

        /**
         * Setters accept any int, negatives included, with no range check, and simply overwrite
         * the previous value.
         */
        public void setAbnormalCompanyNum(int abnormalCompanyNum) {
            this.abnormalCompanyNum = abnormalCompanyNum;
        }

        public void setAbnormalControlEquipsNum(int abnormalControlEquipsNum) {
            this.abnormalControlEquipsNum = abnormalControlEquipsNum;
        }

        public void setControlEquipsNum(int controlEquipsNum) {
            this.controlEquipsNum = controlEquipsNum;
        }

        public void setControlLineNum(int controlLineNum) {
            this.controlLineNum = controlLineNum;
        }

        public void setEquipExceptionNum(int equipExceptionNum) {
            this.equipExceptionNum = equipExceptionNum;
        }

        public void setNowAbnormalCompanyNum(int nowAbnormalCompanyNum) {
            this.nowAbnormalCompanyNum = nowAbnormalCompanyNum;
        }

        public void setNowAbnormalNum(int nowAbnormalNum) {
            this.nowAbnormalNum = nowAbnormalNum;
        }

        public void setPollutionControlNum(int pollutionControlNum) {
            this.pollutionControlNum = pollutionControlNum;
        }

        public void setPollutionProducingNum(int pollutionProducingNum) {
            this.pollutionProducingNum = pollutionProducingNum;
        }

        public void setPowerSavingExceptionNum(int powerSavingExceptionNum) {
            this.powerSavingExceptionNum = powerSavingExceptionNum;
        }

        public void setProduceEquipsNum(int produceEquipsNum) {
            this.produceEquipsNum = produceEquipsNum;
        }

        public void setProduceLineNum(int produceLineNum) {
            this.produceLineNum = produceLineNum;
        }

        public void setRunningExceptionNum(int runningExceptionNum) {
            this.runningExceptionNum = runningExceptionNum;
        }

        public void setTodayAbnormalCompanyNum(int todayAbnormalCompanyNum) {
            this.todayAbnormalCompanyNum = todayAbnormalCompanyNum;
        }

        public void setTodayAbnormalNum(int todayAbnormalNum) {
            this.todayAbnormalNum = todayAbnormalNum;
        }

        public void setTodayUsingPower(double todayUsingPower) {
            this.todayUsingPower = todayUsingPower;
        }

        public void setTotalAbnormalNum(int totalAbnormalNum) {
            this.totalAbnormalNum = totalAbnormalNum;
        }

        public void setTotalCompanyNum(int totalCompanyNum) {
            this.totalCompanyNum = totalCompanyNum;
        }

        public void setTotalUsingPower(double totalUsingPower) {
            this.totalUsingPower = totalUsingPower;
        }
    }
}
