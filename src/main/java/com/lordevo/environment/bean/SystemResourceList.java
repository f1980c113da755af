/*
 * Wraps a list of system resources under a data field; each entry holds an int id plus a server
 * code and a server name.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class SystemResourceList implements Serializable {

    private List<SystemResource> data;

    public List<SystemResource> getData() {
        return data;
    }

    public void setData(List<SystemResource> data) {
        this.data = data;
    }

    public static class SystemResource implements Serializable {
        /**
         * An int, so a resource whose id was never set reads back 0 rather than null.
         */
        private int id;
        private String serverCode;
        private String serverName;

        public int getId() {
            return id;
        }

        public String getServerCode() {
            return serverCode;
        }

        public String getServerName() {
            return serverName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setServerCode(String serverCode) {
            this.serverCode = serverCode;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }
    }
}
