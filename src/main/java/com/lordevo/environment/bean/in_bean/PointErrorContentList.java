/*
 * Wraps a list of points with abnormal results. Each point carries plan and point names, a status,
 * map coordinates as text, an abnormal content string, a list of ErrorCheck items and a list of
 * ErrorPointList.ErrorPoint entries. ErrorCheck describes one check on a point: name and value
 * text, a status, and a checked flag that starts false. Coordinates are converted only when read,
 * by stripping percent signs and dividing by 100, with 0 for null or empty text. All classes are
 * Serializable, so the nested lists can be written together.
 */
package com.lordevo.environment.bean.in_bean;

import android.text.TextUtils;

import com.lordevo.environment.util.KeyboardUtils;

import java.io.Serializable;
import java.util.List;

public class PointErrorContentList implements Serializable
{

    private List<PointErrorInfo> data;

    public List<PointErrorInfo> getData()
    {
        return data;
    }

    public void setData(List<PointErrorInfo> data)
    {
        this.data = data;
    }

    public static class PointErrorInfo implements Serializable
    {
        /**
         * The two lists are independent and are stored and returned as the same references.
         * abnormalCheckList holds ErrorCheck items from this file, while abnormalList holds
         * ErrorPoint items from ErrorPointList.
         */
        private List<ErrorCheck> abnormalCheckList;
        private String abnormalContent;
        private List<ErrorPointList.ErrorPoint> abnormalList;
        private String id;
        private String planId;
        private String planName;
        private String pointName;
        private int status;
        /**
         * Kept as the raw text from setX and setY; getX and getY re-parse it on each call.
         */
        private String x;
        private String y;

        public List<ErrorCheck> getAbnormalCheckList()
        {
            return abnormalCheckList;
        }

        public String getAbnormalContent()
        {
            return abnormalContent;
        }

        public List<ErrorPointList.ErrorPoint> getAbnormalList()
        {
            return abnormalList;
        }

        public String getId()
        {
            return id;
        }

        public String getPlanId()
        {
            return planId;
        }

        public String getPlanName()
        {
            return planName;
        }

        public String getPointName()
        {
            return pointName;
        }

        public int getStatus()
        {
            return status;
        }

        // x and y are percentage strings; returned as a fraction
        public float getX()
        {
            if (TextUtils.isEmpty(x))
            {
                return 0;
            }
            return (float) (KeyboardUtils.toDouble(x.replace("%", "")) / 100.0);
        }

        public float getY()
        {
            if (TextUtils.isEmpty(y))
            {
                return 0;
            }
            return (float) (KeyboardUtils.toDouble(y.replace("%", "")) / 100.0);
        }

        public void setAbnormalCheckList(List<ErrorCheck> abnormalCheckList)
        {
            this.abnormalCheckList = abnormalCheckList;
        }

        public void setAbnormalContent(String abnormalContent)
        {
            this.abnormalContent = abnormalContent;
        }

        public void setAbnormalList(List<ErrorPointList.ErrorPoint> abnormalList)
        {
            this.abnormalList = abnormalList;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public void setPlanId(String planId)
        {
            this.planId = planId;
        }

        public void setPlanName(String planName)
        {
            this.planName = planName;
        }

        public void setPointName(String pointName)
        {
            this.pointName = pointName;
        }

        public void setStatus(int status)
        {
            this.status = status;
        }

        public void setX(String x)
        {
            this.x = x;
        }

        public void setY(String y)
        {
            this.y = y;
        }
    }

    public static class ErrorCheck implements Serializable
    {
        private String checkId;
        private String checkName;
        private String checkValue;
        private String id;
        private String pointId;
        /**
         * A separate int from the status in PointErrorInfo; neither is derived from the other or
         * from the check list.
         */
        private int status;
        /**
         * Starts false and changes only through setChecked. The accessors isChecked and setChecked
         * give bean tools a property named checked, while the field keeps the is prefix.
         */
        private boolean isChecked = false;

        public String getCheckId()
        {
            return checkId;
        }

        public String getCheckName()
        {
            return checkName;
        }

        public String getCheckValue()
        {
            return checkValue;
        }

        public String getId()
        {
            return id;
        }

        public String getPointId()
        {
            return pointId;
        }

        public int getStatus()
        {
            return status;
        }

        public boolean isChecked()
        {
            return isChecked;
        }

        public void setCheckId(String checkId)
        {
            this.checkId = checkId;
        }

        public void setCheckName(String checkName)
        {
            this.checkName = checkName;
        }

        public void setCheckValue(String checkValue)
        {
            this.checkValue = checkValue;
        }

        public void setChecked(boolean checked)
        {
            isChecked = checked;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public void setPointId(String pointId)
        {
            this.pointId = pointId;
        }

        public void setStatus(int status)
        {
            this.status = status;
        }
    }
}
