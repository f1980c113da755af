/*
 * Carries one point of trend data: a date string, three double values and extra text. Two getters
 * shape the output: getDate_MD turns the date into month and day through DateUtils, and
 * getExptRisk returns whole risk values as they are and passes fractional ones through
 * KeyboardUtils.format.
 */
package com.lordevo.environment.bean;

import android.text.TextUtils;

import com.lordevo.environment.util.KeyboardUtils;
import com.norvabex.baselib.utils.DateUtils;

import java.io.Serializable;

/**
 * 趋势数据参数
 */
public class TrendData implements Serializable {

    private String date;

    private double exptReport;
    private double exptFeedBack;
    private double exptRisk;
    private String extraContent;

    public String getDate() {
        return date;
    }

    public String getDate_MD() {
        // A null or empty date gives "" and skips DateUtils entirely.
        if (TextUtils.isEmpty(date))
            return "";
        return DateUtils.formatMonthDay(date);
    }

    public double getExptFeedBack() {
        return exptFeedBack;
    }

    public double getExptReport() {
        return exptReport;
    }

    /**
     * 整数值原样返回，否则格式化小数
     */
    public double getExptRisk() {
        // Works on a local copy, so reading the value never changes the stored field.
        double exptRisk = this.exptRisk;
        if (exptRisk != 0) {
            // The cast truncates toward zero: 3.0 gives 3, which is equal, so 3 is returned; 2.5
            // gives 2, which is not equal, so it goes to format. A value of 0 skips the block and
            // is returned directly.
            int intValue = (int) exptRisk;
            if(intValue == exptRisk)
                return intValue;
            exptRisk = KeyboardUtils.format(Double.valueOf(exptRisk));
        }
        return exptRisk;
    }

    public String getExtraContent() {
        return extraContent;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExptFeedBack(double exptFeedBack) {
        this.exptFeedBack = exptFeedBack;
    }

    public void setExptReport(double exptReport) {
        this.exptReport = exptReport;
    }

    public void setExptRisk(double exptRisk) {
        this.exptRisk = exptRisk;
    }

    public void setExtraContent(String extraContent) {
        this.extraContent = extraContent;
    }

}
