/*
 * Wraps a list of patrol points, each with an id, a name and map coordinates stored as text.
 * Coordinates are converted only when read: getX and getY strip percent signs and divide by 100,
 * returning 0 when the text is null or empty.
 */
package com.lordevo.environment.bean.in_bean;

import android.text.TextUtils;

import com.lordevo.environment.util.KeyboardUtils;

import java.io.Serializable;
import java.util.List;

public class PatrolPointList implements Serializable
{

    private List<PatrolPoint> data;

    public List<PatrolPoint> getData()
    {
        return data;
    }

    public void setData(List<PatrolPoint> data)
    {
        this.data = data;
    }

    public static class PatrolPoint implements Serializable
    {
        private String id;
        private String pointName;
        /**
         * Raw text from setX and setY, re-parsed by the getters on every call, so the setter and
         * getter do not round-trip: setX("50%") reads back as 0.5 once "50" parses to 50.
         */
        private String x, y;

        public String getId()
        {
            return id;
        }

        public String getPointName()
        {
            return pointName;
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

        /**
         * Same path as getX applied to y: null or empty gives 0, and any other text has its
         * percent signs removed before it is divided by 100.
         */
        public float getY()
        {
            if (TextUtils.isEmpty(y))
            {
                return 0;
            }
            return (float) (KeyboardUtils.toDouble(y.replace("%", "")) / 100.0);
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public void setPointName(String pointName)
        {
            this.pointName = pointName;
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
}
