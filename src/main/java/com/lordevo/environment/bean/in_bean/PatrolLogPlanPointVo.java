/*
 * Holds one patrol point's record inside a patrol log plan: identifiers, department and user
 * names, status flags, free text, elapsed seconds, nested check, image and attachment lists, and
 * map coordinates. Every field is set and read through plain accessors with no checks, except the
 * coordinates. Those are kept as the raw text given to setX and setY and become a float fraction
 * only when getX or getY is called. The class implements Serializable, so an instance and its
 * lists can be written with Java serialization, which needs the list element types to be
 * serializable too.
 */
package com.lordevo.environment.bean.in_bean;

import android.text.TextUtils;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.KeyboardUtils;

import java.io.Serializable;
import java.util.List;

public class PatrolLogPlanPointVo implements Serializable
{
    /**
     * The list getters return the stored reference, so a caller that changes a returned list
     * changes this object's list.
     */
    private List<UploadFileInfo> attachmentList;
    private String deptCode;
    private String deptName;
    private String description;
    private String id;
    private List<PatrolLogPlanPointCheckVo> patrolLogPlanPointCheckList;
    private List<PatrolLogPlanPointImageVo> PatrolLogPlanPointImageList;
    private int timeSeconds = 0;
    private String patrolUser;
    private String patrolUserName;
    private String planId;
    private String pointId;
    private String pointName;
    private String progress;
    private String remark;
    private String shiftId;
    private int status;
    private int unusual;
    private String updateTime;
    /**
     * Raw coordinate text exactly as passed to setX and setY; nothing here validates it, and the
     * getters re-parse it on every call.
     */
    private String x, y;

    public List<UploadFileInfo> getAttachmentList()
    {
        return attachmentList;
    }

    public String getDeptCode()
    {
        return deptCode;
    }

    public String getDeptName()
    {
        return deptName;
    }

    public String getDescription()
    {
        return description;
    }

    public String getId()
    {
        return id;
    }

    public List<PatrolLogPlanPointCheckVo> getPatrolLogPlanPointCheckList()
    {
        return patrolLogPlanPointCheckList;
    }

    public List<PatrolLogPlanPointImageVo> getPatrolLogPlanPointImageList()
    {
        return PatrolLogPlanPointImageList;
    }

    public String getPatrolUser()
    {
        return patrolUser;
    }

    public String getPatrolUserName()
    {
        return patrolUserName;
    }

    public String getPlanId()
    {
        return planId;
    }

    public String getPointId()
    {
        return pointId;
    }

    public String getPointName()
    {
        return pointName;
    }

    public String getProgress()
    {
        return progress;
    }

    public String getRemark()
    {
        return remark;
    }

    public String getShiftId()
    {
        return shiftId;
    }

    public int getStatus()
    {
        return status;
    }

    public int getTimeSeconds()
    {
        return timeSeconds;
    }

    public int getUnusual()
    {
        return unusual;
    }

    public String getUpdateTime()
    {
        return updateTime;
    }

    public void setAttachmentList(List<UploadFileInfo> attachmentList)
    {
        this.attachmentList = attachmentList;
    }

    public void setDeptCode(String deptCode)
    {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName)
    {
        this.deptName = deptName;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setPatrolLogPlanPointCheckList(List<PatrolLogPlanPointCheckVo> patrolLogPlanPointCheckList)
    {
        this.patrolLogPlanPointCheckList = patrolLogPlanPointCheckList;
    }

    public void setPatrolLogPlanPointImageList(List<PatrolLogPlanPointImageVo> patrolLogPlanPointImageList)
    {
        // The field name starts with a capital letter, unlike the parameter, which is why this
        // assignment works without this.; if the field is renamed to lowercase, this. must be
        // added or the parameter is assigned to itself.
        PatrolLogPlanPointImageList = patrolLogPlanPointImageList;
    }

    public void setPatrolUser(String patrolUser)
    {
        this.patrolUser = patrolUser;
    }

    public void setPatrolUserName(String patrolUserName)
    {
        this.patrolUserName = patrolUserName;
    }

    public void setPlanId(String planId)
    {
        this.planId = planId;
    }

    public void setPointId(String pointId)
    {
        this.pointId = pointId;
    }

    public void setPointName(String pointName)
    {
        this.pointName = pointName;
    }

    public void setProgress(String progress)
    {
        this.progress = progress;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setShiftId(String shiftId)
    {
        this.shiftId = shiftId;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setTimeSeconds(int timeSeconds)
    {
        this.timeSeconds = timeSeconds;
    }

    public void setUnusual(int unusual)
    {
        this.unusual = unusual;
    }

    public void setUpdateTime(String updateTime)
    {
        this.updateTime = updateTime;
    }

    // x and y are percentage strings; returned as a fraction
    public float getX()
    {
        // TextUtils.isEmpty is true for both null and a zero-length string, so an unset or blank
        // coordinate yields 0 without reaching the parse.
        if (TextUtils.isEmpty(x))
        {
            return 0;
        }
        return (float) (KeyboardUtils.toDouble(x.replace("%", "")) / 100.0);
    }

    /**
     * Same steps as getX applied to y: null or empty gives 0, otherwise "80%" becomes "80" and
     * reads back as 0.8.
     */
    public float getY()
    {
        if (TextUtils.isEmpty(y))
        {
            return 0;
        }
        return (float) (KeyboardUtils.toDouble(y.replace("%", "")) / 100.0);
    }

    public void setX(String x)
    {
        this.x = x;
    }

    public void setY(String y)
    {
        this.y = y;
    }

    @Override
    public String toString()
    {
        // Only timeSeconds, unusual and the three lists appear, and the lists print through their
        // own toString. timeSeconds is wrapped in single quotes although it is an int, so output
        // reads like timeSeconds='30', unusual=0, with unset lists shown as null.
        return "PatrolLogPlanPointVo{" +
                "timeSeconds='" + timeSeconds + '\'' +
                ", unusual=" + unusual +
                ", patrolLogPlanPointCheckList=" + patrolLogPlanPointCheckList +
                ", PatrolLogPlanPointImageList=" + PatrolLogPlanPointImageList +
                ", attachmentList=" + attachmentList +
                '}';
    }
}
