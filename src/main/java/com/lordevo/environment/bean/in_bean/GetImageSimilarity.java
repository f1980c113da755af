/*
 * Wraps an ImageSimilarity that holds two image address strings and a similarity value, as plain
 * fields with accessors.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;

public class GetImageSimilarity implements Serializable {
    private ImageSimilarity data;

    public ImageSimilarity getData() {
        return data;
    }

    public void setData(ImageSimilarity data) {
        this.data = data;
    }

    public static class ImageSimilarity implements Serializable{
        //url：本地上传图像的地址；

        //shootUrl ：巡检拍摄图片的地址；

        //similarity ：相似度
        private String shootUrl;
        /**
         * Stored as a String, not a number, so it must be parsed before any numeric comparison. It
         * reads null when unset.
         */
        private String similarity;
        private String url;

        public String getShootUrl() {
            return shootUrl;
        }

        public String getSimilarity() {
            return similarity;
        }

        public String getUrl() {
            return url;
        }

        public void setShootUrl(String shootUrl) {
            this.shootUrl = shootUrl;
        }

        public void setSimilarity(String similarity) {
            this.similarity = similarity;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
