/*
 * Holds a list of LineListData records. Each record has line identity and status strings, a list
 * of attachments, a list of Device entries, a display flag and a public string-to-string map. All
 * values pass through plain getters and setters with no checks, and toString prints a subset of
 * the fields.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetLineRealTimeData implements Serializable {
    private List<LineListData> data;

    public List<LineListData> getData() {
        return data;
    }

    public void setData(List<LineListData> data) {
        this.data = data;
    }

    public static class LineListData implements Serializable {
        /**
         * attachments and keyFactorData start null, and their getters hand back the stored list
         * itself rather than a copy.
         */
        private List<UploadFileInfo> attachments;
        private String configId;
        private String configName;
        private String inspectContent;
        private List<Device> keyFactorData;
        private String lineId;
        private String lineName;
        private String lineStatus;

        //是否显示超标异常
        private boolean isShowErr = false;

        /**
         * Public and created empty with each instance, so it is not null on a new object. Any code
         * may still reassign or fill it directly, since no accessor guards it, and it is left out
         * of toString.
         */
        public Map<String, String> mThreeImgUrlMap = new HashMap<>();

        public List<UploadFileInfo> getAttachments() {
            return attachments;
        }

        public String getConfigId() {
            return configId;
        }

        public String getConfigName() {
            return configName;
        }

        public String getInspectContent() {
            return inspectContent;
        }

        public List<Device> getKeyFactorData() {
            return keyFactorData;
        }

        public String getLineId() {
            return lineId;
        }

        public String getLineName() {
            return lineName;
        }

        public String getLineStatus() {
            return lineStatus;
        }

        /**
         * Starts false and changes only through setShowErr; it is not derived from lineStatus or
         * keyFactorData.
         */
        public boolean isShowErr() {
            return isShowErr;
        }

        public void setAttachments(List<UploadFileInfo> attachments) {
            this.attachments = attachments;
        }

        public void setConfigId(String configId) {
            this.configId = configId;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public void setInspectContent(String inspectContent) {
            this.inspectContent = inspectContent;
        }

        public void setKeyFactorData(List<Device> keyFactorData) {
            this.keyFactorData = keyFactorData;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public void setLineStatus(String lineStatus) {
            this.lineStatus = lineStatus;
        }

        public void setShowErr(boolean showErr) {
            isShowErr = showErr;
        }

        /**
         * Prints lineId, lineName, lineStatus, inspectContent and attachments only. configId,
         * configName, keyFactorData, isShowErr and the map do not appear, and attachments prints
         * through its list's own toString.
         */
        @Override
        public String toString() {
            return "LineListData{" +
                    "lineId='" + lineId + '\'' +
                    ", lineName='" + lineName + '\'' +
                    ", lineStatus='" + lineStatus + '\'' +
                    ", inspectContent='" + inspectContent + '\'' +
                    ", attachments=" + attachments +
                    '}';
        }
    }
}
