/*
 * Models a list of archive projects: total is a count stored alongside data, and each
 * ArchiveProject holds an id, a name and an int projectType behind plain accessors.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class ArchiveProjectList implements Serializable {

    /**
     * Stored as given and not derived from data, so it can differ from data.size().
     */
    private int total;
    private List<ArchiveProject> data;

    public List<ArchiveProject> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<ArchiveProject> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ArchiveProject implements Serializable {

        private String id;
        private String projectName;
        /**
         * Defaults to 0 when never set.
         */
        private int projectType;

        public String getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getProjectType() {
            return projectType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }
    }
}
