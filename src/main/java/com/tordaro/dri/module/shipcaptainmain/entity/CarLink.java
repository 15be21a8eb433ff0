/*
 * Holds one vehicle-and-driver record as plain text fields: vehicle number, type, length and load
 * range; name, mobile and identity number; coordinates, status flags, totals and timestamps; and
 * image references for the identity, license and transport papers. Every field is a String,
 * including ones that look numeric or boolean, so parsing and comparison are left to callers. Each
 * getter or setter simply reads or stores the reference, with no validation or defaults, so a
 * field that is never set stays null. Instances appear inside CarLinkData's lists.
 */
package com.tordaro.dri.module.shipcaptainmain.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * Getters and setters are not in field order, and many pairs sit far apart. For example,
 * setIdentityAbsoluteUrl is near the top and getIdentityAbsoluteUrl near the end, so search by
 * name when changing a field.
 */
public class CarLink extends Commonbase implements Serializable{
   private String captainName;
   private String carLength;
   private String carLinkId;
   private String carNo;
   private String carType;
   private String carTypeString;
   /**
    * A count held as text: "12" stays the string "12". A caller that needs arithmetic must parse
    * it and handle null or non-numeric input.
    */
   private String completeTotalCount;
   private String createTime;
   private String dangerTransportCard;
   /**
    * Most images come as a pair of a Url field and an AbsoluteUrl field, each set on its own.
    * Nothing here derives one from the other or keeps them in step.
    */
   private String dangerTransportCopyAbsoluteUrl;
   private String dangerTransportCopyUrl;
   private String dangerTransportOriginalAbsoluteUrl;
   private String dangerTransportOriginalUrl;
   private String driverCode;
   private String driverLicenseCopyAbsoluteUrl;
   private String driverLicenseCopyUrl;
   private String driverLicenseOriginalAbsoluteUrl;
   private String driverLicenseOriginalUrl;
   private String id;
   private String identityAbsoluteUrl;
   private String identityBackAbsoluteUrl;
   private String identityBackUrl;
   private String identityCard;
   private String identityPositiveAbsoluteUrl;
   private String identityPositiveUrl;
   /**
    * identityUrl sits beside separate positive and back fields. All three pairs are stored and
    * returned independently.
    */
   private String identityUrl;
   private String imgAbsoluteUrl;
   private String imgUrl;
   /**
    * A String rather than a boolean, so any check must compare text, and null means it was never
    * set.
    */
   private String isDelete;
   /**
    * Coordinates are stored as text, e.g. "31.23". Converting to a double is the caller's job and
    * fails on null or empty input.
    */
   private String latitude;
   private String linkState;
   private String longitude;
   /**
    * maxCarry and minCarry are separate strings, and nothing checks that min does not exceed max.
    */
   private String maxCarry;
   private String minCarry;
   private String mobile;
   private String name;
   private String status;
   /**
    * An amount kept as text, so no rounding happens in this class. Callers that sum amounts must
    * choose a numeric type themselves.
    */
   private String totalMoney;
   private String updateTime;
   private String updator;
   private String vehicleLicenseCopyAbsoluteUrl;
   private String vehicleLicenseCopyUrl;
   private String vehicleLicenseOriginalAbsoluteUrl;
   private String vehicleLicenseOriginalUrl;

   /**
    * Returns the stored reference unchanged, or null until setIdentityCard runs.
    */
   public String getIdentityCard() {
      return identityCard;
   }

   public String getIdentityPositiveAbsoluteUrl() {
      return identityPositiveAbsoluteUrl;
   }

   /**
    * Stores the argument as given, null included. No setter in this class trims or checks format.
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

   /**
    * The class defines no allowed values for linkState, so callers decide what each string means.
    */
   public String getLinkState() {
      return linkState;
   }

   public void setImgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
   }

   public String getLongitude() {
      return longitude;
   }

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
    * setMaxCarry("30") followed by getMaxCarry() returns the string "30", not a number.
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

   /**
    * Returned as stored. Like linkState, status has no value set enforced here.
    */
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

   public void setTotalMoney(String totalMoney) {
      this.totalMoney = totalMoney;
   }

   public String getUpdator() {
      return updator;
   }

   public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
   }

   /**
    * The vehicle license has a copy and an original, each with a relative and an absolute
    * reference: four independent fields.
    */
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

   public String getCarType() {
      return carType;
   }

   /**
    * carType and carTypeString are independent. Setting one never updates the other, so the text
    * can disagree with the type value.
    */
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

   /**
    * Holds the card value only. The related image references are the four dangerTransport Url
    * fields that follow.
    */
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

   /**
    * id and carLinkId are distinct fields with separate setters, and nothing ties one to the
    * other. Code that keys records must use one of them consistently.
    */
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

   public void setId(String id) {
      this.id = id;
   }

   /**
    * Like every accessor here, returns whatever was last set, or null.
    */
   public String getIdentityBackUrl() {
      return identityBackUrl;
   }
}
