package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;
import java.util.List;

/**
 * Abnormal plans, each with its plan picture and how many abnormal points it has.
 */
public class ErrorImageList implements Serializable {

    private List<ErrorImage> data;

    public List<ErrorImage> getData() {
        return data;
    }

    public void setData(List<ErrorImage> data) {
        this.data = data;
    }

    /**
     * One abnormal plan: flatImage is the plan's floor picture, count the number of abnormal
     * points.
     */
    public static class ErrorImage implements Serializable {

        private String planId;
        private String planName;
        private String flatImage;
        private int count;

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getFlatImage() {
            return flatImage;
        }

        public void setFlatImage(String flatImage) {
            this.flatImage = flatImage;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
