/*
 * Models a list of alert messages. total and unReadCount are counts stored beside list, and each
 * AlertMessage is a mutable record of one warning with its company, line, time range, status codes
 * and result. The classes only store and return what their setters receive, and no count is
 * recomputed from list. total and unReadCount may therefore disagree with list.size() or with how
 * many entries have isRead of 0. The outer toString embeds list, whose element toString supplies
 * each message's text.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class AlertMessageList implements Serializable {

    private int total;
    private int unReadCount;
    private List<AlertMessage> list;

    public List<AlertMessage> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setList(List<AlertMessage> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    /**
     * The concatenation calls each element's toString through the list, so a list of two messages
     * prints two AlertMessage{...} blocks, and a null list prints list=null.
     */
    @Override
    public String toString() {
        return "AlertMessageList{" +
                "total=" + total +
                ", unReadCount=" + unReadCount +
                ", list=" + list +
                '}';
    }

    /**
     * Serializable like its container, which the outer list needs in order to serialize together
     * with its elements.
     */
    public static class AlertMessage implements Serializable {

        private String id;
        /**
         * Defaults to 0 when never set, as do executeStatus and dealStatus.
         */
        private int isRead;
        /**
         * type starts at -1 and warnLevel at 2, so a message whose setters are never called
         * reports those values, not 0, to any code that branches on them.
         */
        private int type = -1;
        private int warnLevel = 2;
        private String companyName;
        private String warningContent;
        private String lineName;
        private String lineId;
        private String startDate;
        private String endDate;
        /**
         * createTime, startDate and endDate are kept as raw strings; this class does no parsing
         * and no check that start comes before end.
         */
        private String createTime;
        private String companyId;
        private int executeStatus;
        private int dealStatus;
        private String result;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDealStatus() {
            return dealStatus;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getExecuteStatus() {
            return executeStatus;
        }

        public String getId() {
            return id;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getLineId() {
            return lineId;
        }

        public String getLineName() {
            return lineName;
        }

        public String getResult() {
            return result;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getType() {
            return type;
        }

        public int getWarnLevel() {
            return warnLevel;
        }

        public String getWarningContent() {
            return warningContent;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDealStatus(int dealStatus) {
            this.dealStatus = dealStatus;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setExecuteStatus(int executeStatus) {
            this.executeStatus = executeStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWarnLevel(int warnLevel) {
            this.warnLevel = warnLevel;
        }

        public void setWarningContent(String warningContent) {
            this.warningContent = warningContent;
        }

        /**
         * Prints every field except warnLevel and result; executeStatus and dealStatus appear
         * inside quotes although they are ints, e.g. executeStatus='1'.
         */
        @Override
        public String toString() {
            return "AlertMessage{" +
                    "id='" + id + '\'' +
                    ", isRead=" + isRead +
                    ", type=" + type +
                    ", companyName='" + companyName + '\'' +
                    ", warningContent='" + warningContent + '\'' +
                    ", lineName='" + lineName + '\'' +
                    ", lineId='" + lineId + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", companyId='" + companyId + '\'' +
                    ", executeStatus='" + executeStatus + '\'' +
                    ", dealStatus='" + dealStatus + '\'' +
                    '}';
        }
    }
}
