/*
 * Holds one freight listing as flat String fields, filled through setters or public fields and
 * read by screens through getters. Most getters return the stored value unchanged. A few turn
 * codes into display text: the unit code 1, 2 or 3 becomes 吨, 米 or 方, and a loading date with
 * toleranceDays becomes a 月/日 label. The description builders join car type, tonnage range and car
 * length into one line, and they may rewrite the stored car length as they go. The getters at the
 * end return the same fields under other names, so one object serves those screens without a
 * separate mapping.
 */
package com.tordaro.dri.module.main.entity;

import android.text.TextUtils;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Every field declared here is a String, whether it holds a count, price, flag or coordinate, so
 * callers parse numbers themselves. The flags noted below use "0" for no and "1" for yes.
 */
public class GoodSource extends Commonbase implements Serializable {
    // 运费
    private String freight;
    public String freightType;
    // 单位 1 吨 2 米 3 方
    public String unit;
    /**
     * Read back under two names, getIsTon and getIsBatch.
     */
    public String isTon;
    //	剩余量
    public String surplusAmount;
    /**
     * This field is separate from surplusAmount and has its own getter and setter. Nothing here
     * copies one into the other, so a screen reading one name does not see a value set under the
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
    /**
     * Also returned by getStartPlace, just as endCity is returned by getEndPlace.
     */
    private String startCity;
    private String stateInfo;
    // 目的地
    private String endCity;
    // 联系人电话
    public String loadPhone;
    /**
     * Public, so it can be written without the setter. getAcceptNegotiate returns the same value.
     */
    public String phoneContact;
    private String loadAddress;
    /**
     * Both loadDate and loadingDate are parsed with the pattern yyyy-MM-dd by their text getters.
     * loadingDate feeds getLoadingDateDisplay, getLoadingDateText and getLoadTime, while loadDate
     * feeds only getLoadDateText.
     */
    private String loadDate;
    private String loadingDate;
    private String merCancelState;
    /**
     * Returned by both getMerchant and getUserName; merchantUrl is likewise returned by
     * getUserPhoto.
     */
    private String merchant;
    private String merchantUrl;
    private String orderState;
    public String price;
    private String agentSourceId;
    private String waybillReceiveId;
    private String waybillReceiveState;
    /**
     * Also returned by getSourceNo.
     */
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
    /**
     * Also returned by getCarCount. It is not derived from carSum or carReceive.
     */
    private String carTimesTotal;
    /**
     * Stored as received. getCarType replaces the text 不限 with 车型不限 on read, while
     * getGoodsCategory returns the raw value.
     */
    private String carType;
    /**
     * Unlike carType, this field gets no 不限 mapping on read. getCarTypeCDesc builds its line from
     * it.
     */
    private String carTypeC;
    private String dangerous;
    /**
     * Tonnage bounds kept as text. The description builders join them as start ~ end followed by
     * 吨.
     */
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

    /**
     * Stores the raw code; the display text comes from getUnitText or getUnitName.
     */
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
     * Returns an empty string instead of null, so callers can call equals or isEmpty on the result
     * without a null check.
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
     * Builds a label such as 3月5日+2天 from loadingDate and toleranceDays. Each part fails on its
     * own, so a bad date still allows the tolerance suffix and a bad tolerance still keeps the
     * date.
     */
    public String getLoadingDateDisplay() {
        // A new formatter is made on every call. DateFormat.parse reads a leading yyyy-MM-dd and
        // may ignore trailing text such as a time. A null or unparsable value throws into the
        // empty catch, which leaves date as "".
        DateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
        String date = "";
        try {
            Date d = ft.parse(getLoadingDate());
            // Date.getMonth counts from 0, hence the + 1. A stored date on day 5 of March gives
            // month index 2 and the text 3月5日, with no leading zeros.
            date = String.format("%1$s月%2$s日", d.getMonth() + 1, d.getDate());
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(getToleranceDays())) {
            try {
                // Integer.valueOf throws on text such as "2天" or " 2", and the catch swallows it,
                // so nothing is appended. Zero and negative values also append nothing, while "2"
                // appends +2天.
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
     * Joins car type, tonnage range and car length into one line. For example, carType 不限,
     * deadWeightStart 10, deadWeightEnd 20 and carLength 9.6 give 车型不限  10 ~ 20吨 9.6米. Calling
     * this can also change the stored carLength.
     */
    public String getVehicleDescription() {
        String str = getCarType();
        boolean isContinue = false;
        if (!TextUtils.isEmpty(getDeadWeightStart())) {
            str += "  " + getDeadWeightStart();
            isContinue = true;
        }
        if (!TextUtils.isEmpty(getDeadWeightEnd())) {
            // The ~ separator is added only when a start weight was written. With only an end
            // weight, the tonnage follows the type directly with no space.
            if (isContinue)
                str += " ~ ";
            str += getDeadWeightEnd() + "吨";
        }
        // Lengths "0" and "0米" fail this test, and they also fail the else-if below, so they add
        // no length text at all. A null or empty length adds 车长不限 instead.
        if (!TextUtils.isEmpty(getCarLength()) && !"0".equals(getCarLength()) && !"0米".equals(getCarLength())) {
            // Rewrites the field itself from 不限 to 车长不限, so building the description changes the
            // object. Later reads and serialized copies see 车长不限. The appended text is the same
            // either way, because getCarLength already maps 不限 on read.
            if ("不限".equals(carLength)) {
                setCarLength("车长不限");
            }
            str += " " + getCarLength();
            // 米 is added only to a bare number, so 9.6 becomes 9.6米 while 9.6米 and 车长不限 stay as
            // they are. This reads the field, which the rewrite above has already updated.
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
     * Only the exact text 不限 comes back as 车长不限. Every other value, including null, "0" and "0米",
     * is returned unchanged.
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
     * Only the exact text 不限 becomes 车型不限, and null is returned as null.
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

    /**
     * Shared by the three date label builders, which append the value only when it parses to a
     * positive int.
     */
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
     * Uses equalsIgnoreCase, so a literal "null" in any case is treated like a missing unit and
     * gives "". Any value other than 1, 2 or 3 is shown as received; for example, "kg" stays "kg".
     */
    public String getUnitText() {
        if (unit == null || "null".equalsIgnoreCase(unit)) {
            return "";
        } else if ("1".equalsIgnoreCase(unit)) {
            return "吨";
        } else if ("2".equalsIgnoreCase(unit)) {
            return "米";
        } else if ("3".equalsIgnoreCase(unit)) {
            return "方";
        } else {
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

    /**
     * The description builders also call this to turn a stored 不限 into 车长不限.
     */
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

    // Members of the detail copy (goods.entity.GoodSource), kept here so one class serves both.

    private String isPublic;

    /**
     * 货源类型
     */
    private String sourceType;

    /**
     * 货源状态
     */
    private String sourceState;

    /**
     * 货源备注
     */
    private String remark;

    /**
     * 所需数量
     */
    private String needCount;

    /**
     * 待调度数量
     */
    private String pendingCount;

    /**
     * Public. It is read back by getSurplusSize and getRemainAmount and is independent of
     * surplusAmount and surplusAmout.
     */
    public String surplusSize;

    /**
     * 已调度数量
     */
    private String dispatch;

    /**
     * 已完成数量
     */
    private String finishCount;

    private String transitCount;

    /**
     * 总体积/总重量
     */
    private String size;

    /**
     * 总件数
     */
    private String totalCount;

    /**
     * Also returned by getShowRule.
     */
    private String hasRule;

    /**
     * 装货卸货备注类型
     */
    private String loadType;

    /**
     * 装货金额
     */
    private String loadFreight;

    /**
     * 卸货金额
     */
    private String unloadFreight;

    /**
     * Read through getHasServer, which turns null into an empty string. The getters for
     * serverMoney, infoMoney, infoFrozen and serverFrozen do the same.
     */
    private String hasServer;

    private String serverMoney;

    /**
     * 信息押金
     */
    private String infoMoney;

    /**
     * 是否冻结信息押金
     */
    private String infoFrozen;

    /**
     * 是否冻结服务费
     */
    private String serverFrozen;

    /**
     * 装货地址code
     */
    public String loadAreaCode;

    /**
     * 装货人
     */
    private String loadContact;

    /**
     * 装货吃水
     */
    public String loadDraft;

    /**
     * 装货经度
     */
    private String loadLongitude;

    /**
     * 装货纬度
     */
    private String loadLatitude;

    /**
     * 卸货地址code
     */
    public String unLoadAreaCode;

    /**
     * 卸货经度
     */
    private String unloadLongitude;

    /**
     * 卸货人
     */
    private String unloadContact;

    /**
     * 卸货人电话
     */
    private String unloadPhone;

    /**
     * 卸货吃水
     */
    public String unloadDraft;

    /**
     * Together with unloadLongitude, exposed as getEndLatitude and getEndLongitude; the load
     * coordinates serve as the start pair.
     */
    private String unloadLatitude;

    /**
     * 出发地地址
     */
    private String startLoc;

    /**
     * 目的地地址
     */
    private String endLoc;

    /**
     * 创建人名称
     */
    private String creatorName;

    /**
     * 创建人手机号
     */
    private String creatorMobile;

    /**
     * Also returned by getAutoReceive.
     */
    private String isAutoChoiceDriver;

    /**
     * Also returned by getUserCode.
     */
    private String merchantCompanyCode;

    //车辆规格要求
    private String carLoadSize;


    public String carrierCompanyName;


    //集装箱货源
    //所属系统
    private String containerAscription;

    //所属集箱卡车
    private String containerCard;

    //所属公司
    private String containerCompany;

    //集号
    private String containerCount;

    //箱号
    private String containerNo;

    //实际铅封
    private String containerSeal;

    //集装箱尺寸
    private String containerSize;

    /**
     * Also returned by getChestCount.
     */
    private String containerSum;

    //集装箱类型
    private String containerType;

    //发布方铅封号
    private String sealCard;

    //集装箱类型名字
    private String containerTypeName;


    /**
     * Also returned by getNeedLoadDate.
     */
    private String autoUpdate;
//调度时间

    public String toleratePercentage = "";

    /**
     * round starts as "0", and tolerate, toleratePrice, toleratePercentage and collectState start
     * as "". Their getters therefore return non-null until a caller sets null. toleratePrice is
     * also returned by getLossPrice.
     */
    public String round = "0";

    public String tolerate = "";

    public String toleratePrice = "";


    public String collectState = "";


    public String getCreatorName() {
        return creatorName;
    }


    public void setContainerSeal(String containerSeal) {
        this.containerSeal = containerSeal;
    }


    public void setContainerSize(String containerSize) {
        this.containerSize = containerSize;
    }


    public void setContainerSum(String containerSum) {
        this.containerSum = containerSum;
    }


    public String getRemark() {
        return remark;
    }


    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }


    public String getDispatch() {
        return dispatch;
    }


    public void setContainerTypeName(String containerTypeName) {
        this.containerTypeName = containerTypeName;
    }


    public void setSourceState(String sourceState) {
        this.sourceState = sourceState;
    }


    public String getRound() {
        return round;
    }


    public void setCreatorMobile(String creatorMobile) {
        this.creatorMobile = creatorMobile;
    }


    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }


    public String getSealCard() {
        return sealCard;
    }


    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }


    public String getServerFrozen() {
        return serverFrozen == null ? "" : serverFrozen;
    }


    public void setStartLoc(String startLoc) {
        this.startLoc = startLoc;
    }


    public String getServerMoney() {
        return serverMoney == null ? "" : serverMoney;
    }


    /**
     * Builds the same line as getVehicleDescription except for the length fallback. Here a length
     * of "0" or "0米" gives 车长不限, and a null or empty length adds nothing.
     */
    public String getCarTypeDesc() {
        String result = getCarType();
        boolean isMinValid = false;
        if (!TextUtils.isEmpty(getDeadWeightStart())) {
            result += "  " + getDeadWeightStart();
            isMinValid = true;
        }
        if (!TextUtils.isEmpty(getDeadWeightEnd())) {
            if (isMinValid)
                result += " ~ ";
            result += getDeadWeightEnd() + "吨";
        }
        if (!TextUtils.isEmpty(getCarLength()) && !"0".equals(getCarLength()) && !"0米".equals(getCarLength())) {
            // The same in-place rewrite of 不限 to 车长不限 as in getVehicleDescription.
            if ("不限".equals(carLength)) {
                setCarLength("车长不限");
            }
            result += " " + getCarLength();
            if (!carLength.contains("米") && !"车长不限".equals(carLength) && !"不限".equals(carLength))
                result += "米";
        } else if (!TextUtils.isEmpty(getCarLength())) {
            result += " 车长不限";
        }
        return result;
    }


    public void setSurplusSize(String surplusSize) {
        this.surplusSize = surplusSize;
    }


    public String getEndLoc() {
        return endLoc;
    }


    /**
     * Starts from carTypeC, which comes back without the 不限 mapping, so 不限 stays as is. The weight
     * and length steps and the empty-length fallback match getVehicleDescription, so "0" or "0米"
     * adds no length text.
     */
    public String getCarTypeCDesc() {
        String result = getCarTypeC();
        boolean isMinValid = false;
        if (!TextUtils.isEmpty(getDeadWeightStart())) {
            result += "  " + getDeadWeightStart();
            isMinValid = true;
        }
        if (!TextUtils.isEmpty(getDeadWeightEnd())) {
            if (isMinValid)
                result += " ~ ";
            result += getDeadWeightEnd() + "吨";
        }
        if (!TextUtils.isEmpty(getCarLength()) && !"0".equals(getCarLength()) && !"0米".equals(getCarLength())) {
            if ("不限".equals(carLength)) {
                setCarLength("车长不限");
            }
            result += " " + getCarLength();
            if (!carLength.contains("米") && !"车长不限".equals(carLength) && !"不限".equals(carLength))
                result += "米";
        } else if (TextUtils.isEmpty(getCarLength()))
            result += " 车长不限";
        return result;
    }


    public void setDispatch(String dispatch) {
        this.dispatch = dispatch;
    }


    public String getFinishCount() {
        return finishCount;
    }


    public String getSize() {
        return size;
    }


    public void setTolerate(String tolerate) {
        this.tolerate = tolerate;
    }


    public void setToleratePercentage(String toleratePercentage) {
        this.toleratePercentage = toleratePercentage;
    }


    public void setEndLoc(String endLoc) {
        this.endLoc = endLoc;
    }


    public void setToleratePrice(String toleratePrice) {
        this.toleratePrice = toleratePrice;
    }


    public void setFinishCount(String finishCount) {
        this.finishCount = finishCount;
    }


    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }


    public String getHasRule() {
        return hasRule;
    }


    public void setTransitCount(String transitCount) {
        this.transitCount = transitCount;
    }


    public String getHasServer() {
        return hasServer == null ? "" : hasServer;
    }


    public String getSourceState() {
        return sourceState;
    }


    public void setUnLoadAreaCode(String unLoadAreaCode) {
        this.unLoadAreaCode = unLoadAreaCode;
    }


    /**
     * Same mapping as getUnitText, written as an early return for null or "null" followed by the
     * code checks. getUnit returns this result.
     */
    public String getUnitName() {
        if (unit == null || "null".equalsIgnoreCase(unit)) {
            return "";
        }

        if ("1".equalsIgnoreCase(unit)) {
            return "吨";
        } else if ("2".equalsIgnoreCase(unit)) {
            return "米";
        } else if ("3".equalsIgnoreCase(unit)) {
            return "方";
        } else {
            return unit;
        }
    }


    public String getSourceType() {
        return sourceType;
    }


    public void setHasRule(String hasRule) {
        this.hasRule = hasRule;
    }


    public void setHasServer(String hasServer) {
        this.hasServer = hasServer;
    }


    public void setUnloadContact(String unloadContact) {
        this.unloadContact = unloadContact;
    }


    public String getInfoFrozen() {
        return infoFrozen == null ? "" : infoFrozen;
    }


    public String getStartLoc() {
        return startLoc;
    }


    public void setUnloadDraft(String unloadDraft) {
        this.unloadDraft = unloadDraft;
    }


    public String getInfoMoney() {
        return infoMoney == null ? "" : infoMoney;
    }


    public void setInfoFrozen(String infoFrozen) {
        this.infoFrozen = infoFrozen;
    }


    public void setUnloadFreight(String unloadFreight) {
        this.unloadFreight = unloadFreight;
    }


    public String getIsAutoChoiceDriver() {
        return isAutoChoiceDriver;
    }

    public String getSurplusSize() {
        return surplusSize;
    }


    public void setInfoMoney(String infoMoney) {
        this.infoMoney = infoMoney;
    }


    public void setUnloadLatitude(String unloadLatitude) {
        this.unloadLatitude = unloadLatitude;
    }


    public void setIsAutoChoiceDriver(String isAutoChoiceDriver) {
        this.isAutoChoiceDriver = isAutoChoiceDriver;
    }


    public void setUnloadLongitude(String unloadLongitude) {
        this.unloadLongitude = unloadLongitude;
    }


    public String getTolerate() {
        return tolerate;
    }


    public void setUnloadPhone(String unloadPhone) {
        this.unloadPhone = unloadPhone;
    }


    public String getIsPublic() {
        return isPublic;
    }


    public String getToleratePercentage() {
        return toleratePercentage;
    }


    public String getToleratePrice() {
        return toleratePrice;
    }


    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }


    public String getTotalCount() {
        return totalCount;
    }


    public String getLoadAreaCode() {
        return loadAreaCode;
    }


    public String getTransitCount() {
        return transitCount;
    }


    public void setLoadAreaCode(String loadAreaCode) {
        this.loadAreaCode = loadAreaCode;
    }


    public String getLoadContact() {
        return loadContact;
    }


    public String getUnLoadAreaCode() {
        return unLoadAreaCode;
    }


    public void setLoadContact(String loadContact) {
        this.loadContact = loadContact;
    }


    public String getUnloadContact() {
        return unloadContact;
    }


    public void setLoadDraft(String loadDraft) {
        this.loadDraft = loadDraft;
    }


    /**
     * TextUtils.isEmpty already covers null, so null or "" gives 暂无信息. Otherwise 米 is appended;
     * for example, "3.5" gives 3.5米.
     */
    public String getLoadDraftText() {
        return loadDraft == null || TextUtils.isEmpty(loadDraft) ? "暂无信息" : loadDraft + "米";
    }

    /**
     * The same rule applied to unloadDraft.
     */
    public String getUnloadDraftText() {
        return unloadDraft == null || TextUtils.isEmpty(unloadDraft) ? "暂无信息" : unloadDraft + "米";
    }


    public void setLoadFreight(String loadFreight) {
        this.loadFreight = loadFreight;
    }


    public void setLoadLatitude(String loadLatitude) {
        this.loadLatitude = loadLatitude;
    }


    public String getLoadLatitude() {
        return loadLatitude;
    }


    public String getUnloadLatitude() {
        return unloadLatitude;
    }


    public void setLoadLongitude(String loadLongitude) {
        this.loadLongitude = loadLongitude;
    }


    public String getLoadLongitude() {
        return loadLongitude;
    }


    public String getUnloadLongitude() {
        return unloadLongitude;
    }


    public String getUnloadPhone() {
        return unloadPhone;
    }


    public String getUnloadFreight() {
        return unloadFreight;
    }


    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }


    public String getLoadType() {
        return loadType;
    }


    public String getLoadFreight() {
        return loadFreight;
    }


    // 格式化为"M月d日"，有浮动天数时追加"+N天"
    public String getLoadingDateText() {
        // Same steps as getLoadingDateDisplay, but month and day pass to String.format through an
        // Object array. A failed parse leaves result as "".
        Object[] args = new Object[2];
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = "";
        try {
            Date date = format.parse(getLoadingDate());
            // getMonth is zero-based, so month index 2 becomes 3 in the label.
            args[0] = date.getMonth() + 1;
            args[1] = date.getDate();
            result = String.format("%1$s月%2$s日", args);
        } catch (Exception e) {
        }
        // A positive integer tolerance such as 2 appends +2天. Non-numeric text and values up to 0
        // append nothing.
        if (!TextUtils.isEmpty(getToleranceDays())) {
            try {
                if (Integer.valueOf(getToleranceDays()).intValue() > 0) {
                    result = result + "+" + getToleranceDays() + "天";
                }
            } catch (Exception e) {
            }
        }
        return result;
    }


    // 格式化为"M月d日"，有浮动天数时追加"+N天"
    public String getLoadDateText() {
        // Parses loadDate instead of loadingDate but applies the same toleranceDays suffix. When
        // the date fails to parse, for example, tolerance 2 alone gives +2天.
        Object[] args = new Object[2];
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = "";
        try {
            Date date = format.parse(getLoadDate());
            args[0] = date.getMonth() + 1;
            args[1] = date.getDate();
            result = String.format("%1$s月%2$s日", args);
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(getToleranceDays())) {
            try {
                if (Integer.valueOf(getToleranceDays()).intValue() > 0) {
                    result = result + "+" + getToleranceDays() + "天";
                }
            } catch (Exception e) {
            }
        }
        return result;
    }


    public void setAutoUpdate(String autoUpdate) {
        this.autoUpdate = autoUpdate;
    }


    public void setMerchantCompanyCode(String merchantCompanyCode) {
        this.merchantCompanyCode = merchantCompanyCode;
    }


    public String getAutoUpdate() {
        return autoUpdate;
    }


    public String getMerchantCompanyCode() {
        return merchantCompanyCode;
    }


    public void setCarLoadSize(String carLoadSize) {
        this.carLoadSize = carLoadSize;
    }


    public String getCarLoadSize() {
        return carLoadSize;
    }


    public void setNeedCount(String needCount) {
        this.needCount = needCount;
    }


    public String getNeedCount() {
        return needCount;
    }


    public void setPendingCount(String pendingCount) {
        this.pendingCount = pendingCount;
    }


    public String getPendingCount() {
        return pendingCount;
    }


    public void setContainerAscription(String containerAscription) {
        this.containerAscription = containerAscription;
    }


    public String getContainerAscription() {
        return containerAscription;
    }


    public void setContainerCard(String containerCard) {
        this.containerCard = containerCard;
    }


    public String getContainerCard() {
        return containerCard;
    }


    public void setContainerCompany(String containerCompany) {
        this.containerCompany = containerCompany;
    }


    public String getContainerCompany() {
        return containerCompany;
    }


    public void setContainerCount(String containerCount) {
        this.containerCount = containerCount;
    }


    public String getContainerCount() {
        return containerCount;
    }


    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }


    public String getContainerNo() {
        return containerNo;
    }


    public void setCarrierCompanyName(String carrierCompanyName) {
        this.carrierCompanyName = carrierCompanyName;
    }


    public String getContainerSeal() {
        return containerSeal;
    }


    public String getCarrierCompanyName() {
        return carrierCompanyName;
    }


    public void setCollectState(String collectState) {
        this.collectState = collectState;
    }


    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getContainerSize() {
        return containerSize;
    }


    public String getCollectState() {
        return collectState;
    }


    public void setRound(String round) {
        this.round = round;
    }


    public String getContainerSum() {
        return containerSum;
    }


    public void setSealCard(String sealCard) {
        this.sealCard = sealCard;
    }


    public String getContainerType() {
        return containerType;
    }


    public void setServerFrozen(String serverFrozen) {
        this.serverFrozen = serverFrozen;
    }


    public String getContainerTypeName() {
        return containerTypeName;
    }


    public void setServerMoney(String serverMoney) {
        this.serverMoney = serverMoney;
    }


    public String getCreatorMobile() {
        return creatorMobile;
    }


    public void setSize(String size) {
        this.size = size;
    }

    // Names the detail screens of the pending-communication and captain flows read the same
    // values under.

    // the unit as text (吨, 米, 方), as the amounts are shown with it
    public String getUnit() {
        // The public field unit still holds the raw code. Reading unit directly and calling
        // getUnit can therefore give "1" and 吨 for the same object.
        return getUnitName();
    }

    // receiveType = receiveState: "1" offers to take the order
    public String getReceiveType() {
        return receiveState;
    }

    // needLoadDate = autoUpdate: "1" asks for a loading date
    public String getNeedLoadDate() {
        return autoUpdate;
    }

    public String getLoadName() {
        return loadContact;
    }

    public String getUnloadName() {
        return unloadContact;
    }

    public String getHideFreight() {
        return hidePrice;
    }

    // the shipper's company code, used for its comment grade
    public String getUserCode() {
        return merchantCompanyCode;
    }

    public String getSourceNo() {
        return sourceCode;
    }

    // the shipper shown on the detail
    public String getUserName() {
        return merchant;
    }

    public String getUserPhoto() {
        return merchantUrl;
    }

    public String getStartPlace() {
        return startCity;
    }

    public String getEndPlace() {
        return endCity;
    }

    public String getIsDangerous() {
        return dangerous;
    }

    // raw car type ("集装箱" = container)
    public String getGoodsCategory() {
        return carType;
    }

    // container size code: 1 20尺, 2 40尺, 3 TANK, 4 40HC, 5 45尺
    public String getChestSize() {
        return containerType;
    }

    public String getChestCount() {
        return containerSum;
    }

    public String getChestNumber() {
        // Returns containerCard, not containerNo.
        return containerCard;
    }

    public String getSealNumber() {
        return sealCard;
    }

    public String getCarCount() {
        // Returns carTimesTotal rather than carSum or carReceive.
        return carTimesTotal;
    }

    public String getPerCarAmount() {
        // Returns carLoadSize.
        return carLoadSize;
    }

    public String getAutoReceive() {
        return isAutoChoiceDriver;
    }

    public String getLoadTime() {
        // Returns the formatted label built from loadingDate, not loadDate, including any +N天
        // suffix.
        return getLoadingDateText();
    }

    public String getIsBatch() {
        // Returns isTon.
        return isTon;
    }

    public String getGoodsName() {
        return sourceName;
    }

    public String getRemainAmount() {
        // Returns surplusSize, not surplusAmount or surplusAmout.
        return surplusSize;
    }

    public String getGoodsAmount() {
        // Returns size.
        return size;
    }

    // "1" = 可接受电议
    public String getAcceptNegotiate() {
        return phoneContact;
    }

    public String getLossPrice() {
        // Returns toleratePrice, which is "" until it is set.
        return toleratePrice;
    }

    public String getShowRule() {
        return hasRule;
    }

    /**
     * The load coordinates serve as the start pair here, just as the unload coordinates serve as
     * the end pair below.
     */
    public String getStartLatitude() {
        return loadLatitude;
    }

    public String getStartLongitude() {
        return loadLongitude;
    }

    public String getEndLatitude() {
        return unloadLatitude;
    }

    public String getEndLongitude() {
        return unloadLongitude;
    }
}
