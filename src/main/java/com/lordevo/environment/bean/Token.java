/*
 * Holds the logged-in session as a Token that wraps one TokenInfo. In TokenInfo, username, token,
 * phone and name arrive in stored form, and their getters turn them into readable text on demand.
 * Each of these getters first returns the matching original* field if it is non-empty. Otherwise
 * it passes the stored value through AesCipher.decrypt, caches the result in that original* field
 * and returns it, so later calls skip decryption. The other fields are stored and returned
 * unchanged.
 */
package com.lordevo.environment.bean;

import android.text.TextUtils;

import com.norvabex.baselib.utils.AesCipher;

import java.io.Serializable;

public class Token implements Serializable {

    private TokenInfo info;

    public TokenInfo getInfo() {
        return info;
    }

    public void setInfo(TokenInfo info) {
        this.info = info;
    }

    /**
     * Delegates to TokenInfo.toString, or prints null when no info has been set.
     */
    @Override
    public String toString() {
        return "Token{" +
                "info=" + info +
                '}';
    }

    public static class TokenInfo implements Serializable {
        private String id;
        private String username;
        private String originalUsername;
        private int type;
        private String token;
        private String originalToken;
        private String companyId;
        private String companyName; // 集团
        private String platformName; // 平台
        private String governmentName; // 监察单位
        private String phone;
        private String originalPhone;
        private String name;
        private String originalName;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getGovernmentName() {
            return governmentName;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            // TextUtils.isEmpty treats null and zero-length alike, so if decryption ever yields an
            // empty string the cache check fails and decryption runs again on the next call.
            if (!TextUtils.isEmpty(originalName)) {
                return originalName;
            }
            // Only a non-empty stored name reaches decrypt; a null or empty one falls to the else
            // branch and is returned unchanged.
            if (!TextUtils.isEmpty(name)) {
                String decrypt = AesCipher.decrypt(name);
                setOriginalName(decrypt);
                return decrypt;
            } else return name;
        }

        public String getPhone() {
            if (!TextUtils.isEmpty(originalPhone)) {
                return originalPhone;
            }
            if (!TextUtils.isEmpty(phone)) {
                String decrypt = AesCipher.decrypt(phone);
                setOriginalPhone(decrypt);
                return decrypt;
            } else return phone;
        }

        public String getPlatformName() {
            return platformName;
        }

        /**
         * Same cache-then-decrypt order as getName; the first call with a non-empty token fills
         * originalToken.
         */
        public String getToken() {
            if (!TextUtils.isEmpty(originalToken)) {
                return originalToken;
            }
            if (!TextUtils.isEmpty(token)) {
                String decrypt = AesCipher.decrypt(token);
                setOriginalToken(decrypt);
                return decrypt;
            } else return token;
        }

        public int getType() {
            return type;
        }

        public String getUsername() {
            if (!TextUtils.isEmpty(originalUsername)) {
                return originalUsername;
            }
            if (!TextUtils.isEmpty(username)) {
                String decrypt = AesCipher.decrypt(username);
                setOriginalUsername(decrypt);
                return decrypt;
            } else return username;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setGovernmentName(String governmentName) {
            this.governmentName = governmentName;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Replaces only the stored name and leaves originalName as it was. Once getName has cached
         * a value, it keeps returning that value until setOriginalName changes it. setUsername,
         * setToken and setPhone behave the same way toward their cached fields.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getOriginalName() {
            return originalName;
        }

        public String getOriginalPhone() {
            return originalPhone;
        }

        public void setOriginalPhone(String originalPhone) {
            this.originalPhone = originalPhone;
        }

        public void setOriginalName(String originalName) {
            this.originalName = originalName;
        }

        public String getOriginalToken() {
            return originalToken;
        }

        public void setOriginalToken(String originalToken) {
            this.originalToken = originalToken;
        }

        public String getOriginalUsername() {
            return originalUsername;
        }

        public void setOriginalUsername(String originalUsername) {
            this.originalUsername = originalUsername;
        }

        /**
         * Prints id, username, type, token and companyId from the raw fields, so username and
         * token appear in stored form rather than as decrypted text; type is wrapped in quotes
         * even though it is an int.
         */
        @Override
        public String toString() {
            return "TokenInfo{" +
                    "id='" + id + '\'' +
                    ", username='" + username + '\'' +
                    ", type='" + type + '\'' +
                    ", token='" + token + '\'' +
                    ", companyId='" + companyId + '\'' +
                    '}';
        }
    }
}
