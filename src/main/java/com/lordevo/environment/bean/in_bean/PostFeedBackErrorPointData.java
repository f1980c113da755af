package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;

/**
 * Feedback on an abnormal point, sent and read back in the same shape. id is set only when an
 * earlier feedback is updated; feedbackId is the chosen feedback option (a common code id).
 */
public class PostFeedBackErrorPointData implements Serializable {

    private String id;
    private String pointId;
    private String feedbackId;
    private String feedbackUser;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getFeedbackUser() {
        return feedbackUser;
    }

    public void setFeedbackUser(String feedbackUser) {
        this.feedbackUser = feedbackUser;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
