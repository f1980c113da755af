/*
 * Models a list of companies with warning counts. totalNum holds an overall count, and data holds
 * the AlertComany rows, each a plain mutable record of identity, industry, start date, status and
 * warning tallies. The nested type must be Serializable as well, because serializing the outer
 * object walks into every element of data.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class AlertComanyList implements Serializable {

    /**
     * Kept apart from data, so it can differ from data.size(), for example an overall total set
     * beside the rows of a single page.
     */
    private int totalNum;
    private List<AlertComany> data;

    public List<AlertComany> getData() {
        return data;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setData(List<AlertComany> data) {
        this.data = data;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Each row's int counters default to 0 and its strings to null until set, so a count that was
     * never supplied reads as zero rather than as missing.
     */
    public static class AlertComany implements Serializable {

        private String companyId;
        private String companyName;
        private String industry;
        private String operateUnitShort;
        /**
         * pendingWarnNum, processedWarnNum and warningNum are stored independently; nothing here
         * keeps warningNum equal to the sum of the other two.
         */
        private int pendingWarnNum;
        private int processedWarnNum;
        private String startDate;
        private int status;
        private int warningNum;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getIndustry() {
            return industry;
        }

        public String getOperateUnitShort() {
            return operateUnitShort;
        }

        public int getPendingWarnNum() {
            return pendingWarnNum;
        }

        public int getProcessedWarnNum() {
            return processedWarnNum;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getStatus() {
            return status;
        }

        public int getWarningNum() {
            return warningNum;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setOperateUnitShort(String operateUnitShort) {
            this.operateUnitShort = operateUnitShort;
        }

        public void setPendingWarnNum(int pendingWarnNum) {
            this.pendingWarnNum = pendingWarnNum;
        }

        public void setProcessedWarnNum(int processedWarnNum) {
            this.processedWarnNum = processedWarnNum;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setWarningNum(int warningNum) {
            this.warningNum = warningNum;
        }
    }
}
