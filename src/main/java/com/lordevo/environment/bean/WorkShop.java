/*
 * Describes one workshop: its id, name, production lines and workshop equipment. Identity rests
 * only on workshopId, because equals and hashCode both use it alone. Two instances with the same
 * id therefore match in sets and maps, whatever their lines or equipment.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 某个车间
 */
public class WorkShop implements Serializable {

    // 车间id
    private String workshopId;
    // 车间名称
    private String workshopName;
    // 产线数据
    private List<GetProductLineList.ProductLineData> productLine;

    // 车间设备数据
    private List<Device> workshopEquips;

    public List<GetProductLineList.ProductLineData> getProductLine() {
        return productLine;
    }

    public List<Device> getWorkshopEquips() {
        return workshopEquips;
    }

    public String getWorkshopId() {
        return workshopId;
    }

    public String getWorkshopName() {
        return workshopName;
    }

    public void setProductLine(List<GetProductLineList.ProductLineData> productLine) {
        this.productLine = productLine;
    }

    public void setWorkshopEquips(List<Device> workshopEquips) {
        this.workshopEquips = workshopEquips;
    }

    public void setWorkshopId(String workshopId) {
        this.workshopId = workshopId;
    }

    public void setWorkshopName(String workshopName) {
        this.workshopName = workshopName;
    }

    /**
     * Leaves out workshopEquips, so the equipment list never shows in this text.
     */
    @Override
    public String toString() {
        return "WorkShop{" +
                "workshopId='" + workshopId + '\'' +
                ", workshopName='" + workshopName + '\'' +
                ", productLine=" + productLine +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires the exact WorkShop class, so a subclass instance never equals a WorkShop;
        // Objects.equals makes two null ids count as equal.
        if (obj != null && WorkShop.class == obj.getClass()) {
            WorkShop workShop = (WorkShop) obj;
            return Objects.equals(workshopId, workShop.workshopId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal workshops always get equal
        // hash codes.
        return Objects.hash(workshopId);
    }
}
