/*
 * Holds the detail record of one piece of equipment: identity, company link, timestamps, power and
 * sizing values, image reference, remark and status, plus lists of attachment images, view fields
 * and terminals. Every scalar except status is kept as a String, so any arithmetic on power,
 * frequency or area needs the caller to parse the text and handle blank or non-numeric values.
 * Field names mix snake_case and camelCase, and each accessor follows its field's name exactly.
 * The nested TemplateValueBean holds five string fields with their own accessors.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceDetailBean implements Serializable {

    /**
     * Kept as text with no format enforced, so build_time, create_time and update_time hold
     * whatever string was set.
     */
    private String build_time;
    private String company_id;
    private String create_id;
    private String create_time;
    private String cross_section_area;
    /**
     * effect and effect_power are two separate strings, and nothing derives one from the other.
     */
    private String effect;
    private String effect_power;
    private String equip_base_id;
    private String facilityType;
    private String frequency;
    private String id;
    private String mnCode;
    private String name;
    /**
     * Stored as text, so a value such as "7.5" has to be parsed before it can be compared as a
     * number. Double.parseDouble, for example, throws NumberFormatException on "" and
     * NullPointerException on null.
     */
    private String rated_power;
    private String real_image;
    private String remark;
    private String standby_power;
    /**
     * Distinct from standby_power despite the similar name. Each has its own getter and setter,
     * and setting one leaves the other unchanged, so callers must read whichever one was actually
     * filled.
     */
    private String standbyPower;
    /**
     * The only numeric scalar here; it reads 0 when never set.
     */
    private int status;
    private String update_time;

    /**
     * These three lists are null until their setters are called. The getters return the stored
     * reference, so edits made through a returned list change this bean.
     */
    private List<ImageInfo> equipmentFacilityAttachmentList;
    private List<DeviceViewChild> fields;
    private List<TemplateDetail> terminalList;

    public String getBuild_time() {
        return build_time;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCreate_id() {
        return create_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCross_section_area() {
        return cross_section_area;
    }

    public String getEffect() {
        return effect;
    }

    public String getEffect_power() {
        return effect_power;
    }

    public String getEquip_base_id() {
        return equip_base_id;
    }

    public List<ImageInfo> getEquipmentFacilityAttachmentList() {
        return equipmentFacilityAttachmentList;
    }

    public String getFacilityType() {
        return facilityType;
    }

    public List<DeviceViewChild> getFields() {
        return fields;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getId() {
        return id;
    }

    public String getMnCode() {
        return mnCode;
    }

    public String getName() {
        return name;
    }

    public String getRated_power() {
        return rated_power;
    }

    public String getReal_image() {
        return real_image;
    }

    public String getRemark() {
        return remark;
    }

    public String getStandby_power() {
        return standby_power;
    }

    public int getStatus() {
        return status;
    }

    public List<TemplateDetail> getTerminalList() {
        return terminalList;
    }

    public void setBuild_time(String build_time) {
        this.build_time = build_time;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCreate_id(String create_id) {
        this.create_id = create_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCross_section_area(String cross_section_area) {
        this.cross_section_area = cross_section_area;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setEffect_power(String effect_power) {
        this.effect_power = effect_power;
    }

    public void setEquip_base_id(String equip_base_id) {
        this.equip_base_id = equip_base_id;
    }

    public void setEquipmentFacilityAttachmentList(List<ImageInfo> equipmentFacilityAttachmentList) {
        this.equipmentFacilityAttachmentList = equipmentFacilityAttachmentList;
    }

    public void setFacilityType(String facilityType) {
        this.facilityType = facilityType;
    }

    public void setFields(List<DeviceViewChild> fields) {
        this.fields = fields;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMnCode(String mnCode) {
        this.mnCode = mnCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRated_power(String rated_power) {
        this.rated_power = rated_power;
    }

    public void setReal_image(String real_image) {
        this.real_image = real_image;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStandby_power(String standby_power) {
        this.standby_power = standby_power;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTerminalList(List<TemplateDetail> terminalList) {
        this.terminalList = terminalList;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getStandbyPower() {
        return standbyPower;
    }

    public void setStandbyPower(String standbyPower) {
        this.standbyPower = standbyPower;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Nested value class of five strings with plain accessors. DeviceDetailBean has no field of
     * this type. It implements Serializable on its own, so it can be serialized separately.
     */
    public static class TemplateValueBean implements Serializable {

        private String associateUnitName;
        private String id;
        private String installTime;
        private String terminalModel;
        private String useName;

        public String getAssociateUnitName() {
            return associateUnitName;
        }

        public String getId() {
            return id;
        }

        public String getInstallTime() {
            return installTime;
        }

        public String getTerminalModel() {
            return terminalModel;
        }

        public String getUseName() {
            return useName;
        }

        public void setAssociateUnitName(String associateUnitName) {
            this.associateUnitName = associateUnitName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInstallTime(String installTime) {
            this.installTime = installTime;
        }

        public void setTerminalModel(String terminalModel) {
            this.terminalModel = terminalModel;
        }

        public void setUseName(String useName) {
            this.useName = useName;
        }
    }
}
