/*
 * Wraps a page of alerts: data holds an AlertListData with a totalNum count and a list of
 * AlertMessageList.AlertMessage entries.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class GetAlertList implements Serializable {

    private AlertListData data;

    public AlertListData getData() {
        return data;
    }

    public void setData(AlertListData data) {
        this.data = data;
    }

    public static class AlertListData implements Serializable
    {
        /**
         * Stored separately from the list. Nothing here ties it to data.size(), so it can exceed
         * the number of entries held, and it reads 0 when unset.
         */
        private int totalNum;
        private List<AlertMessageList.AlertMessage> data;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public List<AlertMessageList.AlertMessage> getData() {
            return data;
        }

        public void setData(List<AlertMessageList.AlertMessage> data) {
            this.data = data;
        }
    }
}
