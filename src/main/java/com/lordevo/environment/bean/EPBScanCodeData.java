/*
 * Holds a company id and an equipment id as strings; both stay null until set, and neither is
 * validated.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class EPBScanCodeData implements Serializable{

    private String companyId;
    private String equipId;

    public String getCompanyId() {
        return companyId;
    }

    public String getEquipId() {
        return equipId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }
}
