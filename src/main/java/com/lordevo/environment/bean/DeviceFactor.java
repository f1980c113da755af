/*
 * Holds one factor record for a device as a plain serializable bean. It carries identifiers, a
 * code, a key, a name, and a value with its unit, all as strings, plus an int isKey field. Each
 * getter returns its field exactly as set, with no conversion or default.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class DeviceFactor implements Serializable{
private String baseId;
private String factorCode;
private String factorKey;
private String factorName;
private String factorValue;
private String factorValueUnit;
private String id;
/**
 * Stays 0 until setIsKey is called, since int fields start at zero; this class checks or
 * interprets no particular value.
 */
private int isKey;
public String getBaseId() {
return baseId;
}
public String getFactorCode() {
return factorCode;
}
public String getFactorKey() {
return factorKey;
}
public String getFactorName() {
return factorName;
}

public String getFactorValue() {
	return factorValue;
}
public String getFactorValueUnit() {
return factorValueUnit;
}
public String getId() {
return id;
}
public int getIsKey() {
return isKey;
}
public void setBaseId(String baseId) {
this.baseId = baseId;
}
public void setFactorCode(String factorCode) {
this.factorCode = factorCode;
}
public void setFactorKey(String factorKey) {
this.factorKey = factorKey;
}
public void setFactorName(String factorName) {
this.factorName = factorName;
}

public void setFactorValue(String factorValue) {
	this.factorValue = factorValue;
}
public void setFactorValueUnit(String factorValueUnit) {
this.factorValueUnit = factorValueUnit;
}
public void setId(String id) {
this.id = id;
}
public void setIsKey(int isKey) {
this.isKey = isKey;
}

}
