/*
 * Gathers a driver's personal details, document image links and vehicle data as strings, then
 * turns them into a HashMap through toMap. Every field starts as an empty string, and callers fill
 * it through the setters or the public fields before calling toMap. The map always carries all
 * nineteen fields under keys spelled exactly like the field names, so an unset field appears with
 * an empty value rather than being absent.
 */
package com.tordaro.dri.module.user.entity;

import java.io.Serializable;
import java.util.HashMap;

public class SFCarEntity implements Serializable {

    /**
     * Initialised to "" so toMap gives empty strings, not nulls, for anything never set. None of
     * the setters checks its argument, so passing null replaces that default, and toMap then
     * stores null under the key, which HashMap allows.
     */
    public String mobile = "";            //手机号
    public String name = "";             //姓名
    public String headUrl = "";
    public String idCardFontUrl = "";
    public String idCardBackUrl = "";
    public String idCardHandUrl = "";
    public String idCardNo = "";      //身份证号
    public String driverLicenseOriginalUrl = "";
    public String driverLicenseCopyUrl = "";
    public String dangerTransportOriginalUrl = "";
    public String dangerTransportCopyUrl = "";
    public String dangerTransportCard = "";
    public String carNo = "";
    /**
     * carLength and maxCarry are text, so no unit or number check happens here and toMap passes
     * them on as typed.
     */
    public String carLength = "";
    public String carType = "";
    public String worker = "";
    public String maxCarry = "";
    public String vehicleLicenseCopyUrl = "";
    public String vehicleLicenseOriginalUrl = "";

    public void setDriverLicenseCopyUrl(String driverLicenseCopyUrl) {
        this.driverLicenseCopyUrl = driverLicenseCopyUrl;
    }

    public void setDriverLicenseOriginalUrl(String driverLicenseOriginalUrl) {
        this.driverLicenseOriginalUrl = driverLicenseOriginalUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public void setIdCardFontUrl(String idCardFontUrl) {
        this.idCardFontUrl = idCardFontUrl;
    }

    public void setIdCardHandUrl(String idCardHandUrl) {
        this.idCardHandUrl = idCardHandUrl;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setMaxCarry(String maxCarry) {
        this.maxCarry = maxCarry;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVehicleLicenseCopyUrl(String vehicleLicenseCopyUrl) {
        this.vehicleLicenseCopyUrl = vehicleLicenseCopyUrl;
    }

    public void setVehicleLicenseOriginalUrl(String vehicleLicenseOriginalUrl) {
        this.vehicleLicenseOriginalUrl = vehicleLicenseOriginalUrl;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }

    /**
     * Creates a new HashMap on each call and copies the current values in, so later changes to the
     * entity do not reach a map already returned, nor do map changes reach the entity. Example:
     * after setName("A") and nothing else, the map has 19 entries, name maps to "A" and the other
     * 18 map to "". A field added to the class stays out of the map until a put line for it is
     * added here.
     */
    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("name", name);
        map.put("headUrl", headUrl);
        map.put("idCardFontUrl", idCardFontUrl);
        map.put("idCardBackUrl", idCardBackUrl);
        map.put("idCardHandUrl", idCardHandUrl);
        map.put("idCardNo", idCardNo);
        map.put("driverLicenseOriginalUrl", driverLicenseOriginalUrl);
        map.put("driverLicenseCopyUrl", driverLicenseCopyUrl);
        map.put("dangerTransportOriginalUrl", dangerTransportOriginalUrl);
        map.put("dangerTransportCopyUrl", dangerTransportCopyUrl);
        map.put("dangerTransportCard", dangerTransportCard);
        map.put("carNo", carNo);
        map.put("carLength", carLength);
        map.put("carType", carType);
        map.put("worker", worker);
        map.put("maxCarry", maxCarry);
        map.put("vehicleLicenseCopyUrl", vehicleLicenseCopyUrl);
        map.put("vehicleLicenseOriginalUrl", vehicleLicenseOriginalUrl);
        return map;
    }

    public String getCarLength() {
        return carLength;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarType() {
        return carType;
    }

    public String getDangerTransportCard() {
        return dangerTransportCard;
    }

    public String getDangerTransportCopyUrl() {
        return dangerTransportCopyUrl;
    }

    public String getDangerTransportOriginalUrl() {
        return dangerTransportOriginalUrl;
    }

    public String getDriverLicenseCopyUrl() {
        return driverLicenseCopyUrl;
    }

    public String getDriverLicenseOriginalUrl() {
        return driverLicenseOriginalUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public String getIdCardFontUrl() {
        return idCardFontUrl;
    }

    public String getIdCardHandUrl() {
        return idCardHandUrl;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getMaxCarry() {
        return maxCarry;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getVehicleLicenseCopyUrl() {
        return vehicleLicenseCopyUrl;
    }

    public String getVehicleLicenseOriginalUrl() {
        return vehicleLicenseOriginalUrl;
    }

    public String getWorker() {
        return worker;
    }

    /**
     * setCarLength and the setters after it follow the same rule as the earlier ones: the argument
     * is stored as given, and toMap picks it up on its next call.
     */
    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setDangerTransportCard(String dangerTransportCard) {
        this.dangerTransportCard = dangerTransportCard;
    }

    public void setDangerTransportCopyUrl(String dangerTransportCopyUrl) {
        this.dangerTransportCopyUrl = dangerTransportCopyUrl;
    }

    public void setDangerTransportOriginalUrl(String dangerTransportOriginalUrl) {
        this.dangerTransportOriginalUrl = dangerTransportOriginalUrl;
    }


}
