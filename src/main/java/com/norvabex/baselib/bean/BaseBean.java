/*
 * Serializable response envelope read only through getters. head carries respCode and respContent,
 * body holds the typed payload, and status with error describes a failure before any reply.
 */
package com.norvabex.baselib.bean;

import java.io.Serializable;

/**
 * 接口返回的外层格式：{"head":{"respCode","respContent"},"body":...}
 * status为0表示服务端有应答，由head判断成功与否；否则error为失败原因
 */
public class BaseBean<T> implements Serializable {
    private Head head;
    private T body;
    /**
     * An int, so it reads 0 when never set, which the class comment counts as a server reply.
     */
    private int status;
    private String error;

    public Head getHead() {
        return head;
    }

    public T getBody() {
        return body;
    }

    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public static class Head implements Serializable {
        private String respCode;
        private String respContent;

        public String getRespCode() {
            return respCode;
        }

        public String getRespContent() {
            return respContent;
        }
    }
}
