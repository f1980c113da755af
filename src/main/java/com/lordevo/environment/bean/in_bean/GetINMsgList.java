package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

/**
 * Patrol messages: the page (INMsgList) the message query answers, and its entries (INMsg).
 */
public class GetINMsgList implements Serializable {

    /**
     * One page of messages.
     */
    public static class INMsgList implements Serializable {

        private List<INMsg> data;

        public List<INMsg> getData() {
            return data;
        }

        public void setData(List<INMsg> data) {
            this.data = data;
        }
    }

    /**
     * One message about an abnormal plan: relevanceId is the plan id, name the plan name, url its
     * picture and count the abnormal points.
     */
    public static class INMsg implements Serializable {

        private String content;
        private String createTime;
        private String name;
        private String relevanceId;
        private String url;
        private int count;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRelevanceId() {
            return relevanceId;
        }

        public void setRelevanceId(String relevanceId) {
            this.relevanceId = relevanceId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
