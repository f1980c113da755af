/*
 * Holds what a scanned code point returns for one piece of equipment: its id, its name, a unit-ids
 * string and a list of configuration entries. Each entry in the nested config class pairs a name,
 * a type code and a ycnr string with two lists: ProcessingStep items from
 * GetProductLineList.CZDeviceList and Device items. A caller therefore walks the equipment first
 * and then its configs. Both classes only store and return what they are given, with no checks.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class ScanCodePointLine implements Serializable {

    private List<ScanCodePointLineConfig> configs;
    private String equipId;
    private String equipName;
    /**
     * Kept as one String; nothing here splits it, so any parsing into separate ids is up to the
     * caller.
     */
    private String unitIds;

    public List<ScanCodePointLineConfig> getConfigs() {
        return configs;
    }

    public String getEquipId() {
        return equipId;
    }

    public String getEquipName() {
        return equipName;
    }

    public String getUnitIds() {
        return unitIds;
    }

    public void setConfigs(List<ScanCodePointLineConfig> configs) {
        this.configs = configs;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public void setUnitIds(String unitIds) {
        this.unitIds = unitIds;
    }

    public static class ScanCodePointLineConfig implements Serializable {
        private String configName;
        private List<GetProductLineList.CZDeviceList.ProcessingStep> pollutionControlLink;
        private List<Device> pollutionProducing;
        /**
         * Starts at -1 rather than the int default 0, so a config whose type was never set reads
         * back -1.
         */
        private int type = -1;
        private String ycnr;

        public String getConfigName() {
            return configName;
        }

        public List<GetProductLineList.CZDeviceList.ProcessingStep> getPollutionControlLink() {
            return pollutionControlLink;
        }

        public List<Device> getPollutionProducing() {
            return pollutionProducing;
        }

        public int getType() {
            return type;
        }

        public String getYcnr() {
            return ycnr;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public void setPollutionControlLink(List<GetProductLineList.CZDeviceList.ProcessingStep> pollutionControlLink) {
            this.pollutionControlLink = pollutionControlLink;
        }

        public void setPollutionProducing(List<Device> pollutionProducing) {
            this.pollutionProducing = pollutionProducing;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setYcnr(String ycnr) {
            this.ycnr = ycnr;
        }
    }
}
