/*
 * Holds a list of per-day InspectionTrend points, each a day string with an inspected count and a
 * total, and turns the day into a month-day label for display.
 */
package com.lordevo.environment.bean.in_bean;

import android.text.TextUtils;

import com.norvabex.baselib.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

public class InspectionTrendList implements Serializable{

    private List<InspectionTrend> data;

    public List<InspectionTrend> getData() {
        return data;
    }

    public void setData(List<InspectionTrend> data) {
        this.data = data;
    }

    public static class InspectionTrend implements Serializable {


        private String day;
        private int inspectedCount;
        private int total;

        /**
         * Passes day to DateUtils.formatMonthDay only when TextUtils.isEmpty says it is non-null
         * and non-empty. Otherwise it returns day unchanged, so a null day yields null and an
         * empty day yields an empty string.
         */
        public String getDateMD() {
            if (!TextUtils.isEmpty(day)){
                return DateUtils.formatMonthDay(day);
            }else {
                return day;
            }
        }

        public String getDay() {
            return day;
        }

        public int getInspectedCount() {
            return inspectedCount;
        }

        public int getTotal() {
            return total;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setInspectedCount(int inspectedCount) {
            this.inspectedCount = inspectedCount;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

}
