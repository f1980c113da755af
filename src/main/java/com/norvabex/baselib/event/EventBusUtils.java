/*
 * Static helpers over the default EventBus. register and unregister check isRegistered first, so
 * repeated calls do nothing, and post wraps a code and an optional payload in an EventBean.
 */
package com.norvabex.baselib.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus的注册、注销和发送EventBean
 */
public class EventBusUtils {

    /**
     * 已注册的不再重复注册
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(int event) {
        post(event, null);
    }

    public static void post(int event, Object obj) {
        EventBus.getDefault().post(new EventBean(event, obj));
    }
}
