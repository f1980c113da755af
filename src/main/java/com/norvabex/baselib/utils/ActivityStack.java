/*
 * Keeps a process-wide list of open activities in the order they were added, behind one lazily
 * created instance. Every method is synchronized, so adds, removals and lookups from different
 * threads all see one consistent list.
 */
package com.norvabex.baselib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开着的activity（BaseActivity在onCreate时加入，onDestroy时移除）
 */
public class ActivityStack {
    private static ActivityStack instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 最上层（最后打开）的activity，没有时返回null
     */
    public synchronized Activity currentActivity() {
        // The newest activity is the last one added, so with [A, B] open this returns B.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized int getActivityCount() {
        return activities.size();
    }
}
