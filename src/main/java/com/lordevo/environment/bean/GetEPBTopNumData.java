/*
 * Holds a snapshot of counts: an outer wrapper with one data field, and a nested class of eighteen
 * int counters plus one divisionName string, each with a plain getter and setter. There are no
 * methods beyond accessors, so nothing computes or cross-checks the counts; they are exactly what
 * the setters were given. Both classes implement Serializable.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class GetEPBTopNumData implements Serializable {
    /**
     * Null until setData runs, so readers need a null check before calling any getter on it.
     */
    private EPBTopNumData data;

    public EPBTopNumData getData() {
        return data;
    }

    public void setData(EPBTopNumData data) {
        this.data = data;
    }

    /**
     * Shares many counter names with CompanyTopNumData but is a separate type with no common base,
     * so code that reads both has to handle each class on its own. It adds the warn and terminal
     * counters and divisionName, and lacks the exception, pollution and power fields.
     */
    public static class EPBTopNumData implements Serializable {
        private int abnormalCompanyNum;
        private int abnormalControlEquipsNum;
        private int controlEquipsNum;
        private int controlLineNum;
        /**
         * The only non-numeric field; it starts null, while every int field starts at 0.
         */
        private String divisionName;
        private int firstWarnNum;
        private int nowAbnormalCompanyNum;
        private int nowAbnormalNum;
        /**
         * pendingWarnNum and processedWarnNum are stored separately and never summed or compared
         * here. For example, pending 3 and processed 5 are kept as given, with no total field that
         * must equal 8.
         */
        private int pendingWarnNum;
        private int processedWarnNum;
        private int produceEquipsNum;
        private int produceLineNum;
        private int secondWarnNum;
        private int terminalNum;
        private int todayAbnormalCompanyNum;
        private int todayAbnormalNum;
        private int totalAbnormalNum;
        private int totalCompanyNum;
        /**
         * Not computed from produceEquipsNum and controlEquipsNum; each is set on its own, so any
         * sum relation among them depends on the caller.
         */
        private int totalEquipsNum;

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

        public String getDivisionName() {
            return divisionName;
        }

        public int getFirstWarnNum() {
            return firstWarnNum;
        }

        public int getNowAbnormalCompanyNum() {
            return nowAbnormalCompanyNum;
        }

        public int getNowAbnormalNum() {
            return nowAbnormalNum;
        }

        public int getPendingWarnNum() {
            return pendingWarnNum;
        }

        public int getProcessedWarnNum() {
            return processedWarnNum;
        }

        public int getProduceEquipsNum() {
            return produceEquipsNum;
        }

        public int getProduceLineNum() {
            return produceLineNum;
        }

        public int getSecondWarnNum() {
            return secondWarnNum;
        }

        public int getTerminalNum() {
            return terminalNum;
        }

        public int getTodayAbnormalCompanyNum() {
            return todayAbnormalCompanyNum;
        }

        public int getTodayAbnormalNum() {
            return todayAbnormalNum;
        }

        public int getTotalAbnormalNum() {
            return totalAbnormalNum;
        }

        public int getTotalCompanyNum() {
            return totalCompanyNum;
        }

        public int getTotalEquipsNum() {
            return totalEquipsNum;
        }

        /**
         * Setters take any int, negatives included, and overwrite without checks.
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

        public void setDivisionName(String divisionName) {
            this.divisionName = divisionName;
        }

        public void setFirstWarnNum(int firstWarnNum) {
            this.firstWarnNum = firstWarnNum;
        }

        public void setNowAbnormalCompanyNum(int nowAbnormalCompanyNum) {
            this.nowAbnormalCompanyNum = nowAbnormalCompanyNum;
        }

        public void setNowAbnormalNum(int nowAbnormalNum) {
            this.nowAbnormalNum = nowAbnormalNum;
        }

        public void setPendingWarnNum(int pendingWarnNum) {
            this.pendingWarnNum = pendingWarnNum;
        }

        public void setProcessedWarnNum(int processedWarnNum) {
            this.processedWarnNum = processedWarnNum;
        }

        public void setProduceEquipsNum(int produceEquipsNum) {
            this.produceEquipsNum = produceEquipsNum;
        }

        public void setProduceLineNum(int produceLineNum) {
            this.produceLineNum = produceLineNum;
        }

        public void setSecondWarnNum(int secondWarnNum) {
            this.secondWarnNum = secondWarnNum;
        }

        public void setTerminalNum(int terminalNum) {
            this.terminalNum = terminalNum;
        }

        public void setTodayAbnormalCompanyNum(int todayAbnormalCompanyNum) {
            this.todayAbnormalCompanyNum = todayAbnormalCompanyNum;
        }

        public void setTodayAbnormalNum(int todayAbnormalNum) {
            this.todayAbnormalNum = todayAbnormalNum;
        }

        public void setTotalAbnormalNum(int totalAbnormalNum) {
            this.totalAbnormalNum = totalAbnormalNum;
        }

        public void setTotalCompanyNum(int totalCompanyNum) {
            this.totalCompanyNum = totalCompanyNum;
        }

        public void setTotalEquipsNum(int totalEquipsNum) {
            this.totalEquipsNum = totalEquipsNum;
        }
    }
}
