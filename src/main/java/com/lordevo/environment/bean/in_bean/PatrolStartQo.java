/*
 * Request body built by the caller and sent as-is. Every field is a String that starts as null,
 * and the getters and setters do no checking or conversion.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;

/**
 * Body of the start-patrol request: who starts which schedule of a company, for which day and shift
 * time; pointId is set only when the patrol starts from a scanned point.
 */
public class PatrolStartQo implements Serializable {

    private String companyId;
    private String userId;
    private String scheduleId;
    private String scheduleName;
    /**
     * The date and the two times are plain strings with no parsing here, so their format is
     * whatever the caller puts in.
     */
    private String date;
    private String startTime;
    private String endTime;
    private String pointId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPointId() {
        return pointId;
    }

    /**
     * Leave unset for an ordinary start, since no default is filled in.
     */
    public void setPointId(String pointId) {
        this.pointId = pointId;
    }
}
