/*
 * Holds an app update notice. The outer class only wraps one AppNotice under data. The nested
 * AppNotice carries the package download addresses, the version text, the update message, two
 * timestamps and two flags. Both classes implement Serializable, so the nested class has to stay
 * Serializable for the outer one to serialize while data is non-null.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class GetNotice implements Serializable {
    /**
     * Null until setData is called, so a caller reading getData().getApkUrl() has to check it
     * first.
     */
    private AppNotice data;

    public AppNotice getData() {
        return data;
    }

    public void setData(AppNotice data) {
        this.data = data;
    }

    /**
     * Plain mutable holder with no validation: each setter stores its argument as given, and no
     * field is derived from another, so apkUrl, companyApkUrl and governmentApkUrl are independent
     * and any of them may be null.
     */
    public static class AppNotice implements Serializable {
        private String apkUrl;//安装包地址
        /**
         * The version is kept as text, so any comparison with another version is left to the
         * caller.
         */
        private String apkVersion;
        private String companyApkUrl;//企业版
        private String createTime;
        /**
         * Primitive flag, false when never set, as is prop.
         */
        private boolean forceUpdate;//强制更新
        private String governmentApkUrl;//政务版
        private String id;
        private boolean prop;
        private String updateMessage;//内容
        private String updateTime;

        public String getApkUrl() {
            return apkUrl;
        }

        public String getApkVersion() {
            return apkVersion;
        }

        public String getCompanyApkUrl() {
            return companyApkUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGovernmentApkUrl() {
            return governmentApkUrl;
        }

        public String getId() {
            return id;
        }

        public String getUpdateMessage() {
            return updateMessage;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public boolean isProp() {
            return prop;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public void setApkVersion(String apkVersion) {
            this.apkVersion = apkVersion;
        }

        public void setCompanyApkUrl(String companyApkUrl) {
            this.companyApkUrl = companyApkUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public void setGovernmentApkUrl(String governmentApkUrl) {
            this.governmentApkUrl = governmentApkUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProp(boolean prop) {
            this.prop = prop;
        }

        public void setUpdateMessage(String updateMessage) {
            this.updateMessage = updateMessage;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
