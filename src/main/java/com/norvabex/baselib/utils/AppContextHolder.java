/*
 * Keeps one process-wide Context in a static field behind a lazily created singleton, so
 * getContext returns null until setContext has been called.
 */
package com.norvabex.baselib.utils;

import android.content.Context;

public class AppContextHolder {
    private static Context context;
    private static AppContextHolder instance;

    public static AppContextHolder getInstance() {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    instance = new AppContextHolder();
                }
            }
        }
        return instance;
    }

    public void setContext(Context context) {
        AppContextHolder.context = context;
    }

    public Context getContext() {
        return context;
    }
}
