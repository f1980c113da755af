/*
 * Turns a request failure into a user message by exception type, checked in order: timeout,
 * connection failure, HTTP status, parse error, and otherwise the exception's own message.
 */
package com.norvabex.baselib.net;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求的异常转成给用户看的提示
 */
public class ExceptionHandler {

    /**
     * 返回的提示不为null
     */
    public static String getMessage(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败";
        } else if (e instanceof HttpException) {
            // Includes the status code, e.g. a 404 response gives 服务器错误(404).
            return "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            return "数据解析错误";
        }
        // Null input or a null message falls back to the generic text, so the result is never
        // null.
        return e == null || e.getMessage() == null ? "请求失败" : e.getMessage();
    }
}
