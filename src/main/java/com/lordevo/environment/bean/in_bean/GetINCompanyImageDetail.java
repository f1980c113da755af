package com.lordevo.environment.bean.in_bean;

import android.text.TextUtils;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.KeyboardUtils;

import java.io.Serializable;
import java.util.List;

public class GetINCompanyImageDetail implements Serializable {
    private INCompanyImageDetail data;

    public INCompanyImageDetail getData() {
        return data;
    }

    public void setData(INCompanyImageDetail data) {
        this.data = data;
    }

    /**
     * Static nested and serializable, so it can be created and serialized without an enclosing
     * GetINCompanyImageDetail.
     */
    public static class INCompanyImageDetail implements Serializable{
        private String companyId;

        private String createTime;

        /**
         * Kept as a plain string; this class neither loads nor checks it.
         */
        private String flatImage;

        private String id;

        private String name;

        /**
         * getPoints returns the stored reference, so edits through it change this detail. It is
         * null when unset.
         */
        private List<INCompanyImagePoint> points;

        private String updateTime;

        public String getCompanyId() {
            return companyId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFlatImage() {
            return flatImage;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<INCompanyImagePoint> getPoints() {
            return points;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFlatImage(String flatImage) {
            this.flatImage = flatImage;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPoints(List<INCompanyImagePoint> points) {
            this.points = points;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Static and serializable on its own, which lets GetINCompanyImagePointDetail wrap a single
     * point outside this class.
     */
    public static class INCompanyImagePoint implements Serializable{

        private List<UploadFileInfo> attachmentList;

        private String id;

        private String pointName;

        private String remark;

        /**
         * Kept as raw text, possibly containing a percent sign, and turned into a number only when
         * getX reads it. The same holds for y.
         */
        private String x;

        private String y;

        private List<INPointCheck> checks;

        private String createTime;

        private String type;

        private String planId;

        private String description;

        /**
         * An int, while type above is a String. An unset status reads as 0.
         */
        private int status;

        // 点位的巡检时长，单位秒
        private int timeSeconds;

        private String updateTime;

        /**
         * Uses the same PatrolLogPlanPointImageVo type as imageList in GetINCompanyOverview. It is
         * null when unset.
         */
        private List<PatrolLogPlanPointImageVo> realImage;

        public List<UploadFileInfo> getAttachmentList() {
            return attachmentList;
        }

        public String getId() {
            return id;
        }

        public String getPointName() {
            return pointName;
        }

        public String getRemark() {
            return remark;
        }
        /**
         * Returns a float although setX takes a String, so the stored text is never handed back in
         * the form it was set.
         */
        public float getX() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so each yields
            // 0.0f without reaching the parser. A string of spaces is not empty and goes on to be
            // parsed.
            if (TextUtils.isEmpty(x))
                return 0.0f;
            return (float) (KeyboardUtils.toDouble(x.replace("%","")) / 100);
        }

        /**
         * Applies the same conversion as getX to y, so any change to the parsing or scaling has to
         * be made in both methods.
         */
        public float getY() {
            if (TextUtils.isEmpty(y))
                return 0.0f;
            return (float) (KeyboardUtils.toDouble(y.replace("%","")) / 100);
        }

        public List<INPointCheck> getChecks() {
            return checks;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getType() {
            return type;
        }

        public String getPlanId() {
            return planId;
        }

        public String getDescription() {
            return description;
        }

        public int getStatus() {
            return status;
        }

        public int getTimeSeconds() {
            return timeSeconds;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public List<PatrolLogPlanPointImageVo> getRealImage() {
            return realImage;
        }

        public void setAttachmentList(List<UploadFileInfo> attachmentList) {
            this.attachmentList = attachmentList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Stores the text unchanged; emptiness handling and scaling happen only later, in getX.
         */
        public void setX(String x) {
            this.x = x;
        }

        public void setY(String y) {
            this.y = y;
        }

        public void setChecks(List<INPointCheck> checks) {
            this.checks = checks;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTimeSeconds(int timeSeconds) {
            this.timeSeconds = timeSeconds;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setRealImage(List<PatrolLogPlanPointImageVo> realImage) {
            this.realImage = realImage;
        }
    }
}
