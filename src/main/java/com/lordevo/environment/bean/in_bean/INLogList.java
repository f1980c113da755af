/*
 * Data holder for a page of patrol logs, filled from a response and read through getters.
 * INLogList only wraps the list, and each INLog carries display names plus two int status codes
 * that this class never checks or converts.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of patrol logs.
 */
public class INLogList implements Serializable {

    /**
     * Null until setData is called. It is handed out and stored as the same list object, with no
     * copy.
     */
    private List<INLog> data;

    public List<INLog> getData() {
        return data;
    }

    public void setData(List<INLog> data) {
        this.data = data;
    }

    /**
     * One patrol log. progressStatus: 0 not patrolled, 1 all done, other partly done;
     * unusualStatus: 0 normal, other abnormal.
     */
    public static class INLog implements Serializable {

        private String name;
        private String scheduleName;
        private String userName;
        /**
         * Kept as a raw int with no mapping here. By the rule on INLog, 0 means not patrolled, 1
         * means all done, and a value such as 2 or 5 means partly done.
         */
        private int progressStatus;
        /**
         * Any nonzero value, not just 1, counts as abnormal.
         */
        private int unusualStatus;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScheduleName() {
            return scheduleName;
        }

        public void setScheduleName(String scheduleName) {
            this.scheduleName = scheduleName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getProgressStatus() {
            return progressStatus;
        }

        public void setProgressStatus(int progressStatus) {
            this.progressStatus = progressStatus;
        }

        public int getUnusualStatus() {
            return unusualStatus;
        }

        public void setUnusualStatus(int unusualStatus) {
            this.unusualStatus = unusualStatus;
        }
    }
}
