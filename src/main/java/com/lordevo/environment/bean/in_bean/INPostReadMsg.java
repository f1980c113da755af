/*
 * Single-field request body whose only content is the id of the logged-in user.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;

/**
 * Body of the mark-all-messages-read request.
 */
public class INPostReadMsg implements Serializable {

    private String loginUserId;

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }
}
