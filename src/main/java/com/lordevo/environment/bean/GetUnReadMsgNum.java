/*
 * Wraps one UnReadMsgNum under data, which holds two independent unread counters.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class GetUnReadMsgNum implements Serializable {
    private UnReadMsgNum data;

    public UnReadMsgNum getData() {
        return data;
    }

    public void setData(UnReadMsgNum data) {
        this.data = data;
    }

    /**
     * Both counts are ints that are 0 when never set. No sum is kept, so a caller wanting a total
     * adds them itself: 3 and 4 give 7.
     */
    public static class UnReadMsgNum implements Serializable {
        private int historyUnreadNum;//未读告警数量
        private int realTimeUnreadNum;//未读实时消息数量

        public int getHistoryUnreadNum() {
            return historyUnreadNum;
        }

        public int getRealTimeUnreadNum() {
            return realTimeUnreadNum;
        }

        public void setHistoryUnreadNum(int historyUnreadNum) {
            this.historyUnreadNum = historyUnreadNum;
        }

        public void setRealTimeUnreadNum(int realTimeUnreadNum) {
            this.realTimeUnreadNum = realTimeUnreadNum;
        }
    }
}
