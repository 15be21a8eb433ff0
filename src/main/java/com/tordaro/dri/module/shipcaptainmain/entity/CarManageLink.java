/*
 * Holds a page of link entries: a total count and a list of ShipLinkListBean items, each pairing a
 * person (name, mobile, identity documents) with a car (number, type, length, carry limits) and
 * link fields. Both the page and each entry extend Commonbase, and the page overrides its info and
 * state accessors to read and write fields that Commonbase declares. Nothing here checks that
 * total matches the list size or that any field is filled.
 */
package com.tordaro.dri.module.shipcaptainmain.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.util.List;

/**
 * info and state are not declared in this class, so they are Commonbase fields visible to
 * subclasses. The four overrides below read and write those inherited fields directly instead of
 * calling the base accessors.
 */
public class CarManageLink extends Commonbase {
    @Override
    public String getInfo() {
        return info;
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public void setState(String state) {
        this.state = state;
    }

    /**
     * Stored as sent and 0 until set. For example, total 40 with a list of 20 entries is allowed,
     * so paging code must compare the number loaded against total itself.
     */
    private int total;
    /**
     * Null until setShipLinkList is called, and the getter returns this same reference, not a
     * copy.
     */
    private List<ShipLinkListBean> shipLinkList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ShipLinkListBean> getShipLinkList() {
        return shipLinkList;
    }

    public void setShipLinkList(List<ShipLinkListBean> shipLinkList) {
        this.shipLinkList = shipLinkList;
    }

    /**
     * Also extends Commonbase, so every entry carries its own inherited fields besides the ones
     * declared here. It is static, so entries can be built without an outer CarManageLink.
     */
    public static class ShipLinkListBean extends Commonbase {

        /**
         * Each of the 33 fields below has exactly one getter and one setter, placed in no
         * particular order. Every value, numbers and times included, is a String for the caller to
         * parse.
         */
        private String captainName;
        /**
         * carLinkId sits beside id as a separate string. A call that needs the link id must read
         * getCarLinkId, not getId.
         */
        private String carLinkId;
        private String imgUrl;
        private String minCarry;
        private String maxCarry;
        private String id;
        private String name;
        private String isDelete;
        private String mobile;
        private String totalMoney;
        private String status;
        /**
         * Document images come as a relative field and an absolute field. The absolute names use
         * two word orders (identityAbsoluteUrl versus vehicleLicenseOriginalUrlAbsolute), and each
         * accessor matches its field exactly, so keep the spelling when adding a pair.
         */
        private String identityAbsoluteUrl;
        private String identityBackAbsoluteUrl;
        private String identityPositiveAbsoluteUrl;
        private String identityBackUrl;
        private String identityUrl;
        private String identityPositiveUrl;
        private String identityCard;
        private String vehicleLicenseOriginalUrl;
        private String vehicleLicenseCopyUrl;
        private String vehicleLicenseOriginalUrlAbsolute;
        private String vehicleLicenseCopyUrlAbsolute;
        private String carNo;
        private String carType;
        /**
         * Named differently from carTypeStr in CarListBean.CarLinkListBean, so code copying
         * between the two beans must map this field by hand.
         */
        private String carTypeString;
        private String driverCode;
        private String carLength;
        /**
         * linkState is kept apart from status and from the inherited state, and no method here
         * reads one to set another.
         */
        private String linkState;
        private String completeTotalCount;
        private String createTime;
        private String updateTime;
        private String updator;
        private String imgAbsoluteUrl;

        public String getMinCarry() {
            return minCarry;
        }

        public String getMobile() {
            return mobile;
        }

        public void setVehicleLicenseCopyUrlAbsolute(String vehicleLicenseCopyUrlAbsolute) {
            this.vehicleLicenseCopyUrlAbsolute = vehicleLicenseCopyUrlAbsolute;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public void setVehicleLicenseOriginalUrl(String vehicleLicenseOriginalUrl) {
            this.vehicleLicenseOriginalUrl = vehicleLicenseOriginalUrl;
        }

        public String getTotalMoney() {
            return totalMoney;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setIdentityAbsoluteUrl(String identityAbsoluteUrl) {
            this.identityAbsoluteUrl = identityAbsoluteUrl;
        }

        public void setIdentityBackAbsoluteUrl(String identityBackAbsoluteUrl) {
            this.identityBackAbsoluteUrl = identityBackAbsoluteUrl;
        }

        public String getCaptainName() {
            return captainName;
        }

        public void setIdentityBackUrl(String identityBackUrl) {
            this.identityBackUrl = identityBackUrl;
        }

        public String getCarLength() {
            return carLength;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public String getCarLinkId() {
            return carLinkId;
        }

        public void setIdentityPositiveAbsoluteUrl(String identityPositiveAbsoluteUrl) {
            this.identityPositiveAbsoluteUrl = identityPositiveAbsoluteUrl;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setIdentityPositiveUrl(String identityPositiveUrl) {
            this.identityPositiveUrl = identityPositiveUrl;
        }

        public String getCarType() {
            return carType;
        }

        public String getCarTypeString() {
            return carTypeString;
        }

        public void setIdentityUrl(String identityUrl) {
            this.identityUrl = identityUrl;
        }

        public String getCompleteTotalCount() {
            return completeTotalCount;
        }

        public void setImgAbsoluteUrl(String imgAbsoluteUrl) {
            this.imgAbsoluteUrl = imgAbsoluteUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getDriverCode() {
            return driverCode;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public String getId() {
            return id;
        }

        public void setLinkState(String linkState) {
            this.linkState = linkState;
        }

        public String getIdentityAbsoluteUrl() {
            return identityAbsoluteUrl;
        }

        public void setMaxCarry(String maxCarry) {
            this.maxCarry = maxCarry;
        }

        public String getIdentityBackAbsoluteUrl() {
            return identityBackAbsoluteUrl;
        }

        public void setMinCarry(String minCarry) {
            this.minCarry = minCarry;
        }

        public String getIdentityBackUrl() {
            return identityBackUrl;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdentityPositiveAbsoluteUrl() {
            return identityPositiveAbsoluteUrl;
        }

        public String getIdentityPositiveUrl() {
            return identityPositiveUrl;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIdentityUrl() {
            return identityUrl;
        }

        public String getImgAbsoluteUrl() {
            return imgAbsoluteUrl;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public void setUpdator(String updator) {
            this.updator = updator;
        }

        public String getLinkState() {
            return linkState;
        }

        public void setVehicleLicenseCopyUrl(String vehicleLicenseCopyUrl) {
            this.vehicleLicenseCopyUrl = vehicleLicenseCopyUrl;
        }

        public String getMaxCarry() {
            return maxCarry;
        }
    }
}
