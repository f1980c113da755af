/*
 * Carries one adjustment entry as two strings, a date and its content, filled only through
 * setters; both stay null until set.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class AdjustRecord implements Serializable {
    private String alterDate;
    private String content;

    public String getAlterDate() {
        return alterDate;
    }

    public String getContent() {
        return content;
    }

    public void setAlterDate(String alterDate) {
        this.alterDate = alterDate;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
