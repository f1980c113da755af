/*
 * Describes one piece of equipment: its electrical readings (current, power, rated power, electric
 * quantity, today's power), identity and line membership, plus view-side flags for checked state,
 * visibility and color. A Device can hold further Device objects in list, forming a tree of any
 * depth, and KeyValueStr entries in data. Every member is a plain getter or setter, and the class
 * keeps no rule linking one reading to another.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class Device implements Serializable {

    /**
     * Declared int, so a fractional value has to be converted before it can be passed to
     * setEffect.
     */
    private int effect = 0; // 效率
    private int isCommon;
    private int isRunning;
    private String equipName;//"设备名称
    private String equipId;//"设备id
    private String name;
    private double current;//电流
    private double power;//实时功率
    private double ratedPower;//"额定功率
    private double electricQuantity;
    private double todayPower;
    private int runningStatus;
    private String lineId;
    private String lineName;
    private List<KeyValueStr> data;
    /**
     * Child devices, null until set; recursive walks must check for null before descending.
     */
    private List<Device> list;
    /**
     * runStatus, runningStatus and isRunning are three independent ints, and setting one leaves
     * the others unchanged.
     */
    private int runStatus = 0;
    /**
     * Starts true, so a new Device reports isCheck() true until setCheck(false) is called. The
     * accessors use the boolean-property names isCheck and setCheck for this field.
     */
    private boolean isCheck = true;
    /**
     * Starts at -1 rather than 0, so getColor on a fresh Device returns -1 until setColor is
     * called.
     */
    private int color = -1;
    /**
     * Starts false, the opposite default to isCheck.
     */
    private boolean isShow = false;
    private int product_line_device_type = 0;


    public int getColor() {
        return color;
    }

    public double getCurrent() {
        return current;
    }

    public List<KeyValueStr> getData() {
        return data;
    }

    public int getEffect() {
        return effect;
    }

    public double getElectricQuantity() {
        return electricQuantity;
    }

    public String getEquipId() {
        return equipId;
    }

    public String getEquipName() {
        return equipName;
    }

    public int getIsCommon() {
        return isCommon;
    }

    public int getIsRunning() {
        return isRunning;
    }

    public String getLineId() {
        return lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public List<Device> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public double getPower() {
        return power;
    }

    public int getProduct_line_device_type() {
        return product_line_device_type;
    }

    public double getRatedPower() {
        return ratedPower;
    }

    public int getRunStatus() {
        return runStatus;
    }

    public int getRunningStatus() {
        return runningStatus;
    }

    public double getTodayPower() {
        return todayPower;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCurrent(double current) {
        this.current = current;
    }

    public void setData(List<KeyValueStr> data) {
        this.data = data;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public void setElectricQuantity(double electricQuantity) {
        this.electricQuantity = electricQuantity;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public void setIsCommon(int isCommon) {
        this.isCommon = isCommon;
    }

    public void setIsRunning(int isRunning) {
        this.isRunning = isRunning;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setList(List<Device> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public void setProduct_line_device_type(int product_line_device_type) {
        this.product_line_device_type = product_line_device_type;
    }

    public void setRatedPower(double ratedPower) {
        this.ratedPower = ratedPower;
    }

    public void setRunStatus(int runStatus) {
        this.runStatus = runStatus;
    }

    public void setRunningStatus(int runningStatus) {
        this.runningStatus = runningStatus;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setTodayPower(double todayPower) {
        this.todayPower = todayPower;
    }
}
