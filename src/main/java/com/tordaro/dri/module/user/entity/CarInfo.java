/*
 * Serializable holder for one vehicle: its type and length codes with their display text, the
 * plate number, and relative and full links to the two sides of the driving license. The four
 * license-link getters turn null into an empty string, while the other getters return fields
 * exactly as stored. All fields are public, so reading a field directly skips that null
 * conversion.
 */
package com.tordaro.dri.module.user.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

public class CarInfo extends Commonbase implements Serializable {
    public String carType;// 车辆类型
    public String carTypeString;// 车辆类型中文
    public String carLength;// 车辆长度
    public String carLengthString;// 车辆长度中文

    public String carNo;// 车牌号

    public String vehicleLicenseCopyRelativeUrl;//行驶证副本链接
    public String vehicleLicenseOriginalRelativeUrl;//行驶证正本链接
    public String vehicleLicenseOriginalUrl;//行驶证正本
    public String vehicleLicenseCopyUrl;//行驶证副本

    /**
     * May return null, unlike the license-link getters below.
     */
    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarTypeString() {
        return carTypeString;
    }

    public void setCarTypeString(String carTypeString) {
        this.carTypeString = carTypeString;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarLengthString() {
        return carLengthString;
    }

    public void setCarLengthString(String carLengthString) {
        this.carLengthString = carLengthString;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getVehicleLicenseCopyRelativeUrl() {
        // A null field comes back as "", so callers can test isEmpty() without a null check. A
        // link that was never set and one set to "" look the same.
        return vehicleLicenseCopyRelativeUrl == null ? "" : vehicleLicenseCopyRelativeUrl;
    }

    public void setVehicleLicenseCopyRelativeUrl(String vehicleLicenseCopyRelativeUrl) {
        this.vehicleLicenseCopyRelativeUrl = vehicleLicenseCopyRelativeUrl;
    }

    public String getVehicleLicenseOriginalRelativeUrl() {
        return vehicleLicenseOriginalRelativeUrl == null ? "" : vehicleLicenseOriginalRelativeUrl;
    }

    public void setVehicleLicenseOriginalRelativeUrl(String vehicleLicenseOriginalRelativeUrl) {
        this.vehicleLicenseOriginalRelativeUrl = vehicleLicenseOriginalRelativeUrl;
    }

    public String getVehicleLicenseOriginalUrl() {
        return vehicleLicenseOriginalUrl == null ? "" : vehicleLicenseOriginalUrl;
    }

    public void setVehicleLicenseOriginalUrl(String vehicleLicenseOriginalUrl) {
        this.vehicleLicenseOriginalUrl = vehicleLicenseOriginalUrl;
    }

    public String getVehicleLicenseCopyUrl() {
        return vehicleLicenseCopyUrl == null ? "" : vehicleLicenseCopyUrl;
    }

    public void setVehicleLicenseCopyUrl(String vehicleLicenseCopyUrl) {
        this.vehicleLicenseCopyUrl = vehicleLicenseCopyUrl;
    }
}
