/*
 * Describes one plan inside a patrol log: its identifiers, name, start and end time text, a flat
 * image reference, progress text, elapsed seconds and the list of PatrolLogPlanPointVo points it
 * contains. Every member is a plain accessor that stores or returns a value as given. Because the
 * class is Serializable, the whole plan, points included, can be written with Java serialization.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class PatrolLogPlanVo implements Serializable
{

    private String companyId;
    private String endTime;
    private String flatImage;
    private String id;
    private String name;
    private String planId;
    /**
     * Progress is kept as text, unlike timeSeconds; nothing here parses or compares it.
     */
    private String progress;
    private String shiftId;
    private String startTime;
    private int timeSeconds;
    /**
     * The getter returns the stored reference, so points a caller adds or removes show up in this
     * plan; the list stays null until setPatrolLogPlanPointList is called.
     */
    private List<PatrolLogPlanPointVo> patrolLogPlanPointList;

    public String getCompanyId()
    {
        return companyId;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public String getFlatImage()
    {
        return flatImage;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public List<PatrolLogPlanPointVo> getPatrolLogPlanPointList()
    {
        return patrolLogPlanPointList;
    }

    public String getPlanId()
    {
        return planId;
    }

    public String getProgress()
    {
        return progress;
    }

    public String getShiftId()
    {
        return shiftId;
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

    public void setFlatImage(String flatImage)
    {
        this.flatImage = flatImage;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPatrolLogPlanPointList(List<PatrolLogPlanPointVo> patrolLogPlanPointList)
    {
        this.patrolLogPlanPointList = patrolLogPlanPointList;
    }

    public void setPlanId(String planId)
    {
        this.planId = planId;
    }

    public void setProgress(String progress)
    {
        this.progress = progress;
    }

    public void setShiftId(String shiftId)
    {
        this.shiftId = shiftId;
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
