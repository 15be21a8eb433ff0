/*
 * Holds one linked person's record as flat string fields much like the driver record: contact and
 * identity data, paired image locations, vehicle details, running totals, status flags and a role
 * value. Each field is read and written only through its own getter and setter, with no checks or
 * derived values. Every field except roleNum starts as null. ShipLinkData carries lists of these
 * records.
 */
package com.tordaro.dri.module.shipcaptainmain.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * 船东或者船员信息
 */
public class ShipLink extends Commonbase implements Serializable {

    private String id;
    private String name;
    private String mobile;
    /**
     * As in the driver record, each image is a pair of fields set independently. Updating imgUrl
     * leaves imgAbsoluteUrl as it was, so set both when the image changes.
     */
    private String imgUrl;  //头像
    private String imgAbsoluteUrl;
    private String identityCard;
    private String identityUrl;  //身份证图片原图
    private String identityAbsoluteUrl;
    private String identityPositiveUrl; //身份证人像面
    private String identityPositiveAbsoluteUrl;
    private String identityBackUrl; //身份证国徽面
    private String identityBackAbsoluteUrl;
    /**
     * Flags are strings, not booleans; compare them with equals rather than ==.
     */
    private String isDelete;
    private String createTime;
    private String status;
    private String updator;
    private String updateTime;
    /**
     * This is the only field with an initializer: a new instance returns "" from getRoleNum
     * instead of null. setRoleNum(null) still stores null, so readers need a null check anyway.
     */
    private String roleNum="";//所属
    /**
     * Here the Absolute suffix follows Url (vehicleLicenseOriginalUrlAbsolute), while DriverInfo
     * uses vehicleLicenseOriginalAbsoluteUrl. Anything that copies between the two classes by
     * field or accessor name has to map these two pairs by hand.
     */
    private String vehicleLicenseOriginalUrlAbsolute;
    private String vehicleLicenseOriginalUrl;   //行驶证图片原图
    private String vehicleLicenseCopyUrlAbsolute;
    private String vehicleLicenseCopyUrl;       //行驶证图片副本
    /**
     * ShipLink has no latitude, longitude or dangerTransport fields, so copying a DriverInfo into
     * one drops those values.
     */
    private String carNo;//车牌号
    private String carType;//运输类型
    private String carTypeString;//运输类型
    private String carLength;
    /**
     * Kept separate from name; no setter copies one into the other.
     */
    private String captainName;//姓名
    /**
     * Totals are text: Integer.parseInt("12") gives 12, but null or "" throws
     * NumberFormatException, so guard any parsing.
     */
    private String completeTotalCount;//累计完成单量
    private String totalMoney;//累计运费
    private String linkState;//状态
    private String carLinkId;
    private String driverCode;
    /**
     * minCarry and maxCarry are independent strings; no setter checks that they parse or that
     * minCarry is not the larger of the two.
     */
    private String minCarry;
    private String maxCarry;

    /**
     * Accessors follow no field order, but each field has exactly one getter and one setter, and
     * all of them are plain reads and writes.
     */
    public String getMinCarry() {
        return minCarry;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * updator and updateTime are set separately; setting one does not touch the other.
     */
    public void setUpdator(String updator) {
        this.updator = updator;
    }

    public String getName() {
        return name;
    }

    public String getRoleNum() {
        return roleNum;
    }

    public void setVehicleLicenseCopyUrl(String vehicleLicenseCopyUrl) {
        this.vehicleLicenseCopyUrl = vehicleLicenseCopyUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setVehicleLicenseCopyUrlAbsolute(String vehicleLicenseCopyUrlAbsolute) {
        this.vehicleLicenseCopyUrlAbsolute = vehicleLicenseCopyUrlAbsolute;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setVehicleLicenseOriginalUrl(String vehicleLicenseOriginalUrl) {
        this.vehicleLicenseOriginalUrl = vehicleLicenseOriginalUrl;
    }

    public void setVehicleLicenseOriginalUrlAbsolute(String vehicleLicenseOriginalUrlAbsolute) {
        this.vehicleLicenseOriginalUrlAbsolute = vehicleLicenseOriginalUrlAbsolute;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdator() {
        return updator;
    }

    public String getVehicleLicenseCopyUrl() {
        return vehicleLicenseCopyUrl;
    }

    public String getVehicleLicenseCopyUrlAbsolute() {
        return vehicleLicenseCopyUrlAbsolute;
    }

    public String getVehicleLicenseOriginalUrl() {
        return vehicleLicenseOriginalUrl;
    }

    public String getVehicleLicenseOriginalUrlAbsolute() {
        return vehicleLicenseOriginalUrlAbsolute;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setCarLinkId(String carLinkId) {
        this.carLinkId = carLinkId;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarTypeString(String carTypeString) {
        this.carTypeString = carTypeString;
    }

    public void setCompleteTotalCount(String completeTotalCount) {
        this.completeTotalCount = completeTotalCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    /**
     * Changing the id keeps all other fields, so reusing an instance for another record means
     * resetting each field.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIdentityAbsoluteUrl(String identityAbsoluteUrl) {
        this.identityAbsoluteUrl = identityAbsoluteUrl;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setIdentityBackAbsoluteUrl(String identityBackAbsoluteUrl) {
        this.identityBackAbsoluteUrl = identityBackAbsoluteUrl;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setIdentityBackUrl(String identityBackUrl) {
        this.identityBackUrl = identityBackUrl;
    }

    public String getCarLinkId() {
        return carLinkId;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setIdentityPositiveAbsoluteUrl(String identityPositiveAbsoluteUrl) {
        this.identityPositiveAbsoluteUrl = identityPositiveAbsoluteUrl;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarTypeString() {
        return carTypeString;
    }

    public void setIdentityPositiveUrl(String identityPositiveUrl) {
        this.identityPositiveUrl = identityPositiveUrl;
    }

    public String getCompleteTotalCount() {
        return completeTotalCount;
    }

    public void setIdentityUrl(String identityUrl) {
        this.identityUrl = identityUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setImgAbsoluteUrl(String imgAbsoluteUrl) {
        this.imgAbsoluteUrl = imgAbsoluteUrl;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getId() {
        return id;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIdentityAbsoluteUrl() {
        return identityAbsoluteUrl;
    }

    public void setLinkState(String linkState) {
        this.linkState = linkState;
    }

    public String getIdentityBackAbsoluteUrl() {
        return identityBackAbsoluteUrl;
    }

    public void setMaxCarry(String maxCarry) {
        this.maxCarry = maxCarry;
    }

    public String getIdentityBackUrl() {
        return identityBackUrl;
    }

    public void setMinCarry(String minCarry) {
        this.minCarry = minCarry;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdentityPositiveAbsoluteUrl() {
        return identityPositiveAbsoluteUrl;
    }

    public String getIdentityPositiveUrl() {
        return identityPositiveUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityUrl() {
        return identityUrl;
    }

    public String getImgAbsoluteUrl() {
        return imgAbsoluteUrl;
    }

    public void setRoleNum(String roleNum) {
        this.roleNum = roleNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Accepts any text; no check against an expected set of values.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getLinkState() {
        return linkState;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns maxCarry as stored; compare it with getMinCarry only after parsing both.
     */
    public String getMaxCarry() {
        return maxCarry;
    }
}
