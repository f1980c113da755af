/*
 * Serializable bean for one key/value reading tied to a device id. It carries a key, name, value
 * and unit set alongside a separate factor value and factor value unit. Only getFactorValueUnit
 * substitutes a default; every other getter can return null.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class DeviceFactorKeyValue implements Serializable {

private String desc;
private String deviceId;
private String factorValue;
private String factorValueUnit;
private String key;
private String name;
private String unit;
private String useCode;
private String value;
public String getDesc() {
	return desc;
}
public String getDeviceId() {
	return deviceId;
}
public String getFactorValue() {
	return factorValue;
}

/**
 * Returns "" rather than null when no unit was set, so callers can append it to a value without a
 * null check; getUnit, by contrast, passes null straight through.
 */
public String getFactorValueUnit() {
	return factorValueUnit != null ? factorValueUnit : "";
}
public String getKey() {
	return key;
}
public String getName() {
	return name;
}
public String getUnit() {
	return unit;
}
public String getUseCode() {
	return useCode;
}
public String getValue() {
	return value;
}
public void setDesc(String desc) {
	this.desc = desc;
}
public void setDeviceId(String deviceId) {
	this.deviceId = deviceId;
}
public void setFactorValue(String factorValue) {
	this.factorValue = factorValue;
}
public void setFactorValueUnit(String factorValueUnit) {
	this.factorValueUnit = factorValueUnit;
}
public void setKey(String key) {
	this.key = key;
}
public void setName(String name) {
	this.name = name;
}
public void setUnit(String unit) {
	this.unit = unit;
}
public void setUseCode(String useCode) {
	this.useCode = useCode;
}
public void setValue(String value) {
	this.value = value;
}

}
