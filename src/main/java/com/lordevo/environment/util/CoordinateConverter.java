/*
 * Static helpers that turn decimal degrees into degree-minute-second text and round coordinates to
 * six decimals, both with half-up rounding through BigDecimal.
 */
package com.lordevo.environment.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * 文件描述: 经纬度换算
 */
public class CoordinateConverter
{
    /**
     * 十进制度转度分秒文字，如 30.5 → 30°30'0.0"（取绝对值，半球字母由调用处加）
     */
    public static String toDms(double degrees)
    {
        double value = Math.abs(degrees);
        int d = (int) value;
        double minutesFull = (value - d) * 60;
        int m = (int) minutesFull;
        double s = (minutesFull - m) * 60;
        // 秒保留一位小数，进位到 60 时向分、度进位
        s = BigDecimal.valueOf(s).setScale(1, RoundingMode.HALF_UP).doubleValue();
        // Rounding can reach 60 seconds: 10.9999999 gives d 10, m 59, s 59.99964, rounded to 60.0,
        // then carried to 11°0'0.0".
        if (s >= 60) {
            s = 0;
            m++;
        }
        if (m >= 60) {
            m = 0;
            d++;
        }
        return String.format(Locale.US, "%d°%d'%.1f\"", d, m, s);
    }

    /**
     * 经纬度保留六位小数（约 0.1 米）
     */
    public static double round(double degrees)
    {
        // BigDecimal.valueOf cannot take NaN or infinity, so those values pass through unchanged.
        if (Double.isNaN(degrees) || Double.isInfinite(degrees)) {
            return degrees;
        }
        return BigDecimal.valueOf(degrees).setScale(6, RoundingMode.HALF_UP).doubleValue();
    }
}
