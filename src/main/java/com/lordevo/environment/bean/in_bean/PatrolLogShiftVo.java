/*
 * Describes one shift in a patrol log: identifiers, schedule name, time text, two progress
 * strings, elapsed seconds and two lists of PatrolLogPlanVo plans. Each accessor stores or returns
 * a value as given. The nested plans carry their own point lists, so a shift holds a tree of plan
 * and point records that Java serialization writes out as a whole.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class PatrolLogShiftVo implements Serializable
{

    private String companyId;
    private String endTime;
    private String id;
    private String logId;
    /**
     * Kept apart from progress: the two strings have separate accessors and neither is derived
     * from the other.
     */
    private String logProgress;
    private String progress;
    private String recordId;
    private String scheduleName;
    private String startTime;
    private int timeSeconds;
    /**
     * patrolLogPlanList and patrolLogShiftList share an element type but are independent fields.
     * Setting one leaves the other untouched, and either may be null while the other is filled.
     */
    private List<PatrolLogPlanVo> patrolLogPlanList;
    private List<PatrolLogPlanVo> patrolLogShiftList;

    public String getCompanyId()
    {
        return companyId;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public String getId()
    {
        return id;
    }

    public String getLogId()
    {
        return logId;
    }

    public String getLogProgress()
    {
        return logProgress;
    }

    public List<PatrolLogPlanVo> getPatrolLogPlanList()
    {
        return patrolLogPlanList;
    }

    public List<PatrolLogPlanVo> getPatrolLogShiftList()
    {
        return patrolLogShiftList;
    }

    public String getProgress()
    {
        return progress;
    }

    public String getRecordId()
    {
        return recordId;
    }

    public String getScheduleName()
    {
        return scheduleName;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public int getTimeSeconds()
    {
        return timeSeconds;
    }

    public void setCompanyId(String companyId)
    {
        this.companyId = companyId;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setLogId(String logId)
    {
        this.logId = logId;
    }

    public void setLogProgress(String logProgress)
    {
        this.logProgress = logProgress;
    }

    public void setPatrolLogPlanList(List<PatrolLogPlanVo> patrolLogPlanList)
    {
        this.patrolLogPlanList = patrolLogPlanList;
    }

    public void setPatrolLogShiftList(List<PatrolLogPlanVo> patrolLogShiftList)
    {
        this.patrolLogShiftList = patrolLogShiftList;
    }

    public void setProgress(String progress)
    {
        this.progress = progress;
    }

    public void setRecordId(String recordId)
    {
        this.recordId = recordId;
    }

    public void setScheduleName(String scheduleName)
    {
        this.scheduleName = scheduleName;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public void setTimeSeconds(int timeSeconds)
    {
        this.timeSeconds = timeSeconds;
    }

}
