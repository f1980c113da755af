/*
 * Immutable event posted through EventBus: an int code plus an optional payload, which may be
 * null.
 */
package com.norvabex.baselib.event;

/**
 * EventBus传递的事件：事件码和附带的数据
 */
public class EventBean {
    private final int event;
    private final Object obj;

    public EventBean(int event, Object obj) {
        this.event = event;
        this.obj = obj;
    }

    public int getEvent() {
        return event;
    }

    public Object getObj() {
        return obj;
    }
}
