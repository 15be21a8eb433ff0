/*
 * Holds one driver's record as flat string fields: contact and identity data, paired image
 * locations for several documents, vehicle details, running totals, status flags and a position.
 * Each field is read and written only through its own getter and setter, which store or return the
 * reference with no checks or conversion. The object therefore holds whatever the last caller set,
 * and every field starts as null. Numbers and flags are text, so any parsing, range checking or
 * agreement between related fields is left to the code that fills or reads the record.
 */
package com.tordaro.dri.module.shipcaptainmain.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * 司机信息
 */
public class DriverInfo extends Commonbase implements Serializable {

    /**
     * Kept as text; this class neither generates nor checks it, so uniqueness depends on whoever
     * sets it.
     */
    private String id;
    private String name;
    /**
     * setMobile stores any string unchanged, including an empty string or null, so format checks
     * must happen before the call.
     */
    private String mobile;
    /**
     * Each image is held as a pair of fields, one ending in Url and one in AbsoluteUrl. They are
     * set separately and never derived from each other, so code that replaces an image must set
     * both or the pair will disagree.
     */
    private String imgUrl;  //头像
    private String imgAbsoluteUrl;  //头像
    /**
     * Held as text with no length or format validation in setIdentityCard.
     */
    private String identityCard;
    private String identityUrl;  //身份证图片原图
    private String identityAbsoluteUrl;  //身份证图片原图
    private String identityPositiveUrl; //身份证人像面
    private String identityPositiveAbsoluteUrl; //身份证人像面
    private String identityBackUrl; //身份证国徽面
    private String identityBackAbsoluteUrl; //身份证国徽面
    /**
     * A flag kept as a String, not a boolean: compare it with equals, because == on strings
     * compares references and can fail for equal text.
     */
    private String isDelete;
    private String createTime;
    /**
     * status and linkState are two independent strings; the class neither restricts their values
     * nor keeps them consistent with each other.
     */
    private String status;
    private String updator;
    private String updateTime;
    /**
     * maxCarry and minCarry are both strings, so nothing ensures they parse as numbers or that
     * minCarry does not exceed maxCarry; parse and compare them before relying on the range.
     */
    private String maxCarry;
    private String minCarry;
    private String vehicleLicenseOriginalUrl;   //行驶证图片原图
    private String vehicleLicenseOriginalAbsoluteUrl;   //行驶证图片原图
    private String vehicleLicenseCopyUrl;       //行驶证图片副本
    private String vehicleLicenseCopyAbsoluteUrl;       //行驶证图片副本
    private String driverLicenseOriginalUrl;    //驾驶证图片原图
    private String driverLicenseOriginalAbsoluteUrl;    //驾驶证图片原图
    private String driverLicenseCopyUrl;        //驾驶证图片副本
    private String driverLicenseCopyAbsoluteUrl;        //驾驶证图片副本
    private String dangerTransportOriginalUrl;  //危险品运输证图片原图
    private String dangerTransportOriginalAbsoluteUrl;  //危险品运输证图片原图
    private String dangerTransportCopyUrl;      //危险品运输证图片副本
    private String dangerTransportCopyAbsoluteUrl;      //危险品运输证图片副本
    /**
     * carNo, carType, carTypeString and carLength are each set separately. carType and
     * carTypeString are never derived from each other, so both must be set for them to match.
     */
    private String carNo;//车牌号
    private String carType;//运输类型
    private String carTypeString;//运输类型
    private String carLength;
    /**
     * Separate from name; neither setter copies into the other, so the two can differ.
     */
    private String captainName;//姓名
    /**
     * Counts and money arrive as text. Integer.parseInt turns "35" into 35 but throws
     * NumberFormatException for null, an empty string or "35.0", so pick the parse method to fit
     * the data and guard it.
     */
    private String completeTotalCount;//累计完成单量
    private String totalMoney;//累计运费
    private String linkState;//状态
    private String dangerTransportCard;//运输资质
    private String carLinkId;
    /**
     * latitude and longitude are separate strings with no range check. Double.parseDouble("31.2")
     * gives 31.2, while null throws NullPointerException, so a caller building a position must
     * handle either one being unset.
     */
    private String latitude;
    private String longitude;
    private String driverCode;

    /**
     * Accessors are listed in no field order, but each field has exactly one getter and one
     * setter. Getters return the stored reference, and since String is immutable no caller can
     * change the record through it.
     */
    public String getIdentityCard() {
        return identityCard;
    }

    public String getIdentityPositiveAbsoluteUrl() {
        return identityPositiveAbsoluteUrl;
    }

    /**
     * Sets only the absolute half of the pair; identityUrl is left untouched.
     */
    public void setIdentityAbsoluteUrl(String identityAbsoluteUrl) {
        this.identityAbsoluteUrl = identityAbsoluteUrl;
    }

    public String getIdentityPositiveUrl() {
        return identityPositiveUrl;
    }

    public String getIdentityUrl() {
        return identityUrl;
    }

    public void setIdentityBackAbsoluteUrl(String identityBackAbsoluteUrl) {
        this.identityBackAbsoluteUrl = identityBackAbsoluteUrl;
    }

    public String getImgAbsoluteUrl() {
        return imgAbsoluteUrl;
    }

    public void setIdentityBackUrl(String identityBackUrl) {
        this.identityBackUrl = identityBackUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Setting a field twice keeps only the second value; nothing here records the earlier one or
     * marks the record as changed.
     */
    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setIdentityPositiveAbsoluteUrl(String identityPositiveAbsoluteUrl) {
        this.identityPositiveAbsoluteUrl = identityPositiveAbsoluteUrl;
    }

    public void setIdentityPositiveUrl(String identityPositiveUrl) {
        this.identityPositiveUrl = identityPositiveUrl;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIdentityUrl(String identityUrl) {
        this.identityUrl = identityUrl;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setImgAbsoluteUrl(String imgAbsoluteUrl) {
        this.imgAbsoluteUrl = imgAbsoluteUrl;
    }

    public String getLinkState() {
        return linkState;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Accepts any text, so a value outside the set of flags the caller expects is stored without
     * complaint.
     */
    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getMaxCarry() {
        return maxCarry;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLinkState(String linkState) {
        this.linkState = linkState;
    }

    public String getMinCarry() {
        return minCarry;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * No check against minCarry happens here, so the order of the setMaxCarry and setMinCarry
     * calls does not matter, and an inverted range is kept as given.
     */
    public void setMaxCarry(String maxCarry) {
        this.maxCarry = maxCarry;
    }

    public String getName() {
        return name;
    }

    public void setMinCarry(String minCarry) {
        this.minCarry = minCarry;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatus() {
        return status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Stored exactly as given; no rounding or currency handling takes place.
     */
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getUpdator() {
        return updator;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getVehicleLicenseCopyAbsoluteUrl() {
        return vehicleLicenseCopyAbsoluteUrl;
    }

    public void setUpdator(String updator) {
        this.updator = updator;
    }

    public String getVehicleLicenseCopyUrl() {
        return vehicleLicenseCopyUrl;
    }

    public void setVehicleLicenseCopyAbsoluteUrl(String vehicleLicenseCopyAbsoluteUrl) {
        this.vehicleLicenseCopyAbsoluteUrl = vehicleLicenseCopyAbsoluteUrl;
    }

    public void setVehicleLicenseCopyUrl(String vehicleLicenseCopyUrl) {
        this.vehicleLicenseCopyUrl = vehicleLicenseCopyUrl;
    }

    public String getVehicleLicenseOriginalAbsoluteUrl() {
        return vehicleLicenseOriginalAbsoluteUrl;
    }

    public void setVehicleLicenseOriginalAbsoluteUrl(String vehicleLicenseOriginalAbsoluteUrl) {
        this.vehicleLicenseOriginalAbsoluteUrl = vehicleLicenseOriginalAbsoluteUrl;
    }

    public String getVehicleLicenseOriginalUrl() {
        return vehicleLicenseOriginalUrl;
    }

    public void setVehicleLicenseOriginalUrl(String vehicleLicenseOriginalUrl) {
        this.vehicleLicenseOriginalUrl = vehicleLicenseOriginalUrl;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLinkId(String carLinkId) {
        this.carLinkId = carLinkId;
    }

    public String getCarLinkId() {
        return carLinkId;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    /**
     * Returns only the carType field; carTypeString is read through its own getter and may hold
     * something else.
     */
    public String getCarType() {
        return carType;
    }

    public String getCarTypeString() {
        return carTypeString;
    }

    public void setCarTypeString(String carTypeString) {
        this.carTypeString = carTypeString;
    }

    public String getCompleteTotalCount() {
        return completeTotalCount;
    }

    public void setCompleteTotalCount(String completeTotalCount) {
        this.completeTotalCount = completeTotalCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDangerTransportCard() {
        return dangerTransportCard;
    }

    public void setDangerTransportCard(String dangerTransportCard) {
        this.dangerTransportCard = dangerTransportCard;
    }

    public String getDangerTransportCopyAbsoluteUrl() {
        return dangerTransportCopyAbsoluteUrl;
    }

    public void setDangerTransportCopyAbsoluteUrl(String dangerTransportCopyAbsoluteUrl) {
        this.dangerTransportCopyAbsoluteUrl = dangerTransportCopyAbsoluteUrl;
    }

    public String getDangerTransportCopyUrl() {
        return dangerTransportCopyUrl;
    }

    public void setDangerTransportCopyUrl(String dangerTransportCopyUrl) {
        this.dangerTransportCopyUrl = dangerTransportCopyUrl;
    }

    public String getDangerTransportOriginalAbsoluteUrl() {
        return dangerTransportOriginalAbsoluteUrl;
    }

    public void setDangerTransportOriginalAbsoluteUrl(String dangerTransportOriginalAbsoluteUrl) {
        this.dangerTransportOriginalAbsoluteUrl = dangerTransportOriginalAbsoluteUrl;
    }

    public String getDangerTransportOriginalUrl() {
        return dangerTransportOriginalUrl;
    }

    public void setDangerTransportOriginalUrl(String dangerTransportOriginalUrl) {
        this.dangerTransportOriginalUrl = dangerTransportOriginalUrl;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public String getDriverLicenseCopyAbsoluteUrl() {
        return driverLicenseCopyAbsoluteUrl;
    }

    public String getDriverLicenseCopyUrl() {
        return driverLicenseCopyUrl;
    }

    public void setDriverLicenseCopyAbsoluteUrl(String driverLicenseCopyAbsoluteUrl) {
        this.driverLicenseCopyAbsoluteUrl = driverLicenseCopyAbsoluteUrl;
    }

    public String getDriverLicenseOriginalAbsoluteUrl() {
        return driverLicenseOriginalAbsoluteUrl;
    }

    public String getDriverLicenseOriginalUrl() {
        return driverLicenseOriginalUrl;
    }

    public void setDriverLicenseCopyUrl(String driverLicenseCopyUrl) {
        this.driverLicenseCopyUrl = driverLicenseCopyUrl;
    }

    public String getId() {
        return id;
    }

    public void setDriverLicenseOriginalAbsoluteUrl(String driverLicenseOriginalAbsoluteUrl) {
        this.driverLicenseOriginalAbsoluteUrl = driverLicenseOriginalAbsoluteUrl;
    }

    public String getIdentityAbsoluteUrl() {
        return identityAbsoluteUrl;
    }

    public void setDriverLicenseOriginalUrl(String driverLicenseOriginalUrl) {
        this.driverLicenseOriginalUrl = driverLicenseOriginalUrl;
    }

    public String getIdentityBackAbsoluteUrl() {
        return identityBackAbsoluteUrl;
    }

    /**
     * Replacing the id leaves every other field as it was, so reusing one instance for another
     * driver requires resetting each field.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getIdentityBackUrl() {
        return identityBackUrl;
    }
}
