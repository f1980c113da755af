/*
 * Keeps one process-wide fixed-size thread pool, created when the class loads, and lets callers
 * submit Runnables to it or withdraw them. Both methods ignore a null task.
 */
package com.norvabex.baselib.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    private static ThreadPoolManager INSTANCE = new ThreadPoolManager();
    private ThreadPoolExecutor executor;
    private long keepAliveTime = 1;
    private TimeUnit timeUnit = TimeUnit.HOURS;
    /**
     * Twice the processor count plus one, for example 9 threads on a 4-core device. Field
     * initializers run in order, so maxPoolSize copies this value before the constructor reads it.
     */
    private int corePoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
    private int maxPoolSize = corePoolSize;

    private ThreadPoolManager() {
        // Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait in the
        // queue instead of starting more threads. The one-hour keep-alive applies only to threads
        // above the core size, and there are none.
        executor = new ThreadPoolExecutor(maxPoolSize, maxPoolSize, keepAliveTime, timeUnit, new LinkedBlockingQueue(),
                Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        executor.execute(runnable);

    }

    public void remove(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // Removes a task only while it is still waiting in the queue; a task that is already
        // running is not stopped.
        executor.remove(runnable);

    }
}
