/*
 * Pairs a boolean result with one AlertMessageList.AlertMessage; result is false and message null
 * until they are set.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class ReadAlertMessage implements Serializable{

    private AlertMessageList.AlertMessage message;
    private boolean result;

    public AlertMessageList.AlertMessage getMessage() {
        return message;
    }

    public boolean isResult() {
        return result;
    }

    public void setMessage(AlertMessageList.AlertMessage message) {
        this.message = message;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
