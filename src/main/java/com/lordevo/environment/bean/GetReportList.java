package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of anomaly reports. The list sits two levels down, at data.data; either level can be null.
 */
public class GetReportList implements Serializable {

    private ReportList data;

    public ReportList getData() {
        return data;
    }

    public void setData(ReportList data) {
        this.data = data;
    }

    /**
     * Middle holder of the page; it only mirrors the nested data.data shape.
     */
    public static class ReportList implements Serializable {

        private List<Report> data;

        public List<Report> getData() {
            return data;
        }

        public void setData(List<Report> data) {
            this.data = data;
        }
    }

    /**
     * One report. type is the alert type (1 to 13), declareStatus 0/1/2 the declare state and 4 an
     * advance report. Times are kept as the strings received.
     */
    public static class Report implements Serializable {

        private String id;
        private String lineName;
        private String createTime;
        private String endDate;
        private int type;
        private int declareStatus;
        private String warningContent;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLineName() {
            return lineName;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDeclareStatus() {
            return declareStatus;
        }

        public void setDeclareStatus(int declareStatus) {
            this.declareStatus = declareStatus;
        }

        public String getWarningContent() {
            return warningContent;
        }

        public void setWarningContent(String warningContent) {
            this.warningContent = warningContent;
        }
    }
}
