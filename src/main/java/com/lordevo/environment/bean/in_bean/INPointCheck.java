/*
 * Holds one check item as a three-level tree. The check carries a list of INPointCheckControl
 * entries, and each control carries a list of INPointCheckControlDetail options, linked upward by
 * checkId and controlId values that nothing here validates. All three classes are plain mutable
 * holders with no logic apart from the detail's toString. Lists are kept by reference, so edits a
 * caller makes to a list it passed in or got back show up in the bean. Serializing a check writes
 * the whole tree, so every list and element it reaches must be serializable.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class INPointCheck implements Serializable {
    private String id;
    private String name;
    private String pointId;
    private String type;
    /**
     * Starts false on every new instance and is changed only through setShowChild. Accessor-based
     * bean tools see the property as showChild, while field-based tools see isShowChild.
     */
    private boolean isShowChild=false;
    private List<INPointCheckControl> controls;

    public List<INPointCheckControl> getControls() {
        return controls;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPointId() {
        return pointId;
    }

    public String getType() {
        return type;
    }

    public boolean isShowChild() {
        return isShowChild;
    }

    public void setControls(List<INPointCheckControl> controls) {
        this.controls = controls;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setShowChild(boolean showChild) {
        isShowChild = showChild;
    }

    public void setType(String type) {
        this.type = type;
    }


    public static class INPointCheckControl implements Serializable {
        private String checkId;
        private String id;
        private String controlType;
        /**
         * May be null until set, because no empty list is created here, so callers that iterate it
         * must check first.
         */
        private List<INPointCheckControlDetail> detail;
        private String title;
        private String value;
        /**
         * A boolean here, whereas the Patrol...Vo counterparts store unusual as an int, so
         * converting between the two needs an explicit mapping.
         */
        private boolean unusual=false;

        public String getCheckId() {
            return checkId;
        }

        public String getControlType() {
            return controlType;
        }

        public List<INPointCheckControlDetail> getDetail() {
            return detail;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public boolean isUnusual() {
            return unusual;
        }

        public void setCheckId(String checkId) {
            this.checkId = checkId;
        }

        public void setControlType(String controlType) {
            this.controlType = controlType;
        }

        public void setDetail(List<INPointCheckControlDetail> detail) {
            this.detail = detail;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnusual(boolean unusual) {
            this.unusual = unusual;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class INPointCheckControlDetail implements Serializable{
        private String controlId;
        private String id;
        private String label;
        private boolean unusual;
        private String value;
        /**
         * Defaults to false and is changed only through setCheck; isCheck and setCheck give the
         * accessor property the name check.
         */
        private boolean isCheck=false;

        public String getControlId() {
            return controlId;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public boolean isUnusual() {
            return unusual;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setControlId(String controlId) {
            this.controlId = controlId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setUnusual(boolean unusual) {
            this.unusual = unusual;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Returns the label alone, so a widget or log that renders the object through toString
         * shows just that text. A null label makes toString return null, which string
         * concatenation prints as "null".
         */
        @Override
        public String toString() {
            return label;
        }
    }

}
