/*
 * Holds two lists of integers for equipment start and stop: one for pollution control equipment
 * and one for pollution producing equipment, each set and returned as the same list object with no
 * checks on length or values.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class StartNumberList implements Serializable {

    // 污染控制设备启停情况
    private List<Integer> pollutionControlEquipment;
    // 污染产生设备启停数量
    private List<Integer> pollutionProducingEquipment;

    public List<Integer> getPollutionControlEquipment() {
        return pollutionControlEquipment;
    }

    public List<Integer> getPollutionProducingEquipment() {
        return pollutionProducingEquipment;
    }

    public void setPollutionControlEquipment(List<Integer> pollutionControlEquipment) {
        this.pollutionControlEquipment = pollutionControlEquipment;
    }

    public void setPollutionProducingEquipment(List<Integer> pollutionProducingEquipment) {
        this.pollutionProducingEquipment = pollutionProducingEquipment;
    }

}
