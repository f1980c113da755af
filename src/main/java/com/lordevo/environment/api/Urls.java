/*
 * Keeps two string constants: a relative request path and an absolute page address.
 */
package com.lordevo.environment.api;

public class Urls {

    //验证码生成
    public static final String VERIFY_CODE_PATH = "sso/api/vi/verify/generate/code";
    public static final String POLICY_URL = "http://app-server.example:10001/yhzk_policy.html";

}
