/*
 * Describes one installed device created from a template. It holds identity and ownership strings,
 * the install time and picture, model, brand, port and terminal details, two int codes (type and
 * classify), the receiving unit and a checked flag. Structured parts sit in collections: a list of
 * DeviceViewChild fields, a string map of terminal info, two image lists for device and terminal
 * attachments, and two DeviceFactor lists, one labelled sensors and one base data. Setters store
 * the given objects themselves, so the caller and this bean share every collection.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TemplateDetail implements Serializable {

    private String id;
    private String installTime;
    private String templateId;
    /**
     * Kept separately from templateId; nothing in this class keeps the two in step, so each must
     * be set on its own.
     */
    private String tempId;
    private String install_pictrue;
    private String name;
    private String useName;
    private String company_id;
    private String equip_base_id;
    /**
     * type and classify are plain ints with no sentinel, so an unset value reads as 0 and cannot
     * be told apart from a real 0.
     */
    private int type;
    private String typeDesc;
    private int classify;

    private String dataCollectName;
    //接收单位id
    private String associateUnitId;

    //接收单位名称
    private String associateUnitName;
    /**
     * data_collector and dataCollectName are independent fields; setting one leaves the other
     * untouched.
     */
    private String data_collector;
    private String useTypeName;
    private String model;
    private String modelName;
    private String brand;
    private String port;
    private String createId;
    private String terminalModel;
    private String terminalName;
    private String terminalModelName;

    private ArrayList<DeviceViewChild> fields;
    /**
     * Null until setTerminalInfoMap is called; the getter hands back the same map, so edits made
     * through it change this bean.
     */
    private HashMap<String,String> terminalInfoMap;
    private ArrayList<ImageInfo> attachmentList;
    private ArrayList<ImageInfo> terminalAttachmentList;

    /**
     * factors and baseFactors share the DeviceFactor element type; only the field they live in
     * tells the two groups apart.
     */
    private ArrayList<DeviceFactor> factors;//传感器
    private ArrayList<DeviceFactor> baseFactors;//基础数据信息

    /**
     * Starts false; changed only through setCheck and read through isCheck.
     */
    private boolean isCheck = false;

    public String getAssociateUnitId() {
        return associateUnitId;
    }

    public String getAssociateUnitName() {
        return associateUnitName;
    }

    public ArrayList<ImageInfo> getAttachmentList() {
        return attachmentList;
    }

    /**
     * Declared to return List while the field and setter use ArrayList, so callers see only the
     * List interface for base factors; getTerminalAttachmentList does the same for terminal
     * images.
     */
    public List<DeviceFactor> getBaseFactors() {
        return baseFactors;
    }

    public String getBrand() {
        return brand;
    }

    public int getClassify() {
        return classify;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCreateId() {
        return createId;
    }

    public String getDataCollectName() {
        return dataCollectName;
    }

    public String getData_collector() {
        return data_collector;
    }

    public String getEquip_base_id() {
        return equip_base_id;
    }

    public ArrayList<DeviceFactor> getFactors() {
        return factors;
    }

    public ArrayList<DeviceViewChild> getFields() {
        return fields;
    }

    public String getId() {
        return id;
    }

    public String getInstallTime() {
        return installTime;
    }

    public String getInstall_pictrue() {
        return install_pictrue;
    }

    public String getModel() {
        return model;
    }

    public String getModelName() {
        return modelName;
    }

    public String getName() {
        return name;
    }

    public String getPort() {
        return port;
    }

    public String getTempId() {
        return tempId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public List<ImageInfo> getTerminalAttachmentList() {
        return terminalAttachmentList;
    }

    public HashMap<String,String> getTerminalInfoMap() {
        return terminalInfoMap;
    }

    public String getTerminalModel() {
        return terminalModel;
    }

    public String getTerminalModelName() {
        return terminalModelName;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public int getType() {
        return type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getUseName() {
        return useName;
    }

    public String getUseTypeName() {
        return useTypeName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAssociateUnitId(String associateUnitId) {
        this.associateUnitId = associateUnitId;
    }

    public void setAssociateUnitName(String associateUnitName) {
        this.associateUnitName = associateUnitName;
    }

    /**
     * The parameter is named basePicList although it fills attachmentList; the list is stored as
     * given, without a copy.
     */
    public void setAttachmentList(ArrayList<ImageInfo> basePicList) {
        this.attachmentList = basePicList;
    }

    public void setBaseFactors(ArrayList<DeviceFactor> baseFactors) {
        this.baseFactors = baseFactors;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setDataCollectName(String dataCollectName) {
        this.dataCollectName = dataCollectName;
    }

    public void setData_collector(String data_collector) {
        this.data_collector = data_collector;
    }

    public void setEquip_base_id(String equip_base_id) {
        this.equip_base_id = equip_base_id;
    }

    public void setFactors(ArrayList<DeviceFactor> factors) {
        this.factors = factors;
    }

    public void setFields(ArrayList<DeviceViewChild> fields) {
        this.fields = fields;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public void setInstall_pictrue(String install_pictrue) {
        this.install_pictrue = install_pictrue;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTerminalAttachmentList(ArrayList<ImageInfo> terminalPicList) {
        this.terminalAttachmentList = terminalPicList;
    }

    public void setTerminalInfoMap(HashMap<String,String> params) {
        this.terminalInfoMap = params;
    }

    public void setTerminalModel(String terminalModel) {
        this.terminalModel = terminalModel;
    }

    public void setTerminalModelName(String terminalModelName) {
        this.terminalModelName = terminalModelName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public void setUseTypeName(String useTypeName) {
        this.useTypeName = useTypeName;
    }

    /**
     * Prints only the fields list, so two details with different ids or names can print the same
     * text.
     */
    @Override
    public String toString() {
        return "TemplateDetail{" +
                "fields=" + fields +
                '}';
    }

}
