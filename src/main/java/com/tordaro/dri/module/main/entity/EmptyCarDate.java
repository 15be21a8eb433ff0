/*
 * Carries one empty-vehicle record as plain strings: ship size and weight figures, ports and free
 * period, names, a contact number, and fields whose names mark the fronts, backs and covers of
 * ownership, business, inspection and agreement papers. Getters return each field as stored, so
 * any value may be null. A group of getters at the end returns the same values under other names;
 * for example, getStartPort returns freePort, so each alias always matches its field. Being
 * Serializable, a record can be passed in Intent extras.
 */
package com.tordaro.dri.module.main.entity;

import java.io.Serializable;

/**
 * Every field is a String, so figures such as length, draft and dead weight are kept as text, with
 * no parsing, unit or range check here.
 */
public class EmptyCarDate implements Serializable {

    /**
     * 空车id
     */
    private String id;
    /**
     * 船长
     */
    private String shipLength;
    /**
     * 船宽
     */
    private String shipWidth;
    /**
     * 船型
     */
    private String carType;
    /**
     * 深度
     */
    private String typeDepth;
    /**
     * 吃水
     */
    private String draft;
    /**
     * 载重吨
     */
    private String deadWeight;
    /**
     * 适载货量
     */
    private String minWeight;

    /**
     * 区域细节
     */
    public String destinationPortDetail;

    /**
     * Public, like destinationPortDetail and freePortDetail, so these three can also be written
     * directly without their setters.
     */
    public String carNo;

    private String shipName;

    /**
     * 区域细节
     */
    public String freePortDetail;
    /**
     * Kept as given, with no check on length or format.
     */
    private String mmsi;
    /**
     * Times are plain strings; no format is parsed or enforced.
     */
    private String updateTime;
    private String worker;
    private String destinationPort;
    private String nationalityOne;
    private String ownershipOne;
    private String ownershipTwo;
    private String ownershipCover;
    private String imgUrl;
    private String shipBusiness;
    private String shipBusinessBack;
    private String cockpitPosition;
    private String shipInspectionBack;
    /**
     * agreement, agreementCardPositive and agreementCardBack are separate fields, and setting one
     * leaves the others unchanged.
     */
    private String agreement;
    private String shipBusinessCover;
    private String agreementCardPositive;
    private String nationalityCover;
    private String shipInspection;
    private String shipInspectionCover;
    /**
     * Also returned by getLoadDays.
     */
    private String freeDays;
    /**
     * Also returned by getStartPort; otherFreePort and freePortDetail are kept apart from it.
     */
    private String freePort;
    /**
     * None of the alias getters at the end read this field.
     */
    private String otherFreePort;
    private String freeRemark;
    private String agreementCardBack;
    /**
     * Also returned by both getIssueDate and getIssueTime.
     */
    private String freeTimeReleaseTime;
    /**
     * driverId and driverName are set independently; nothing here keeps them consistent with each
     * other.
     */
    private String driverId;
    private String driverName;
    /**
     * Kept as text, so leading zeros or a plus sign are preserved.
     */
    private String mobile;
    /**
     * Stored as given, like updateTime; nothing here fills it or compares it with updateTime.
     */
    private String createTime;

    public String getOtherFreePort() {
        return otherFreePort;
    }

    public String getOwnershipCover() {
        return ownershipCover;
    }

    public void setNationalityOne(String nationalityOne) {
        this.nationalityOne = nationalityOne;
    }

    public String getOwnershipOne() {
        return ownershipOne;
    }

    public String getOwnershipTwo() {
        return ownershipTwo;
    }

    public void setOtherFreePort(String otherFreePort) {
        this.otherFreePort = otherFreePort;
    }

    public String getShipBusiness() {
        return shipBusiness;
    }

    public void setOwnershipCover(String ownershipCover) {
        this.ownershipCover = ownershipCover;
    }

    public String getShipBusinessBack() {
        return shipBusinessBack;
    }

    public void setOwnershipOne(String ownershipOne) {
        this.ownershipOne = ownershipOne;
    }

    public void setOwnershipTwo(String ownershipTwo) {
        this.ownershipTwo = ownershipTwo;
    }

    public void setShipBusiness(String shipBusiness) {
        this.shipBusiness = shipBusiness;
    }

    public String getShipBusinessCover() {
        return shipBusinessCover;
    }

    public void setShipBusinessBack(String shipBusinessBack) {
        this.shipBusinessBack = shipBusinessBack;
    }

    public String getShipInspection() {
        return shipInspection;
    }

    public void setShipBusinessCover(String shipBusinessCover) {
        this.shipBusinessCover = shipBusinessCover;
    }

    public String getShipInspectionBack() {
        return shipInspectionBack;
    }

    public void setShipInspection(String shipInspection) {
        this.shipInspection = shipInspection;
    }

    public String getShipInspectionCover() {
        return shipInspectionCover;
    }

    public void setShipInspectionBack(String shipInspectionBack) {
        this.shipInspectionBack = shipInspectionBack;
    }

    public String getShipLength() {
        return shipLength;
    }

    public void setShipInspectionCover(String shipInspectionCover) {
        this.shipInspectionCover = shipInspectionCover;
    }

    public void setShipLength(String shipLength) {
        this.shipLength = shipLength;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getShipWidth() {
        return shipWidth;
    }

    public void setShipWidth(String shipWidth) {
        this.shipWidth = shipWidth;
    }

    public String getTypeDepth() {
        return typeDepth;
    }

    public void setTypeDepth(String typeDepth) {
        this.typeDepth = typeDepth;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }

    public String getWorker() {
        return worker;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setAgreementCardBack(String agreementCardBack) {
        this.agreementCardBack = agreementCardBack;
    }

    public void setAgreementCardPositive(String agreementCardPositive) {
        this.agreementCardPositive = agreementCardPositive;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getAgreementCardBack() {
        return agreementCardBack;
    }

    public void setCockpitPosition(String cockpitPosition) {
        this.cockpitPosition = cockpitPosition;
    }

    public String getAgreementCardPositive() {
        return agreementCardPositive;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarType() {
        return carType;
    }

    public void setDeadWeight(String deadWeight) {
        this.deadWeight = deadWeight;
    }

    public String getCockpitPosition() {
        return cockpitPosition;
    }

    /**
     * Also changes what getPorts returns, since both read destinationPort.
     */
    public void setDestinationPort(String destinationPort) {
        this.destinationPort = destinationPort;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setDestinationPortDetail(String destinationPortDetail) {
        this.destinationPortDetail = destinationPortDetail;
    }

    public String getDeadWeight() {
        return deadWeight;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getDestinationPort() {
        return destinationPort;
    }

    public String getDestinationPortDetail() {
        return destinationPortDetail;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDraft() {
        return draft;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverId() {
        return driverId;
    }

    /**
     * Also changes what getLoadDays returns.
     */
    public void setFreeDays(String freeDays) {
        this.freeDays = freeDays;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setFreePort(String freePort) {
        this.freePort = freePort;
    }

    public String getFreeDays() {
        return freeDays;
    }

    public void setFreePortDetail(String freePortDetail) {
        this.freePortDetail = freePortDetail;
    }

    public String getFreePort() {
        return freePort;
    }

    public void setFreeRemark(String freeRemark) {
        this.freeRemark = freeRemark;
    }

    public String getFreePortDetail() {
        return freePortDetail;
    }

    /**
     * Writes freeTime, whose field is declared further down; Java allows a method to use a field
     * declared later in the class.
     */
    public void setFreeTime(String freeTime) {
        this.freeTime = freeTime;
    }

    public String getFreeRemark() {
        return freeRemark;
    }

    /**
     * Also changes both getIssueDate and getIssueTime, because no separate field backs those two.
     */
    public void setFreeTimeReleaseTime(String freeTimeReleaseTime) {
        this.freeTimeReleaseTime = freeTimeReleaseTime;
    }

    public String getFreeTime() {
        return freeTime;
    }

    /**
     * Also changes what getShipId returns.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getFreeTimeReleaseTime() {
        return freeTimeReleaseTime;
    }

    public String getId() {
        return id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMinWeight() {
        return minWeight;
    }

    public void setMinWeight(String minWeight) {
        this.minWeight = minWeight;
    }

    public String getMmsi() {
        return mmsi;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNationalityCover() {
        return nationalityCover;
    }

    public void setNationalityCover(String nationalityCover) {
        this.nationalityCover = nationalityCover;
    }

    public String getNationalityOne() {
        return nationalityOne;
    }

    /**
     * Declared after the methods that use it; getFreeTime and getLoadTime both read it.
     */
    private String freeTime;

    // Names the empty-vehicle screens read the same values under.

    public String getShipId() {
        // Same value as getId, so the two names can never disagree.
        return id;
    }

    public String getLoadTime() {
        // Same value as getFreeTime.
        return freeTime;
    }

    public String getLoadDays() {
        // Same value as getFreeDays.
        return freeDays;
    }

    public String getStartPort() {
        // Returns freePort only; otherFreePort and freePortDetail are not included.
        return freePort;
    }

    public String getPorts() {
        // Returns destinationPort as one string; destinationPortDetail is not added to it.
        return destinationPort;
    }

    // the time the period was published
    public String getIssueDate() {
        // Same value as getFreeTimeReleaseTime.
        return freeTimeReleaseTime;
    }

    public String getIssueTime() {
        // Reads the same field as getIssueDate, so the two always return the same string; no date
        // or time part is split out here.
        return freeTimeReleaseTime;
    }
}
