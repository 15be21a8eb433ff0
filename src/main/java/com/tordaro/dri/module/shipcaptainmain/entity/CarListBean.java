/*
 * Holds one page of a car list as plain data: an outer result with a status string, a message, a
 * total count and the list of cars, and a nested per-car record with vehicle, licence, insurance,
 * driver and location details. Nothing here computes or validates anything. Values are only stored
 * and handed back, so whatever fills the object decides what each string holds. Both classes are
 * Serializable, so a whole page, with its list and cars, can go through Java serialization as one
 * object graph.
 */
package com.tordaro.dri.module.shipcaptainmain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes carLinkList, so the List implementation assigned
 * to it must itself be serializable. No serialVersionUID is declared, so the JVM derives one from
 * the class shape, and adding or removing a field makes earlier serialized copies unreadable.
 */
public class CarListBean implements Serializable {
    /**
     * Null until setCarLinkList is called. getCarLinkList and getDataList both hand back this same
     * reference, so a change made through one list is seen through the other.
     */
    private List<CarLinkListBean> carLinkList;
    private String info;
    /**
     * Status string of the whole page, kept apart from the per-car state in CarLinkListBean. The
     * nested class is static, so neither class can read the other's field.
     */
    private String state;
    /**
     * An int, so it reads 0 until set and cannot tell "not sent" from "no cars". It is stored as
     * given and never checked against the size of carLinkList, so total 25 with a page of 10
     * entries is a valid state.
     */
    private int total;

    /**
     * Returns the field itself, not a copy, and null when no list was set, so callers check for
     * null before iterating.
     */
    public List<CarLinkListBean> getCarLinkList() {
        return carLinkList;
    }

    /**
     * The page's cars, read under this name by ShipManageAct.
     */
    public List<CarLinkListBean> getDataList() {
        // Reads the same field as getCarLinkList, so the two getters can never disagree, and
        // renaming or retyping carLinkList changes both.
        return carLinkList;
    }

    public String getInfo() {
        return info;
    }

    public String getState() {
        return state;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Stores the reference as given, null included, so later changes to the caller's list show up
     * here.
     */
    public void setCarLinkList(List<CarLinkListBean> carLinkList) {
        this.carLinkList = carLinkList;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * Static nested class, so a car record can exist without an outer CarListBean. Every value,
     * including coordinates, weights, money and dates, is kept as a String. Callers must parse
     * these themselves, and Double.parseDouble or Integer.parseInt throw on null or on text such
     * as an empty string.
     */
    public static class CarLinkListBean implements Serializable {

        /**
         * Coordinates as text. A caller computing a distance first parses both (for example "30.5"
         * becomes 30.5), and must handle a null or blank value before doing so.
         */
        private String latitude;
        private String longitude;
        private String licenseUnit;
        private String  natureOfUsage;
        private String carType;
        private String plateColor;
        private String state;
        private String vehicleType;
        private String carNo;
        /**
         * carTypeStr is stored apart from carType and never derived from it, so a caller that
         * changes one must set the other itself to keep them in step.
         */
        private String carTypeStr;
        private String vinCode;
        /**
         * Carry limits as strings. Comparing them as text gives the wrong order, since "9" sorts
         * after "10", so parse both to numbers before comparing minCarry with maxCarry.
         */
        private String minCarry;
        private String maxCarry;
        /**
         * id, driverCode and dcId are three separate strings. The compiler cannot catch passing
         * one where another is expected, so pick by the getter name.
         */
        private String id;
        private String driverCode;
        private String dcId;
        private String updator;
        private String vehicleOwner;
        /**
         * Timestamps are plain strings. Sorting by them is textual and matches time order only if
         * every value has the same fixed-width format.
         */
        private String updateTime;
        private String createTime;
        /**
         * A plain string flag. No method here reads it or drops such cars from the list.
         */
        private String isDelete;
        private String vclTon;
        private String carLength;
        /**
         * The vehicle licence images come in pairs: an Url field and a RelativeUrl field for both
         * the copy and the original. Each is stored on its own, and nothing here derives one from
         * the other.
         */
        private String vehicleLicenseCopyUrl;
        private String vehicleLicenseCopyRelativeUrl;
        private String vehicleLicenseOriginalUrl;
        private String vehicleLicenseOriginalRelativeUrl;

        public String getVehicleLicenseCopyRelativeUrl() {
            return vehicleLicenseCopyRelativeUrl;
        }

        public void setVehicleLicenseCopyRelativeUrl(String vehicleLicenseCopyRelativeUrl) {
            this.vehicleLicenseCopyRelativeUrl = vehicleLicenseCopyRelativeUrl;
        }

        public String getVehicleLicenseOriginalRelativeUrl() {
            return vehicleLicenseOriginalRelativeUrl;
        }

        public void setVehicleLicenseOriginalRelativeUrl(String vehicleLicenseOriginalRelativeUrl) {
            this.vehicleLicenseOriginalRelativeUrl = vehicleLicenseOriginalRelativeUrl;
        }

        /**
         * Reads a field declared further down. Java fields are visible across the whole class
         * body, so this getter sitting above the declaration is legal.
         */
        public String getTransportLicenseNoRelativeUrl() {
            return transportLicenseNoRelativeUrl;
        }

        public void setTransportLicenseNoRelativeUrl(String transportLicenseNoRelativeUrl) {
            this.transportLicenseNoRelativeUrl = transportLicenseNoRelativeUrl;
        }

        /**
         * Transport licence number, its issue and expiry dates and its image links. The dates are
         * plain strings with no parsing or format check.
         */
        private String transportLicenseNo;
        private String dateOfIssue;
        private String transportLicenseInvalidDate;
        private String transportLicenseNoUrl;
        private String transportLicenseNoRelativeUrl;
        private String insuranceProvider;
        private String insuranceBillNo;
        /**
         * Kept as a String. For arithmetic, parse it with new BigDecimal("12.50") rather than a
         * double, because a binary double cannot hold most decimal amounts exactly.
         */
        private String totalMoney;
        private String dangerTransportCard;
        private String dangerTransportCopyUrl;
        private String dangerTransportOriginalUrl;
        /**
         * registerDate and annualAuditStatus are stored exactly as received, with no date parsing
         * and no fixed set of allowed values.
         */
        private String registerDate;
        private String annualAuditStatus;
        private String bindState;
        private String imgUrl;
        /**
         * The person's name, mobile, identity card number and document images travel on the same
         * record as the car, so one entry describes a car together with a person.
         */
        private String name;
        private String mobile;
        private String identityCard;
        private String identityUrl;
        private String identityPositiveUrl;
        private String identityBackUrl;
        private String driverLicenseCopyUrl;
        private String driverLicenseOriginalUrl;
        private String drivingPermitInvalidDate;
        private String energyTypes;
        /**
         * A count carried as text. Parse it before adding, since "3" + "4" in Java concatenates to
         * "34".
         */
        private String completeTotalCount;
        private String remark;
        /**
         * status sits beside state and bindState as a separate string, so setting one never
         * changes another.
         */
        private String status;
        /**
         * From user/getLinkList: authState "2" = certified, useState "1" = the car in use, and the
         * id of the driver-car link.
         */
        private String authState;
        private String useState;
        private String carLinkId;

        /**
         * No setters are declared for authState, useState or carLinkId. Other code can read them
         * but not assign them, and they stay null unless written by direct field access in this
         * class or by reflection. A check written as "2".equals(getAuthState()) stays false
         * instead of throwing when the value is null.
         */
        public String getAuthState() {
            return authState;
        }

        public String getUseState() {
            return useState;
        }

        public String getCarLinkId() {
            return carLinkId;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLicenseUnit() {
            return licenseUnit;
        }

        public void setLicenseUnit(String licenseUnit) {
            this.licenseUnit = licenseUnit;
        }

        public String getNatureOfUsage() {
            return natureOfUsage;
        }

        public void setNatureOfUsage(String natureOfUsage) {
            this.natureOfUsage = natureOfUsage;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getPlateColor() {
            return plateColor;
        }

        public void setPlateColor(String plateColor) {
            this.plateColor = plateColor;
        }

        /**
         * The car's own state, not the outer CarListBean state; the two are distinct fields on
         * distinct classes.
         */
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getCarTypeStr() {
            return carTypeStr;
        }

        public void setCarTypeStr(String carTypeStr) {
            this.carTypeStr = carTypeStr;
        }

        public String getVinCode() {
            return vinCode;
        }

        public void setVinCode(String vinCode) {
            this.vinCode = vinCode;
        }

        public String getMinCarry() {
            return minCarry;
        }

        public void setMinCarry(String minCarry) {
            this.minCarry = minCarry;
        }

        public String getMaxCarry() {
            return maxCarry;
        }

        public void setMaxCarry(String maxCarry) {
            this.maxCarry = maxCarry;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDriverCode() {
            return driverCode;
        }

        public void setDriverCode(String driverCode) {
            this.driverCode = driverCode;
        }

        public String getDcId() {
            return dcId;
        }

        public void setDcId(String dcId) {
            this.dcId = dcId;
        }

        public String getUpdator() {
            return updator;
        }

        public void setUpdator(String updator) {
            this.updator = updator;
        }

        public String getVehicleOwner() {
            return vehicleOwner;
        }

        public void setVehicleOwner(String vehicleOwner) {
            this.vehicleOwner = vehicleOwner;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public String getVclTon() {
            return vclTon;
        }

        public void setVclTon(String vclTon) {
            this.vclTon = vclTon;
        }


        public String getCarLength() {
            return carLength;
        }

        public void setCarLength(String carLength) {
            this.carLength = carLength;
        }

        public String getVehicleLicenseCopyUrl() {
            return vehicleLicenseCopyUrl;
        }

        public void setVehicleLicenseCopyUrl(String vehicleLicenseCopyUrl) {
            this.vehicleLicenseCopyUrl = vehicleLicenseCopyUrl;
        }

        public String getVehicleLicenseOriginalUrl() {
            return vehicleLicenseOriginalUrl;
        }

        public void setVehicleLicenseOriginalUrl(String vehicleLicenseOriginalUrl) {
            this.vehicleLicenseOriginalUrl = vehicleLicenseOriginalUrl;
        }

        public String getTransportLicenseNo() {
            return transportLicenseNo;
        }

        public void setTransportLicenseNo(String transportLicenseNo) {
            this.transportLicenseNo = transportLicenseNo;
        }

        public String getDateOfIssue() {
            return dateOfIssue;
        }

        public void setDateOfIssue(String dateOfIssue) {
            this.dateOfIssue = dateOfIssue;
        }

        public String getTransportLicenseInvalidDate() {
            return transportLicenseInvalidDate;
        }

        public void setTransportLicenseInvalidDate(String transportLicenseInvalidDate) {
            this.transportLicenseInvalidDate = transportLicenseInvalidDate;
        }

        public String getTransportLicenseNoUrl() {
            return transportLicenseNoUrl;
        }

        public void setTransportLicenseNoUrl(String transportLicenseNoUrl) {
            this.transportLicenseNoUrl = transportLicenseNoUrl;
        }



        public String getInsuranceProvider() {
            return insuranceProvider;
        }

        public void setInsuranceProvider(String insuranceProvider) {
            this.insuranceProvider = insuranceProvider;
        }

        public String getInsuranceBillNo() {
            return insuranceBillNo;
        }

        public void setInsuranceBillNo(String insuranceBillNo) {
            this.insuranceBillNo = insuranceBillNo;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getDangerTransportCard() {
            return dangerTransportCard;
        }

        public void setDangerTransportCard(String dangerTransportCard) {
            this.dangerTransportCard = dangerTransportCard;
        }

        public String getDangerTransportCopyUrl() {
            return dangerTransportCopyUrl;
        }

        public void setDangerTransportCopyUrl(String dangerTransportCopyUrl) {
            this.dangerTransportCopyUrl = dangerTransportCopyUrl;
        }

        public String getDangerTransportOriginalUrl() {
            return dangerTransportOriginalUrl;
        }

        public void setDangerTransportOriginalUrl(String dangerTransportOriginalUrl) {
            this.dangerTransportOriginalUrl = dangerTransportOriginalUrl;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }

        public String getAnnualAuditStatus() {
            return annualAuditStatus;
        }

        public void setAnnualAuditStatus(String annualAuditStatus) {
            this.annualAuditStatus = annualAuditStatus;
        }

        public String getBindState() {
            return bindState;
        }

        public void setBindState(String bindState) {
            this.bindState = bindState;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public String getIdentityUrl() {
            return identityUrl;
        }

        public void setIdentityUrl(String identityUrl) {
            this.identityUrl = identityUrl;
        }

        public String getIdentityPositiveUrl() {
            return identityPositiveUrl;
        }

        public void setIdentityPositiveUrl(String identityPositiveUrl) {
            this.identityPositiveUrl = identityPositiveUrl;
        }

        public String getIdentityBackUrl() {
            return identityBackUrl;
        }

        public void setIdentityBackUrl(String identityBackUrl) {
            this.identityBackUrl = identityBackUrl;
        }

        public String getDriverLicenseCopyUrl() {
            return driverLicenseCopyUrl;
        }

        public void setDriverLicenseCopyUrl(String driverLicenseCopyUrl) {
            this.driverLicenseCopyUrl = driverLicenseCopyUrl;
        }

        public String getDriverLicenseOriginalUrl() {
            return driverLicenseOriginalUrl;
        }

        public void setDriverLicenseOriginalUrl(String driverLicenseOriginalUrl) {
            this.driverLicenseOriginalUrl = driverLicenseOriginalUrl;
        }

        public String getDrivingPermitInvalidDate() {
            return drivingPermitInvalidDate;
        }

        public void setDrivingPermitInvalidDate(String drivingPermitInvalidDate) {
            this.drivingPermitInvalidDate = drivingPermitInvalidDate;
        }

        public String getEnergyTypes() {
            return energyTypes;
        }

        public void setEnergyTypes(String energyTypes) {
            this.energyTypes = energyTypes;
        }

        public String getCompleteTotalCount() {
            return completeTotalCount;
        }

        public void setCompleteTotalCount(String completeTotalCount) {
            this.completeTotalCount = completeTotalCount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
