/*
 * Singleton stopwatch in which a background thread wakes once a second, advances a millisecond
 * clock and two second counters, and posts a message that a Handler turns into a
 * TimerListener.onTick call. Four flags steer the loop: running keeps the thread alive,
 * stopRequested skips whole ticks, idle lets only the clock advance, and pauseRequested freezes
 * just the reverse counter. start or resume launch the thread, setForwardSeconds or resetReverse
 * switch the counters on, and reset tears everything down, including the listener.
 */
package com.lordevo.environment.util;

import android.os.Handler;
import android.os.Message;

/**
 * 计时类
 */
public class ElapsedTimer {

    private static ElapsedTimer instance = new ElapsedTimer();

    private ElapsedTimer() {
        if (handler == null) {
            initHandler();
        }
        if (ticker == null) {
            initTicker();
        }
    }
    private void initHandler() {
        // The no-argument Handler binds to the Looper of the thread that builds it, which is where
        // onTick runs.
        handler = new Handler() {
            @Override
            public void handleMessage(@androidx.annotation.NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == WHAT && listener != null) {
                    listener.onTick(elapsedSeconds, forwardSeconds, reverseSeconds, offsetSeconds);
                }
            }
        };
    }

    private void initTicker() {
        ticker = () -> {
            while (running) {
                try {
                    Thread.sleep(1000);
                    // While stopped, the thread keeps sleeping but counts nothing and posts no
                    // message, so the listener sees no ticks.
                    if (stopRequested) {
                        continue;
                    }
                    elapsedSeconds += 1000; // the clock is in milliseconds (start/resume take a time in ms)

                    // Example: after resume() idle is true, so only the clock grows; after
                    // setForwardSeconds(5) the next tick gives forward 6 and, unless paused, one
                    // more reverse second.
                    if (!idle) {
                        forwardSeconds++;
                        if (!pauseRequested) {
                            reverseSeconds++;
                        }
                    }

                    Handler h = handler;
                    if (h != null) {
                        h.sendEmptyMessage(WHAT);
                    }
                } catch (InterruptedException e) {
                    // reset() clears running before interrupting, so an interrupted sleep lands
                    // here and the loop then exits.
                    e.printStackTrace();
                }
            }
        };
    }

    private static final int WHAT = 1;

    private Handler handler;
    private TimerListener listener;
    private Runnable ticker = null;

    private long elapsedSeconds;
    private int forwardSeconds = 0;
    private int reverseSeconds = 0;
    private int offsetSeconds = 0;
    private boolean running = false;
    private boolean stopRequested = false;
    private boolean pauseRequested = false;
    private boolean idle = true;
    private Thread tickerThread = null;

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    public static ElapsedTimer getInstance() {
        return instance;
    }

    public void start(long initialElapsed) {
        // Three cases: launched by resume() but idle; not running at all; or already counting,
        // where only the clock is replaced and the reverse count restarts at 0.
        if (idle && running) {
            // Already running but idle: begin counting.
            elapsedSeconds = initialElapsed;
            idle = false;
            stopRequested = false;
            return;
        } else if (!running) {
            if (handler == null) {
                initHandler();
            }

            if (ticker == null) {
                initTicker();
            }

            elapsedSeconds = initialElapsed;
            stopRequested = false;
            running = true;
            idle = false;
            if (tickerThread == null) {
                tickerThread = new Thread(ticker);
                tickerThread.start();
            } else {
                tickerThread.start();
            }
        } else {
            // Started and has been and still running.
            elapsedSeconds = initialElapsed;
            reverseSeconds = 0;
            stopRequested = false;
        }
    }

    /**
     * Launches the thread if needed but leaves idle set, so only the clock advances until start,
     * setForwardSeconds or resetReverse begins counting.
     */
    public void resume(long initialElapsed) {
        // Check initialization and continue
        elapsedSeconds = initialElapsed;
        stopRequested = false;
        if (handler == null) {
            initHandler();
        }

        if (ticker == null) {
            initTicker();
        }

        if (tickerThread == null) {
            tickerThread = new Thread(ticker);
            tickerThread.start();
        } else {
            if (!running) {
                tickerThread.start();
            }
        }
        running = true;
        idle = true;
    }

    public void stop() {
        stopRequested = true;
    }

    public void pause() {
        pauseRequested = true;
    }

    /**
     * Clearing running before the interrupt lets the loop exit; handler and listener are dropped,
     * so setListener must be called again after the next start.
     */
    public void reset() {
        stopRequested = true;
        pauseRequested = true;
        running = false;
        idle = true;
        elapsedSeconds = 0;
        forwardSeconds = 0;
        offsetSeconds = 0;
        reverseSeconds = 0;

        ticker = null;
        if (tickerThread != null) {
            tickerThread.interrupt();
        }
        tickerThread = null; // to be recreated later on start(...)
        handler = null;
        listener = null;
    }

    public void setOffset(int offset) {
        offsetSeconds = offset;
    }

    /**
     * Also clears pause and idle, so forward and reverse counting resume from the given value.
     */
    public void setForwardSeconds(int seconds) {
        forwardSeconds = seconds;
        pauseRequested = false;
        idle = false;
    }

    public void setReverseSeconds(int seconds) {
        reverseSeconds = seconds;
    }

    public void resetReverse(int reverseSeconds) {
        this.reverseSeconds = reverseSeconds;
        pauseRequested = false;
        idle = false;
    }

    public int getReverseSeconds() {
        return reverseSeconds;
    }

    /**
     * Returns the millisecond clock, not seconds.
     */
    public long getElapsed() {
        return elapsedSeconds;
    }

    public void setElapsed(long elapsed) {
        elapsedSeconds = elapsed;
    }

    public boolean isRunning() {
        return running;
    }

    public TimerListener getListener() {
        return listener;
    }

    /** Interface listener */
    public interface TimerListener {
        /** Called when time tick occurs */
        void onTick(long elapsedSeconds, int forwardSeconds, int reverseSeconds, int offsetSeconds);
    }
}
