/*
 * Holds two series of power readings, history and today, each a list of PowerTime points that keep
 * power, value and time as strings. PowerTime's getHM derives a display label from time through
 * DateUtils.
 */
package com.lordevo.environment.bean;

import android.text.TextUtils;

import com.norvabex.baselib.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

public class GetAllPowerDate implements Serializable {

    private AllPowerDate data;

    public AllPowerDate getData() {
        return data;
    }

    public void setData(AllPowerDate data) {
        this.data = data;
    }

    public static class AllPowerDate implements Serializable
    {
        /**
         * The two lists are independent references that may be null and need not have equal
         * lengths.
         */
        private List<PowerTime> historyActivePower;
        private List<PowerTime> todayActivePower;

        public List<PowerTime> getHistoryActivePower() {
            return historyActivePower;
        }

        public void setHistoryActivePower(List<PowerTime> historyActivePower) {
            this.historyActivePower = historyActivePower;
        }

        public List<PowerTime> getTodayActivePower() {
            return todayActivePower;
        }

        public void setTodayActivePower(List<PowerTime> todayActivePower) {
            this.todayActivePower = todayActivePower;
        }
    }

    public static class PowerTime  implements Serializable
    {

        private String power;
        private String time;

        /**
         * Sits beside power with no link to it in this class. Both are strings, so any numeric use
         * needs parsing by the caller.
         */
        private String value;

        // Full date-time strings are shortened for display; shorter ones are shown as they are
        public String getHM()
        {
            // TextUtils.isEmpty is true for null and for zero length, so either case yields an
            // empty label instead of a NullPointerException.
            if(TextUtils.isEmpty(time))
            {
                return "";
            }
            else{
                // Only strings longer than ten characters reach the formatter. A 19-character
                // value goes to formatHourMinute, while a 5-character value, or one of exactly 10,
                // comes back unchanged.
                if(time.length() > 10)
                {
                    return DateUtils.formatHourMinute(time);
                }
                else{
                    return time;
                }
            }
        }


        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * power and value print unquoted and time prints quoted; the getHM label is not included.
         */
        @Override
        public String toString() {
            return "PowerTime{" +
                    "power=" + power +
                    ", value=" + value +
                    ", time='" + time + '\'' +
                    '}';
        }
    }
}
