/*
 * Describes one form field loaded from data. It holds the field's keys, name, type and unit, its
 * current value and display name, a pattern string with its message, a length limit, required and
 * disabled flags, and, for choice fields, a list of ViewChildSelect options. Alongside the loaded
 * data it keeps state such as selectPosition, which starts at -1. Every setter stores its argument
 * unchanged, and the class runs no validation itself.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class DeviceViewChild implements Serializable {

    private String defaultFieldId;

    private String fieldAlternateKey;

    private String fieldKey;

    /**
     * An int that reads 0 when unset; nothing in this class enforces it against the length of
     * value or fieldValue.
     */
    private int fieldLimitSize;

    private String fieldLink;

    private String fieldName;

    private String fieldType;
    
    private String fieldUnit;
    
    /**
     * fieldValue, fieldValueName and value are three separate strings; none is derived from
     * another here, so code that changes one must update the others itself.
     */
    private String fieldValue;

    private String fieldValueName;

    /**
     * Options for choice fields; null when none were set. Each option carries its own isSelect
     * flag, which this class never reconciles with selectPosition.
     */
    private ArrayList<ViewChildSelect> fieldValueOptions;

    private String id;

    /**
     * isDisable and isRequired are ints, so they read 0 when absent; no particular non-zero value
     * is checked anywhere in this class.
     */
    private int isDisable;

    private int isRequired;
    
    /**
     * A boolean kept apart from the int isRequired; setting one does not change the other.
     */
    private boolean isMust;

    private String regularDesc;

    /**
     * Stored as a string next to regularDesc; this class never applies or interprets it.
     */
    private String regularValue;

    /**
     * Starts at -1, outside any list index, unlike the other int fields, which start at 0.
     * setSelectPosition accepts any int with no bounds check against fieldValueOptions.
     */
    private int selectPosition = -1;

    private String templateFieldId;

    private String title;

    private String type;

    /**
     * Returned by reference, so a caller that puts entries into the returned map changes this
     * field's contents.
     */
    private HashMap<String, String> urlMap;

    private String value;

    public String getDefaultFieldId() {
        return defaultFieldId;
    }

    public String getFieldAlternateKey() {
        return fieldAlternateKey;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public int getFieldLimitSize() {
        return fieldLimitSize;
    }

    public String getFieldLink() {
        return fieldLink;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getFieldUnit() {
        return fieldUnit;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public String getFieldValueName() {
        return fieldValueName;
    }

    public ArrayList<ViewChildSelect> getFieldValueOptions() {
        return fieldValueOptions;
    }

    public String getId() {
        return id;
    }

    public int getIsDisable() {
        return isDisable;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public String getRegularDesc() {
        return regularDesc;
    }

    public String getRegularValue() {
        return regularValue;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public String getTemplateFieldId() {
        return templateFieldId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public HashMap<String, String> getUrlMap() {
        return urlMap;
    }

    public String getValue() {
        return value;
    }

    /**
     * Follows the JavaBeans boolean pattern, so isMust() with setMust gives a property named must,
     * not isMust, for tools that bind by property name.
     */
    public boolean isMust() {
        return isMust;
    }

    public void setDefaultFieldId(String defaultFieldId) {
        this.defaultFieldId = defaultFieldId;
    }

    public void setFieldAlternateKey(String fieldAlternateKey) {
        this.fieldAlternateKey = fieldAlternateKey;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    public void setFieldLimitSize(int fieldLimitSize) {
        this.fieldLimitSize = fieldLimitSize;
    }

    public void setFieldLink(String fieldLink) {
        this.fieldLink = fieldLink;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setFieldUnit(String fieldUnit) {
        this.fieldUnit = fieldUnit;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public void setFieldValueName(String fieldValueName) {
        this.fieldValueName = fieldValueName;
    }

    public void setFieldValueOptions(ArrayList<ViewChildSelect> fieldValueOptions) {
        this.fieldValueOptions = fieldValueOptions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDisable(int isDisable) {
        this.isDisable = isDisable;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    public void setRegularDesc(String regularDesc) {
        this.regularDesc = regularDesc;
    }

    public void setRegularValue(String regularValue) {
        this.regularValue = regularValue;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setTemplateFieldId(String templateFieldId) {
        this.templateFieldId = templateFieldId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrlMap(HashMap<String, String> urlMap) {
        this.urlMap = urlMap;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * One choice in fieldValueOptions: a stored value, its description text, and an isSelect flag
     * that defaults to false.
     */
    public static class ViewChildSelect implements Serializable {
        private String fieldValue;

        private String fieldValueDesc;
        private boolean isSelect;

        public String getFieldValue() {
            return fieldValue;
        }

        public String getFieldValueDesc() {
            return fieldValueDesc;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setFieldValue(String fieldValue) {
            this.fieldValue = fieldValue;
        }

        public void setFieldValueDesc(String fieldValueDesc) {
            this.fieldValueDesc = fieldValueDesc;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * Lists only fieldKey, fieldName, fieldValue, id and fieldValueName; a null field prints as
     * the text null.
     */
    @Override
    public String toString() {
        return "DeviceViewChild{" +
                "fieldKey='" + fieldKey + '\'' +
                ", fieldName='" + fieldName + '\'' +
                ", fieldValue='" + fieldValue + '\'' +
                ", id='" + id + '\'' +
                ", fieldValueName='" + fieldValueName + '\'' +
                '}';
    }
}
