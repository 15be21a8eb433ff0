package com.tordaro.dri.module.main.entity;

import android.text.TextUtils;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Freight listing entity. Every value is kept as a String, and several getters turn raw codes into
 * display text.
 */
public class GoodSource extends Commonbase implements Serializable {
    // 运费
    private String freight;
    public String freightType;
    // 单位 1 吨 2 米 3 方
    public String unit;
    public String isTon;
    //	剩余量
    public String surplusAmount;
    /**
     * Kept apart from surplusAmount with its own getter and setter. Setting one never updates the
     * other.
     */
    public String surplusAmout;
    // 剩余车次
    public String carSum;
    //已装载车次
    public String carReceive;
    private String receiveDistributePrice;
    // 立即抢单或立即接单时指派价格
    private String receivePrice;
    //  抢单状态 0 抢单失败 1 抢单成功
    private String receiveState;
    // 立即抢单或立即接单时返回的主键
    public String receiveId;
    private String startCity;
    private String stateInfo;
    // 目的地
    private String endCity;
    // 联系人电话
    public String loadPhone;
    public String phoneContact;
    private String loadAddress;
    private String loadDate;
    private String loadingDate;
    private String merCancelState;
    private String merchant;
    private String merchantUrl;
    private String orderState;
    public String price;
    private String agentSourceId;
    private String waybillReceiveId;
    private String waybillReceiveState;
    private String sourceCode;
    private String sourceId;
    private String sourceModel;
    private String sourceName;
    private String agencyFeeMode;
    private String creator;
    private String unloadAddress;
    // 车牌号
    private String carNo;
    // 主车牌号
    private String carLinkNo;
    private String carTimesTotal;
    private String carType;
    private String carTypeC;
    private String dangerous;
    private String deadWeightEnd;
    private String deadWeightStart;
    private String distributeDate;
    private String distributeDriverId;
    private String distributeId;
    private String driverCancelState;
    private String driverId;
    private String createTime;
    // 是否是包月车辆，0否，1是
    private String isMonthly;
    private String isClose;
    private String isComplete;
    // 是否隐藏货物价格(0否，1是)
    private String hidePrice;
    // 是否支持预付油费(0否，1是)
    private String isPreparePay;
    // 长度
    private String carLength;
    private String amount;
    //容忍天数
    private String toleranceDays;


    public String getFreight() {
        return freight;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFreightType() {
        return freightType;
    }

    public void setCarLinkNo(String carLinkNo) {
        this.carLinkNo = carLinkNo;
    }

    public void setUnloadAddress(String unloadAddress) {
        this.unloadAddress = unloadAddress;
    }

    public String getHidePrice() {
        return hidePrice;
    }

    public void setWaybillReceiveId(String waybillReceiveId) {
        this.waybillReceiveId = waybillReceiveId;
    }

    public String getIsClose() {
        return isClose;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setWaybillReceiveState(String waybillReceiveState) {
        this.waybillReceiveState = waybillReceiveState;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public void setCarReceive(String carReceive) {
        this.carReceive = carReceive;
    }

    public String getIsMonthly() {
        return isMonthly;
    }

    public void setCarSum(String carSum) {
        this.carSum = carSum;
    }

    public void setCarTimesTotal(String carTimesTotal) {
        this.carTimesTotal = carTimesTotal;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    /**
     * Never returns null. An unset value comes back as "", so callers can compare it without a
     * null check.
     */
    public String getIsPreparePay() {
        return isPreparePay == null ? "" : isPreparePay;
    }

    public void setCarTypeC(String carTypeC) {
        this.carTypeC = carTypeC;
    }

    public String getIsTon() {
        return isTon;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLoadAddress() {
        return loadAddress;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getLoadDate() {
        return loadDate;
    }

    public void setDangerous(String dangerous) {
        this.dangerous = dangerous;
    }

    public String getLoadPhone() {
        return loadPhone;
    }

    public void setDeadWeightEnd(String deadWeightEnd) {
        this.deadWeightEnd = deadWeightEnd;
    }

    public void setDeadWeightStart(String deadWeightStart) {
        this.deadWeightStart = deadWeightStart;
    }

    /**
     * Builds the loading date label from month and day plus an optional tolerance suffix. Example:
     * a loadingDate with month 5 and day 7, and toleranceDays "3", gives "5月7日+3天". A null or
     * unparsable loadingDate leaves the date part empty, so the result can be "" or just "+3天".
     */
    public String getLoadingDateDisplay() {
        DateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
        String date = "";
        try {
            // Only the leading yyyy-MM-dd part is read. DateFormat.parse(String) ignores trailing
            // text such as a time. A null input throws and is caught below.
            Date d = ft.parse(getLoadingDate());
            // Date.getMonth is zero-based, hence the +1. getDate is the day of the month.
            date = String.format("%1$s月%2$s日", d.getMonth() + 1, d.getDate());
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(getToleranceDays())) {
            try {
                // Zero, negative or non-numeric tolerance values add nothing. The
                // NumberFormatException is swallowed.
                if (Integer.valueOf(getToleranceDays()) > 0) {
                    date = date + "+" + getToleranceDays() + "天";
                }
            } catch (Exception e) {
            }
        }
        return date;
    }

    public void setDistributeDate(String distributeDate) {
        this.distributeDate = distributeDate;
    }

    public String getLoadingDate() {
        return loadingDate;
    }

    public void setDistributeDriverId(String distributeDriverId) {
        this.distributeDriverId = distributeDriverId;
    }

    public String getMerCancelState() {
        return merCancelState;
    }

    public void setDistributeId(String distributeId) {
        this.distributeId = distributeId;
    }

    public void setDriverCancelState(String driverCancelState) {
        this.driverCancelState = driverCancelState;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getMerchantUrl() {
        return merchantUrl;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getPhoneContact() {
        return phoneContact;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public String getPrice() {
        return price;
    }

    public void setHidePrice(String hidePrice) {
        this.hidePrice = hidePrice;
    }

    public String getReceiveDistributePrice() {
        return receiveDistributePrice;
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setIsMonthly(String isMonthly) {
        this.isMonthly = isMonthly;
    }

    public String getReceivePrice() {
        return receivePrice;
    }

    public void setIsPreparePay(String isPreparePay) {
        this.isPreparePay = isPreparePay;
    }

    public String getReceiveState() {
        return receiveState;
    }

    public void setIsTon(String isTon) {
        this.isTon = isTon;
    }

    public void setLoadAddress(String loadAddress) {
        this.loadAddress = loadAddress;
    }

    public String getAgencyFeeMode() {
        return agencyFeeMode;
    }

    /**
     * Builds a one-line vehicle summary. Example: carType "X", weights "10" and "20", and
     * carLength "9.6" give "X  10 ~ 20吨 9.6米". The two spaces after the type come from the
     * start-weight step.
     */
    public String getVehicleDescription() {
        String str = getCarType();
        boolean isContinue = false;
        if (!TextUtils.isEmpty(getDeadWeightStart())) {
            str += "  " + getDeadWeightStart();
            isContinue = true;
        }
        if (!TextUtils.isEmpty(getDeadWeightEnd())) {
            // The "~" is added only when a start weight was written. The 吨 unit follows only the
            // end weight.
            if (isContinue)
                str += " ~ ";
            str += getDeadWeightEnd() + "吨";
        }
        // A length of "0" or "0米" adds nothing. An empty or null length adds " 车长不限" instead.
        if (!TextUtils.isEmpty(getCarLength()) && !"0".equals(getCarLength()) && !"0米".equals(getCarLength())) {
            // This rewrites the stored field, so after this call carLength itself holds "车长不限".
            if ("不限".equals(carLength)) {
                setCarLength("车长不限");
            }
            str += " " + getCarLength();
            // 米 is appended only to bare numbers. Values that already contain 米 or hold the
            // unlimited text are left as they are.
            if (!carLength.contains("米") && !"车长不限".equals(carLength) && !"不限".equals(carLength))
                str += "米";
        } else if (TextUtils.isEmpty(getCarLength())) {
            str += " 车长不限";
        }
        return str;
    }

    public void setLoadDate(String loadDate) {
        this.loadDate = loadDate;
    }

    public String getAgentSourceId() {
        return agentSourceId;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setLoadPhone(String loadPhone) {
        this.loadPhone = loadPhone;
    }

    public String getAmount() {
        return amount;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setLoadingDate(String loadingDate) {
        this.loadingDate = loadingDate;
    }

    /**
     * Maps the raw "不限" to "车长不限". Any other value, including null, is returned unchanged.
     */
    public String getCarLength() {
        if ("不限".equals(carLength))
            return "车长不限";
        return carLength;
    }

    public String getSourceModel() {
        return sourceModel;
    }

    public void setMerCancelState(String merCancelState) {
        this.merCancelState = merCancelState;
    }

    public String getCarLinkNo() {
        return carLinkNo;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setMerchantUrl(String merchantUrl) {
        this.merchantUrl = merchantUrl;
    }

    public String getCarReceive() {
        return carReceive;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getCarSum() {
        return carSum;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    public void setPhoneContact(String phoneContact) {
        this.phoneContact = phoneContact;
    }

    public String getCarTimesTotal() {
        return carTimesTotal;
    }

    public String getSurplusAmount() {
        return surplusAmount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Same mapping for car type: "不限" becomes "车型不限", and everything else passes through, null
     * included.
     */
    public String getCarType() {
        if ("不限".equals(carType))
            return "车型不限";
        return carType;
    }

    public String getSurplusAmout() {
        return surplusAmout;
    }

    public void setReceiveDistributePrice(String receiveDistributePrice) {
        this.receiveDistributePrice = receiveDistributePrice;
    }

    public String getCarTypeC() {
        return carTypeC;
    }

    public String getToleranceDays() {
        return toleranceDays;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Maps unit codes 1, 2 and 3 to 吨, 米 and 方, matching the codes listed on the field.
     */
    public String getUnitText() {
        // Both null and the literal text "null" count as no unit and give "".
        if (unit == null || "null".equalsIgnoreCase(unit)) {
            return "";
        } else if ("1".equalsIgnoreCase(unit)) {
            return "吨";
        } else if ("2".equalsIgnoreCase(unit)) {
            return "米";
        } else if ("3".equalsIgnoreCase(unit)) {
            return "方";
        } else {
            // Unknown codes are shown as they are, so a unit that is already readable text passes
            // through.
            return unit;
        }
    }

    public void setReceivePrice(String receivePrice) {
        this.receivePrice = receivePrice;
    }

    public String getCreator() {
        return creator;
    }

    public String getUnloadAddress() {
        return unloadAddress;
    }

    public void setReceiveState(String receiveState) {
        this.receiveState = receiveState;
    }

    public String getDangerous() {
        return dangerous;
    }

    public String getWaybillReceiveId() {
        return waybillReceiveId;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getDeadWeightEnd() {
        return deadWeightEnd;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getDeadWeightStart() {
        return deadWeightStart;
    }

    public String getWaybillReceiveState() {
        return waybillReceiveState;
    }

    public void setSourceModel(String sourceModel) {
        this.sourceModel = sourceModel;
    }

    public String getDistributeDate() {
        return distributeDate;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getDistributeDriverId() {
        return distributeDriverId;
    }

    public void setAgencyFeeMode(String agencyFeeMode) {
        this.agencyFeeMode = agencyFeeMode;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getDistributeId() {
        return distributeId;
    }

    public void setAgentSourceId(String agentSourceId) {
        this.agentSourceId = agentSourceId;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public String getDriverCancelState() {
        return driverCancelState;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setSurplusAmount(String surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setSurplusAmout(String surplusAmout) {
        this.surplusAmout = surplusAmout;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setToleranceDays(String toleranceDays) {
        this.toleranceDays = toleranceDays;
    }

}
