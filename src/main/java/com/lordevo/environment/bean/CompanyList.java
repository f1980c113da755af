/*
 * Holds one page of company records: a total count plus a list of Company entries, each with
 * identity, location, contact, operating and risk fields, and an optional list of RiskStatus
 * status/description pairs. Nearly everything is plain data behind getters and setters. Three
 * getters compute their result: getCompanyId falls back to id, and the latitude and longitude
 * getters pass non-zero coordinates through CoordinateConverter.round. All three classes implement
 * Serializable, so a whole CompanyList can go through Java serialization as long as the List
 * implementations it holds are serializable too.
 */
package com.lordevo.environment.bean;

import android.text.TextUtils;

import com.lordevo.environment.util.CoordinateConverter;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field here or in a nested class stops previously serialized instances of
 * that class from deserializing.
 */
public class CompanyList implements Serializable{

    /**
     * Stored on its own: nothing keeps it equal to data.size(), so totalNum 40 alongside a data
     * list of 10 entries is a state this class accepts.
     */
    private int totalNum;
    /**
     * Null until setData is called, so callers that iterate it must handle null.
     */
    private List<Company> data;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list are
     * seen by every holder of this CompanyList.
     */
    public List<Company> getData() {
        return data;
    }

    public void setData(List<Company> data) {
        this.data = data;
    }

    /**
     * One company record. Because getCompanyId, getLatitude and getLongitude derive their results,
     * two Company objects can report the same value while holding different fields. For example,
     * companyId "" with id "c1" and companyId "c1" with id "x" both report "c1".
     */
    public static class Company implements Serializable {
        private double companyExceptNum;
        private String companyName;
        private int companyStatus;
        private String divisionName;
        private String id;
        private String industryClass;
        private int isRunning;
        private double latitude;
        private String legalRepresentative; // 法人
        private double longitude;
        /**
         * Starts at 4 rather than the int default 0, so a Company whose riskStatus is never set
         * reports 4 from getRiskStatus.
         */
        private int riskStatus = 4;
        private int warningNum;
        private String chargePerson ;
        private String contactMethod ;
        private String protectLeader;
        private String protectLeaderPhone;
        private String phone; // 联系电话
        private String operateUser; // 运营负责人
        private String operateUserPhone; // 运营负责人电话
        private String operateUnit; // 运营单位名称
        private String startDate; // 开始运营日期
        private String startTime; // 开始生产时间
        /**
         * Separate from companyStatus and isRunning; no code here derives one from another, so
         * each must be set on its own.
         */
        private int status;
        private String userId;
        private String regulatoryTime;
        private int rank;
        private int totalDays;
        private String division;
        // 详细地址
        private String addressDetail;
        /**
         * Explicitly 0, matching the int default. warningNum and unDealWarnNum are independent
         * counters, and nothing checks how one relates to the other.
         */
        private int unDealWarnNum = 0;
        /**
         * Defaults to the empty string, which getCompanyId treats as unset, so a fresh Company
         * reports its id instead.
         */
        private String companyId = "";

        public double getCompanyExceptNum() {
            return companyExceptNum;
        }

        // falls back to id when no separate companyId is set
        public String getCompanyId() {
            // TextUtils.isEmpty is true for null as well as "", so setCompanyId(null) also falls
            // back. For example, companyId "" with id "c7" gives "c7", and companyId "c9" gives
            // "c9" whatever id holds. If companyId and id are both empty or null, the result is
            // id, which may be null.
            return TextUtils.isEmpty(companyId)?id:companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getCompanyStatus() {
            return companyStatus;
        }

        public String getDivisionName() {
            return divisionName;
        }

        public String getId() {
            return id;
        }

        public String getIndustryClass() {
            return industryClass;
        }

        public int getIsRunning() {
            return isRunning;
        }

        public double getLatitude() {
            // A stored value of exactly 0 is returned untouched. Any other value goes through
            // CoordinateConverter.round (six decimals), so the result can differ from what
            // setLatitude stored. The field keeps the raw value, and Java serialization writes
            // that raw value.
            return latitude != 0 ? CoordinateConverter.round(latitude) : latitude;
        }

        public String getLegalRepresentative() {
            return legalRepresentative;
        }

        public double getLongitude() {
            // Same rule as getLatitude: 0 comes back as is, and any other value goes through
            // CoordinateConverter.round, so the value read back may differ from the one passed to
            // setLongitude.
            return longitude != 0 ? CoordinateConverter.round(longitude) : longitude;
        }

        public int getRiskStatus() {
            return riskStatus;
        }

        public int getWarningNum() {
            return warningNum;
        }

        public void setCompanyExceptNum(double companyExceptNum) {
            this.companyExceptNum = companyExceptNum;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyStatus(int companyStatus) {
            this.companyStatus = companyStatus;
        }

        public void setDivisionName(String divisionName) {
            this.divisionName = divisionName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndustryClass(String industryClass) {
            this.industryClass = industryClass;
        }

        public void setIsRunning(int isRunning) {
            this.isRunning = isRunning;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLegalRepresentative(String legalRepresentative) {
            this.legalRepresentative = legalRepresentative;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setRiskStatus(int riskStatus) {
            this.riskStatus = riskStatus;
        }

        public void setWarningNum(int warningNum) {
            this.warningNum = warningNum;
        }

        public String getChargePerson() {
            return chargePerson;
        }

        public void setChargePerson(String chargePerson) {
            this.chargePerson = chargePerson;
        }

        public String getContactMethod() {
            return contactMethod;
        }

        public void setContactMethod(String contactMethod) {
            this.contactMethod = contactMethod;
        }

        public String getProtectLeader() {
            return protectLeader;
        }

        public void setProtectLeader(String protectLeader) {
            this.protectLeader = protectLeader;
        }

        public String getProtectLeaderPhone() {
            return protectLeaderPhone;
        }

        public void setProtectLeaderPhone(String protectLeaderPhone) {
            this.protectLeaderPhone = protectLeaderPhone;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOperateUser() {
            return operateUser;
        }

        public void setOperateUser(String operateUser) {
            this.operateUser = operateUser;
        }

        public String getOperateUserPhone() {
            return operateUserPhone;
        }

        public void setOperateUserPhone(String operateUserPhone) {
            this.operateUserPhone = operateUserPhone;
        }

        public String getOperateUnit() {
            return operateUnit;
        }

        public void setOperateUnit(String operateUnit) {
            this.operateUnit = operateUnit;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getTotalDays() {
            return totalDays;
        }

        public void setTotalDays(int totalDays) {
            this.totalDays = totalDays;
        }

        public String getDivision() {
            return division;
        }

        public void setDivision(String division) {
            this.division = division;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public int getUnDealWarnNum() {
            return unDealWarnNum;
        }

        public void setUnDealWarnNum(int unDealWarnNum) {
            this.unDealWarnNum = unDealWarnNum;
        }

        public String getRegulatoryTime() {
            return regulatoryTime;
        }

        public void setRegulatoryTime(String regulatoryTime) {
            this.regulatoryTime = regulatoryTime;
        }


        /**
         * Null until set. Nothing checks that any entry's status matches this company's riskStatus
         * field.
         */
        private List<RiskStatus> riskStatusDescribeList;

        public List<RiskStatus> getRiskStatusDescribeList() {
            return riskStatusDescribeList;
        }

        public void setRiskStatusDescribeList(List<RiskStatus> riskStatusDescribeList) {
            this.riskStatusDescribeList = riskStatusDescribeList;
        }
    }

    /**
     * Status/description pair held in Company.riskStatusDescribeList. Neither field is validated,
     * so status can be any int and describe may be null.
     */
    public static class RiskStatus implements Serializable {
        private int status;
        private String describe;

        public String getDescribe() {
            return describe;
        }

        public int getStatus() {
            return status;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
