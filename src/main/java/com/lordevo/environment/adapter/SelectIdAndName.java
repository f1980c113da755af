package com.lordevo.environment.adapter;

import java.io.Serializable;

/**
 * An id and a name to pick from a list (lines, alert reasons), with the pick state. It travels in
 * events and intents, so it is Serializable. An empty id stands for "all" / no selection.
 */
public class SelectIdAndName implements Serializable {

    private String id;
    private String name;

    /**
     * Selection state, false when the object is created; not sent by the server.
     */
    private boolean isCheck = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
