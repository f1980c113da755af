/*
 * Wraps an INUserList holding two lists of NameAndId, allUsers and deptUsers, with accessors only.
 */
package com.lordevo.environment.bean.in_bean;

import com.lordevo.environment.bean.NameAndId;

import java.io.Serializable;
import java.util.List;

public class GetINUserList implements Serializable {
    private INUserList data;

    public INUserList getData() {
        return data;
    }

    public void setData(INUserList data) {
        this.data = data;
    }

    /**
     * Static and serializable, so the pair of lists can be serialized without the wrapper,
     * provided NameAndId is serializable too.
     */
    public static class INUserList implements Serializable{
        private List<NameAndId> allUsers;
        /**
         * A list separate from allUsers. Nothing here checks that one contains the other, and the
         * same entry may appear in both.
         */
        private List<NameAndId> deptUsers;

        public List<NameAndId> getAllUsers() {
            return allUsers;
        }

        public List<NameAndId> getDeptUsers() {
            return deptUsers;
        }

        public void setAllUsers(List<NameAndId> allUsers) {
            this.allUsers = allUsers;
        }

        public void setDeptUsers(List<NameAndId> deptUsers) {
            this.deptUsers = deptUsers;
        }
    }
}
