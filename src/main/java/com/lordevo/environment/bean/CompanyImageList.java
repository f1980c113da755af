/*
 * Models company images with equipment markers. The outer class carries a total count, two
 * separate lists of CompanyImage (data and images) and an equipment id and name. Each CompanyImage
 * lists the DevicePoint markers placed on it, and getX and getY divide each marker's stored
 * position by 100. Every nested type implements Serializable, so the whole tree, images and
 * markers included, can serialize together.
 */
package com.lordevo.environment.bean;

import android.text.TextUtils;

import com.lordevo.environment.util.KeyboardUtils;

import java.io.Serializable;
import java.util.List;

public class CompanyImageList implements Serializable {

    /**
     * Stored as given and independent of both lists; it is not recomputed from data or images.
     */
    private int total;

    private List<CompanyImage> data;

    /**
     * Has the same element type as data but is a separate field with its own accessors; setting
     * one leaves the other unchanged.
     */
    private List<CompanyImage> images;
    /**
     * These outer equipId and equipName fields are separate from the fields of the same names
     * inside each CompanyImage; nothing copies one to the other.
     */
    private String equipId;
    private String equipName;

    public String getEquipId() {
        return equipId;
    }

    public String getEquipName() {
        return equipName;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public List<CompanyImage> getData() {
        return data;
    }

    public List<CompanyImage> getImages() {
        return images;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<CompanyImage> data) {
        this.data = data;
    }

    public void setImages(List<CompanyImage> images) {
        this.images = images;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class CompanyImage implements Serializable {
        private String companyId;
        /**
         * equipCount and unitCount are ints stored as received, defaulting to 0; neither is
         * derived from the size of positions.
         */
        private int equipCount;
        private String equipId;
        private String equipName;
        private String id;
        private String name;
        private int unitCount;
        private String url;
        /**
         * Starts false, so a fresh image reads unchecked, while each DevicePoint on it starts
         * checked.
         */
        private boolean isCheck = false;
        private List<DevicePoint> positions;


        public String getCompanyId() {
            return companyId;
        }

        public int getEquipCount() {
            return equipCount;
        }

        public String getEquipId() {
            return equipId;
        }

        public String getEquipName() {
            return equipName;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<DevicePoint> getPositions() {
            return positions;
        }

        public int getUnitCount() {
            return unitCount;
        }

        public String getUrl() {
            return url;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setEquipCount(int equipCount) {
            this.equipCount = equipCount;
        }

        public void setEquipId(String equipId) {
            this.equipId = equipId;
        }

        public void setEquipName(String equipName) {
            this.equipName = equipName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPositions(List<DevicePoint> positions) {
            this.positions = positions;
        }

        public void setUnitCount(int unitCount) {
            this.unitCount = unitCount;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One marker on a company image: imageId ties it to an image, abnormalStatus, isWarn and type
     * are int codes defaulting to 0, and x and y hold its position.
     */
    public static class DevicePoint implements Serializable {

        private int abnormalStatus;
        private String companyId;
        private String id;
        private String imageId;
        private int isWarn;
        private String name;
        private int type;
        // Positions are percentage strings such as "44%"
        private String x;
        /**
         * Same format as x, converted by getY.
         */
        private String y;
        private String keyFactors;
        private String controlLineName;
        private String produceLineName;

        /**
         * Starts true, so a marker is checked until setCheck(false) is called.
         */
        private boolean isCheck = true;

        public int getAbnormalStatus() {
            return abnormalStatus;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getControlLineName() {
            return controlLineName;
        }

        public String getId() {
            return id;
        }

        public String getImageId() {
            return imageId;
        }

        public int getIsWarn() {
            return isWarn;
        }

        public String getKeyFactors() {
            return keyFactors;
        }

        public String getName() {
            return name;
        }

        public String getProduceLineName() {
            return produceLineName;
        }

        public int getType() {
            return type;
        }

        public float getX() {
            // Null and empty both return 0 without calling the parser.
            if (TextUtils.isEmpty(x)) {
                return 0;
            }
            return (float) (KeyboardUtils.toDouble(x.replace("%", "")) / 100d);
        }

        public float getY() {
            if (TextUtils.isEmpty(y)) {
                return 0;
            }
            // Same steps as getX applied to y, e.g. "12.5%" gives 0.125f if "12.5" parses as 12.5.
            return (float) (KeyboardUtils.toDouble(y.replace("%", "")) / 100d);
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setAbnormalStatus(int abnormalStatus) {
            this.abnormalStatus = abnormalStatus;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setControlLineName(String controlLineName) {
            this.controlLineName = controlLineName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public void setIsWarn(int isWarn) {
            this.isWarn = isWarn;
        }

        public void setKeyFactors(String keyFactors) {
            this.keyFactors = keyFactors;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProduceLineName(String produceLineName) {
            this.produceLineName = produceLineName;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Takes the raw string; only the getters convert it, so the stored value keeps its % sign.
         */
        public void setX(String x) {
            this.x = x;
        }

        public void setY(String y) {
            this.y = y;
        }
    }
}
