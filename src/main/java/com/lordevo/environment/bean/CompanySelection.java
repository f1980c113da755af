/*
 * Carries the option lists for choosing companies: flat company-status and industry lists of
 * type/desc pairs, and a division tree whose nodes hold their own children. Both option types
 * return only their display text from toString, so anything that renders them through toString
 * shows the name or desc rather than the code or type.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class CompanySelection implements Serializable {

    private SelectionData data;

    public SelectionData getData() {
        return data;
    }

    public void setData(SelectionData data) {
        this.data = data;
    }

    public static class SelectionData implements Serializable {
        private List<TypeDesc> companyStatus;
        private List<TypeDesc> industry;
        /**
         * Tree roots. Each DivisionArea may hold further children to any depth, and nothing here
         * bounds that depth or checks it against level or maxLevel.
         */
        private List<DivisionArea> division;

        public List<TypeDesc> getCompanyStatus() {
            return companyStatus;
        }

        public List<TypeDesc> getIndustry() {
            return industry;
        }

        public void setCompanyStatus(List<TypeDesc> companyStatus) {
            this.companyStatus = companyStatus;
        }

        public void setIndustry(List<TypeDesc> industry) {
            this.industry = industry;
        }

        public List<DivisionArea> getDivision() {
            return division;
        }

        public void setDivision(List<DivisionArea> division) {
            this.division = division;
        }

        public static class DivisionArea implements Serializable{
            private String code;
            private String name;
            /**
             * May be null when no children were set, so code walking the tree must check before
             * recursing.
             */
            private List<DivisionArea> children;
            private int level;
            private int maxLevel;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<DivisionArea> getChildren() {
                return children;
            }

            public void setChildren(List<DivisionArea> children) {
                this.children = children;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getMaxLevel() {
                return maxLevel;
            }

            public void setMaxLevel(int maxLevel) {
                this.maxLevel = maxLevel;
            }

            @Override
            public String toString() {
                // Returns only the name, which is null when unset. The code is not printed, so two
                // areas with the same name print identically.
                return name;
            }
        }
    }

    public static class TypeDesc implements Serializable {

        private String desc;
        private String type;

        public String getDesc() {
            return desc;
        }

        public String getType() {
            return type;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Shows desc only; use getType where a distinct key is needed, since nothing prevents
            // two entries from sharing a desc.
            return desc;
        }
    }
}
