/*
 * Holds one freight order as a flat set of string fields that are filled through setters, or
 * directly where a field is public, and read back through getters. The fields are independent of
 * each other, so setters and getters can be called in any order and nothing is checked or parsed
 * on the way in. Most getters return the stored value unchanged. Four of them rewrite it for
 * display: getPreparePay and getIsPreparePay turn null into an empty string, getCarLength expands
 * one fixed text, and getUnitLabel maps unit codes to unit words.
 */
package com.tordaro.dri.module.main.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * Every field is a String, amounts, prices and dates included, so any numeric or date parsing is
 * left to callers. Implementing Serializable lets instances go through standard Java
 * serialization, which also needs every field type to be serializable, as String is.
 */
public class Order extends Commonbase implements Serializable {
    private String merchantUrl;
    private String toleranceDays;//耐货天数
    private String unloadAddress;//目的地
    private String orderState;//订单状态
    private String orderNo;//订单编号
    private String orderId;//订单id
    /**
     * Public, so code can read or write it directly as well as through getFreightType and
     * setFreightType; both routes touch the same value.
     */
    public String freightType;
    private String loadAddress;//详细地址
    private String endCity;//目的地
    private String startCity;//出发地
    private String isMonthly;
    private String shipName;//订单名称
    /**
     * Public like freightType; getPrice returns it raw, so unlike getPreparePay a missing price
     * comes back as null.
     */
    public String price;//运费
    private String sourceModel;
    private String preparePay;//预付运费
    public String isTon;
    private String sourceType;
    private String distributePrice;//下发
    private String distributeDriverCancelState;
    public String isChangeUnload;//是否可以更换卸货点
    /**
     * The accessors repeat this spelling (getSurplusAmout, setSurplusAmout), so renaming the field
     * means renaming them to match.
     */
    public String surplusAmout;//剩余货量
    private String amount;//已抢货量
    private String distributeDriverId;
    private String loadingDate;//装货时间
    private String otherDistributeIsChange;//是否抢到卸货点
    private String distributeFreight;//下发运费
    /**
     * Holds a unit code that getUnitLabel turns into a word. There is no plain getUnit, so the raw
     * code is only readable through this public field.
     */
    public String unit;//单位
    private String isPreparePay;
    private String carLength;
    private String carNo;
    private String freight;
    private String carType;
    private String driverCancelState;
    private String dangerous;
    private String merCancelState;//货主是否已取消订单
    private String merchant;
    private String hidePrice;
    private String payDistributeFreight;//下发运费
    private String payAgencyFee;//手续费
    private String payAmount;


    public String getMerchantUrl() {
        return merchantUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOtherDistributeIsChange() {
        return otherDistributeIsChange;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getPayAgencyFee() {
        return payAgencyFee;
    }

    public void setOtherDistributeIsChange(String otherDistributeIsChange) {
        this.otherDistributeIsChange = otherDistributeIsChange;
    }

    public void setPayAgencyFee(String payAgencyFee) {
        this.payAgencyFee = payAgencyFee;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayDistributeFreight(String payDistributeFreight) {
        this.payDistributeFreight = payDistributeFreight;
    }

    public String getPayDistributeFreight() {
        return payDistributeFreight;
    }

    /**
     * Stores null as given; the empty-string default is applied only when reading.
     */
    public void setPreparePay(String preparePay) {
        this.preparePay = preparePay;
    }

    public String getPreparePay() {
        // A missing value becomes "" so callers can concatenate or compare without a null check.
        // Because of this, a stored null and a stored "" both come back as "" and cannot be told
        // apart here.
        if (preparePay == null) {
            return "";
        }
        return preparePay;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getShipName() {
        return shipName;
    }

    public void setSourceModel(String sourceModel) {
        this.sourceModel = sourceModel;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceModel() {
        return sourceModel;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSurplusAmout(String surplusAmout) {
        this.surplusAmout = surplusAmout;
    }

    public String getStartCity() {
        return startCity;
    }


    public void setToleranceDays(String toleranceDays) {
        this.toleranceDays = toleranceDays;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSurplusAmout() {
        return surplusAmout;
    }

    public void setUnloadAddress(String unloadAddress) {
        this.unloadAddress = unloadAddress;
    }

    public String getToleranceDays() {
        return toleranceDays;
    }

    // 单位代码转为显示文字，未知代码原样返回
    public String getUnitLabel() {
        // Both a real null and the literal text "null" in any letter case, such as "NULL", give an
        // empty label, so a value that was turned into that text upstream does not show as the
        // word "null".
        if (unit == null || "null".equalsIgnoreCase(unit)) return "";
        String res = "";
        // The codes are compared as whole strings: "1" gives 吨 (ton), "2" gives 米 (metre) and "3"
        // gives 方 (cubic metre). Padded input such as " 1" matches none of them.
        if ("1".equalsIgnoreCase(unit)) {
            res = "吨";
        } else if ("2".equalsIgnoreCase(unit)) {
            res = "米";
        } else if ("3".equalsIgnoreCase(unit)) {
            res = "方";
        } else {
            // Any other value is passed through as the label itself, so "4" returns "4" and an
            // already readable unit such as "箱" returns "箱". An empty unit also comes back as "".
            res = unit;
        }
        return res;
    }

    public String getUnloadAddress() {
        return unloadAddress;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setDangerous(String dangerous) {
        this.dangerous = dangerous;
    }

    public String getAmount() {
        return amount;
    }

    public void setDistributeDriverCancelState(String distributeDriverCancelState) {
        this.distributeDriverCancelState = distributeDriverCancelState;
    }

    public String getCarLength() {
        // Calling equals on the constant keeps a null carLength from throwing, and null is then
        // returned as it is. Only the exact text 不限 ("unlimited") is expanded to 车长不限 ("car length
        // unlimited"); a length such as "9.6" is returned unchanged.
        if ("不限".equals(carLength)) {
            return "车长不限";
        } else {
            // The field keeps the raw value, so whatever is set is what is stored, while this
            // getter returns the display form.
            return carLength;
        }
    }

    public void setDistributeDriverId(String distributeDriverId) {
        this.distributeDriverId = distributeDriverId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setDistributeFreight(String distributeFreight) {
        this.distributeFreight = distributeFreight;
    }

    public String getCarType() {
        return carType;
    }

    public void setDistributePrice(String distributePrice) {
        this.distributePrice = distributePrice;
    }

    public String getDangerous() {
        return dangerous;
    }

    public String getDistributeDriverCancelState() {
        return distributeDriverCancelState;
    }

    public void setDriverCancelState(String driverCancelState) {
        this.driverCancelState = driverCancelState;
    }

    public String getDistributeDriverId() {
        return distributeDriverId;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getDistributeFreight() {
        return distributeFreight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getDistributePrice() {
        return distributePrice;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public String getDriverCancelState() {
        return driverCancelState;
    }

    public void setHidePrice(String hidePrice) {
        this.hidePrice = hidePrice;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setIsChangeUnload(String isChangeUnload) {
        this.isChangeUnload = isChangeUnload;
    }

    public String getFreight() {
        return freight;
    }

    public void setIsMonthly(String isMonthly) {
        this.isMonthly = isMonthly;
    }

    public String getFreightType() {
        return freightType;
    }

    /**
     * Stores null as given; getIsPreparePay supplies the empty-string default on read.
     */
    public void setIsPreparePay(String isPreparePay) {
        this.isPreparePay = isPreparePay;
    }

    public String getHidePrice() {
        return hidePrice;
    }

    public void setIsTon(String isTon) {
        this.isTon = isTon;
    }

    public String getIsChangeUnload() {
        return isChangeUnload;
    }

    public String getIsMonthly() {
        return isMonthly;
    }

    public void setLoadAddress(String loadAddress) {
        this.loadAddress = loadAddress;
    }

    public String getIsPreparePay() {
        // Same null-to-empty rule as getPreparePay: null and "" both read back as "".
        if ( isPreparePay == null) {
            return "";
        }
        return isPreparePay;
    }

    public String getIsTon() {
        return isTon;
    }

    public void setLoadingDate(String loadingDate) {
        this.loadingDate = loadingDate;
    }

    public String getLoadAddress() {
        return loadAddress;
    }

    public void setMerCancelState(String merCancelState) {
        this.merCancelState = merCancelState;
    }

    public String getLoadingDate() {
        return loadingDate;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getMerCancelState() {
        return merCancelState;
    }

    /**
     * Stored unchanged; no format check is made on the value.
     */
    public void setMerchantUrl(String merchantUrl) {
        this.merchantUrl = merchantUrl;
    }

    public String getMerchant() {
        return merchant;
    }
}
