/*
 * Writes debug messages under one tag only while isDebug is true; a null message prints as "null".
 */
package com.norvabex.baselib.utils;

import android.util.Log;

/**
 * 调试日志，isDebug为false时不输出（由AppContext按配置设置）
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static boolean isDebug = true;

    public static void log(String msg) {
        if (isDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
