/*
 * Serializable holder whose single data field wraps an AlertComanyList and stays null until
 * setData is called.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class GetAlertCompanyList implements Serializable {

    private AlertComanyList data;

    public AlertComanyList getData() {
        return data;
    }

    public void setData(AlertComanyList data) {
        this.data = data;
    }
}
