/*
 * Holds two lists of power readings, dateList and todayList, each item a TimePower pair of power
 * and time strings. The only logic is TimePower.getTime, which normalises the time before
 * returning it.
 */
package com.lordevo.environment.bean;

import android.text.TextUtils;

import com.norvabex.baselib.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

public class AllHourPower implements Serializable {

    private List<TimePower> dateList, todayList;


    public List<TimePower> getDateList() {
        return dateList;
    }

    public List<TimePower> getTodayList() {
        return todayList;
    }

    public void setDateList(List<TimePower> dateList) {
        this.dateList = dateList;
    }

    public void setTodayList(List<TimePower> todayList) {
        this.todayList = todayList;
    }

    public static class TimePower implements Serializable{
        private String power, time;

        public String getPower() {
            return power;
        }

        public String getTime() {
            // Null and empty both return "", so callers never get null from this getter.
            if (TextUtils.isEmpty(time)) {
                return "";
            }

            // Longer time strings are reformatted for display
            if (time.length() > 6) {
                // A value of seven or more characters goes to DateUtils.formatHourMinute, while a
                // short one such as "08:30" (five characters) is returned unchanged.
                return DateUtils.formatHourMinute(time);
            }
            return time;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }


}
