/*
 * Wraps the department list under data. Each Department holds only an id and a name, and both may
 * be null. Callers read getData and must handle a null list as well as an empty one.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

/**
 * Departments of a company. data may be null.
 */
public class DepartmentList implements Serializable {

    private List<Department> data;

    public List<Department> getData() {
        return data;
    }

    public void setData(List<Department> data) {
        this.data = data;
    }

    /**
     * One department: id and name.
     */
    public static class Department implements Serializable {

        private String departmentId;
        private String departmentName;

        public String getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }
    }
}
