/*
 * Wraps a list of CommonCode entries. Each entry is a code and a name with an id, a comment, an
 * allowDelete value stored as an int and a boolean isCheck flag, all behind plain accessors.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class CommonCodeList implements Serializable {

    private List<CommonCode> data;

    public List<CommonCode> getData() {
        return data;
    }

    public void setData(List<CommonCode> data) {
        this.data = data;
    }

    public static class CommonCode implements Serializable {

        /**
         * Kept as an int rather than a boolean, and defaults to 0 when never set.
         */
        private int allowDelete;
        private String code;
        private String name;
        private String id;
        private String comment;
        /**
         * Starts false, so a new entry reads unchecked until setCheck(true) is called; DevicePoint
         * elsewhere starts true instead.
         */
        private boolean isCheck = false;

        public int getAllowDelete() {
            return allowDelete;
        }

        public String getCode() {
            return code;
        }

        public String getComment() {
            return comment;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setAllowDelete(int allowDelete) {
            this.allowDelete = allowDelete;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
