/*
 * Holds one driver's identity record: three identifiers, the name and identity card number,
 * relative and absolute image links for the identity and driving-licence photos, three state
 * strings, contact, bank card and money, and two timestamps. Each of the 24 fields has one getter
 * and one setter that store and return the value unchanged, with no parsing or checks. It extends
 * Commonbase and implements Serializable, so a record can go through Java serialization.
 */
package com.tordaro.dri.module.shipcaptainmain.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * If Commonbase is not itself Serializable, Java serialization skips its fields and rebuilds them
 * through its no-arg constructor on read. No serialVersionUID is declared here, so adding or
 * removing a field changes the derived one and breaks reading older serialized copies.
 */
public class DriverIdentity extends Commonbase implements Serializable {
    private String id;//主键（ID）
    /**
     * identityId and driverId are strings separate from id. Nothing here ties the three together,
     * so a caller must pick the one the receiving call expects.
     */
    private String identityId;
    private String driverId;
    private String name;
    private String identityCard;
    /**
     * Each image has a relative field and an AbsoluteUrl field, set independently. Updating one
     * leaves the other unchanged: setIdentityUrl does not refresh identityAbsoluteUrl.
     */
    private String identityUrl;
    private String identityAbsoluteUrl;
    private String identityPositiveUrl;
    private String identityPositiveAbsoluteUrl;
    private String identityBackUrl;
    private String identityBackAbsoluteUrl;
    private String driverLicenseCopyUrl;
    private String driverLicenseCopyAbsoluteUrl;
    private String driverLicenseOriginalUrl;
    private String driverLicenseOriginalAbsoluteUrl;
    /**
     * The three states are raw strings with no meaning assigned here. Compare them by calling
     * equals on a constant, so a null state gives false instead of a NullPointerException.
     */
    private String signAgreementState;
    private String identityState;
    private String realNameState;
    private String remark;
    /**
     * Timestamps are plain text, so sorting them matches time order only when every value has the
     * same fixed-width format.
     */
    private String createTime;
    private String updateTime;
    private String mobile;
    /**
     * Both are strings. Parse totalMoney with new BigDecimal before arithmetic, since "10.10" plus
     * "0.20" as text concatenates to "10.100.20".
     */
    private String bankCard;
    private String totalMoney;

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverLicenseCopyAbsoluteUrl(String driverLicenseCopyAbsoluteUrl) {
        this.driverLicenseCopyAbsoluteUrl = driverLicenseCopyAbsoluteUrl;
    }

    public void setDriverLicenseCopyUrl(String driverLicenseCopyUrl) {
        this.driverLicenseCopyUrl = driverLicenseCopyUrl;
    }

    public void setDriverLicenseOriginalAbsoluteUrl(String driverLicenseOriginalAbsoluteUrl) {
        this.driverLicenseOriginalAbsoluteUrl = driverLicenseOriginalAbsoluteUrl;
    }

    public void setDriverLicenseOriginalUrl(String driverLicenseOriginalUrl) {
        this.driverLicenseOriginalUrl = driverLicenseOriginalUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentityAbsoluteUrl(String identityAbsoluteUrl) {
        this.identityAbsoluteUrl = identityAbsoluteUrl;
    }

    public void setIdentityBackAbsoluteUrl(String identityBackAbsoluteUrl) {
        this.identityBackAbsoluteUrl = identityBackAbsoluteUrl;
    }

    public void setIdentityBackUrl(String identityBackUrl) {
        this.identityBackUrl = identityBackUrl;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public void setIdentityPositiveAbsoluteUrl(String identityPositiveAbsoluteUrl) {
        this.identityPositiveAbsoluteUrl = identityPositiveAbsoluteUrl;
    }

    public void setIdentityPositiveUrl(String identityPositiveUrl) {
        this.identityPositiveUrl = identityPositiveUrl;
    }

    public void setIdentityState(String identityState) {
        this.identityState = identityState;
    }

    public void setIdentityUrl(String identityUrl) {
        this.identityUrl = identityUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealNameState(String realNameState) {
        this.realNameState = realNameState;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setSignAgreementState(String signAgreementState) {
        this.signAgreementState = signAgreementState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDriverLicenseCopyAbsoluteUrl() {
        return driverLicenseCopyAbsoluteUrl;
    }

    public String getDriverLicenseCopyUrl() {
        return driverLicenseCopyUrl;
    }

    public String getDriverLicenseOriginalAbsoluteUrl() {
        return driverLicenseOriginalAbsoluteUrl;
    }

    public String getDriverLicenseOriginalUrl() {
        return driverLicenseOriginalUrl;
    }

    public String getId() {
        return id;
    }

    public String getIdentityAbsoluteUrl() {
        return identityAbsoluteUrl;
    }

    public String getIdentityBackAbsoluteUrl() {
        return identityBackAbsoluteUrl;
    }

    public String getIdentityBackUrl() {
        return identityBackUrl;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getIdentityPositiveAbsoluteUrl() {
        return identityPositiveAbsoluteUrl;
    }

    public String getIdentityPositiveUrl() {
        return identityPositiveUrl;
    }

    public String getIdentityState() {
        return identityState;
    }

    public String getIdentityUrl() {
        return identityUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getRealNameState() {
        return realNameState;
    }

    public String getRemark() {
        return remark;
    }

    public String getSignAgreementState() {
        return signAgreementState;
    }
}
