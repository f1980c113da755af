/*
 * Holds two int totals and two lists of DateNum points. DateNum keeps a raw date string but
 * exposes it only through two DateUtils-backed getters, and each returns an empty string for null,
 * empty or failing input.
 */
package com.lordevo.environment.bean;

import android.text.TextUtils;

import com.norvabex.baselib.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

public class GetCompanyErrTrendInfo implements Serializable {

    private CompanyErrTrendInfo data;

    public CompanyErrTrendInfo getData() {
        return data;
    }

    public void setData(CompanyErrTrendInfo data) {
        this.data = data;
    }

    public static class CompanyErrTrendInfo implements Serializable
    {
        /**
         * Two independent counters; neither is computed from the lists, and both read 0 when
         * unset.
         */
        private int totalCount;
        private int totalTimes;
        /**
         * Both lists are stored by reference, may be null and need not match in length.
         */
        private List<DateNum> chartData;
        private List<DateNum> selectData;

        public List<DateNum> getChartData() {
            return chartData;
        }

        public List<DateNum> getSelectData() {
            return selectData;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalTimes() {
            return totalTimes;
        }

        public void setChartData(List<DateNum> chartData) {
            this.chartData = chartData;
        }

        public void setSelectData(List<DateNum> selectData) {
            this.selectData = selectData;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalTimes(int totalTimes) {
            this.totalTimes = totalTimes;
        }
    }

    public static class DateNum implements Serializable
    {
        private String date;
        private int countNum;

        /**
         * No getter returns the raw value; this one returns the month-day form from DateUtils.
         * Copying through getDate into setDate therefore replaces the stored string with its
         * formatted version.
         */
        public String getDate() {


            try {
                if(TextUtils.isEmpty(date))
                {
                    return "";
                }
                return DateUtils.formatMonthDay(date);
            } catch (Exception e) {
                // A formatter exception is printed and control falls through to the empty-string
                // return, so a malformed date shows as blank instead of crashing the caller.
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Same guard and fallback as getDate, but through toDateOnly. Both getters read the same
         * stored field, so one value yields two labels.
         */
        public String getDateD() {


            try {
                if(TextUtils.isEmpty(date))
                {
                    return "";
                }
                return DateUtils.toDateOnly(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";

        }

        public int getCountNum() {
            return countNum;
        }

        public void setCountNum(int countNum) {
            this.countNum = countNum;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
