/*
 * Carries the username, password and verification code sent as the login request body. Each field
 * is null until set, and nothing here checks them.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

/**
 * Body of the account login request.
 */
public class PostLoginBean implements Serializable {

    private String username;
    private String password;
    private String verifyCode;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
