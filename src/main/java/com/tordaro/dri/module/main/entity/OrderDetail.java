/*
 * Holds one freight order's detail as plain string fields, read and written through getters and
 * setters, with nothing computed when a value is stored. A few getters derive display text instead
 * of returning a field: getCarSummary builds a vehicle line from carType, the weight range and
 * getDisplayCarLength; getUnitText turns the unit code into a word; getLoadingDateSummary adds the
 * tolerance days to the loading date. Several getters turn null into "", while the alias getters
 * near the end read the same fields under other names, mostly without that mapping.
 */
package com.tordaro.dri.module.main.entity;

import android.text.TextUtils;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * Every field is a String, including amounts, coordinates, counts and flags, so any numeric check
 * happens in the derived getters or in callers. Many fields, such as driverId, price and mmsi, are
 * public and can be written directly without their setters.
 */
public class OrderDetail extends Commonbase implements Serializable {
    private String orderId;//订单id
    /**
     * driverId is public, so assigning the field and calling setDriverId have the same effect.
     */
    public String driverId;//司机id
    private String driverCancelState;//司机取消订单的状态
    public String distributeDriverId;//调度的司机协助id
    public String distributeDriverCancelState;//调度司机订单的状态
    public String carrierDriverId;//承运人司机id
    public String carrierCompanyName;//承运人公司名
    private String amount;//补款金额
    private String freight;//运费
    public String freightType;//承运人司机运费类型
    private String carType; //车型
    private String dangerous;//是否危险品
    private String carLength; //车长（米）
    private String loadType;
    private String containerCompany;//集装箱公司
    private String containerSize;//集装箱尺寸
    private String containerType;
    private String containerTypeName;//集装箱类型
    private String containerCard;//集装箱卡号
    private String containerCount;
    private String containerNo;//集装箱号
    private String containerSeal;
    private String sealCard;//封条卡号
    private String containerSum;//集装箱个数
    private String containerAscription;//货物属性
    private String merchant;//货主信息
    /**
     * merchant and merchantUrl are also read through getMerchantName and getMerchantAvatar further
     * down.
     */
    private String merchantUrl;//商家图标地址
    //船运
    public String mmsi;//MMSI 唯一标志号

    public String getMmsi() {
        return mmsi;
    }

    public String shipName;//船名
    public String loadAreaCode;//装载地行政区域编码
    public String unLoadAreaCode;//卸载地行政区域编码
    private String startCity;//发货人城市
    private String startLoc;//发货人具体位置
    private String endCity;//收货人城市
    private String endLoc;//收货人具体位置
    private String orderState;//订单状态
    private String merCancelState;//确认取消订单状态

    public String getDeadWeightEnd() {
        return deadWeightEnd;
    }

    public String getBizBankId() {
        return bizBankId;
    }

    public void setBizBankId(String bizBankId) {
        this.bizBankId = bizBankId;
    }

    public void setIsTon(String isTon) {
        this.isTon = isTon;
    }

    public void setUnloadPhone(String unloadPhone) {
        this.unloadPhone = unloadPhone;
    }

    public String getDeadWeightStart() {
        return deadWeightStart;
    }

    public String getMerCancelState() {
        return merCancelState;
    }

    public void setBizBankName(String bizBankName) {
        this.bizBankName = bizBankName;
    }

    public void setLoadAreaCode(String loadAreaCode) {
        this.loadAreaCode = loadAreaCode;
    }

    public void setWaybillClassify(String waybillClassify) {
        this.waybillClassify = waybillClassify;
    }

    public String getDistributeCarNo() {
        return distributeCarNo;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setLoadContact(String loadContact) {
        this.loadContact = loadContact;
    }

    public String getDistributeDriverCancelState() {
        return distributeDriverCancelState;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setCarLinkId(String carLinkId) {
        this.carLinkId = carLinkId;
    }

    public void setLoadLatitude(String loadLatitude) {
        this.loadLatitude = loadLatitude;
    }

    public String getDistributeDriverId() {
        return distributeDriverId;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setLoadLongitude(String loadLongitude) {
        this.loadLongitude = loadLongitude;
    }

    public String getMerchantUrl() {
        return merchantUrl;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setLoadPhone(String loadPhone) {
        this.loadPhone = loadPhone;
    }

    public String getDistributeFreight() {
        return distributeFreight;
    }

    public String getNewFreightFrozen() {
        return newFreightFrozen;
    }

    public void setCarrierCompanyName(String carrierCompanyName) {
        this.carrierCompanyName = carrierCompanyName;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public String getNewUnloadAddress() {
        return newUnloadAddress;
    }

    public void setCarrierDriverId(String carrierDriverId) {
        this.carrierDriverId = carrierDriverId;
    }

    public void setLoadingDate(String loadingDate) {
        this.loadingDate = loadingDate;
    }

    public String getNewUnloadContact() {
        return newUnloadContact;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMerCancelState(String merCancelState) {
        this.merCancelState = merCancelState;
    }

    public String getDistributeLinkName() {
        return distributeLinkName;
    }

    public String getNewUnloadPhone() {
        return newUnloadPhone;
    }

    public void setContainerAscription(String containerAscription) {
        this.containerAscription = containerAscription;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getDistributePrice() {
        return distributePrice;
    }

    public String getOtherNewFreight() {
        return otherNewFreight;
    }

    public void setContainerCard(String containerCard) {
        this.containerCard = containerCard;
    }

    public void setMerchantUrl(String merchantUrl) {
        this.merchantUrl = merchantUrl;
    }

    public String getDriverCancelState() {
        return driverCancelState;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setContainerCompany(String containerCompany) {
        this.containerCompany = containerCompany;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public String getDriverHasComment() {
        return driverHasComment;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setContainerCount(String containerCount) {
        this.containerCount = containerCount;
    }

    public void setNewFreightFrozen(String newFreightFrozen) {
        this.newFreightFrozen = newFreightFrozen;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getOtherDistributeIsChange() {
        return otherDistributeIsChange;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public void setNewUnloadAddress(String newUnloadAddress) {
        this.newUnloadAddress = newUnloadAddress;
    }

    public String getOtherDistributeNewFreight() {
        return otherDistributeNewFreight;
    }

    public void setContainerSeal(String containerSeal) {
        this.containerSeal = containerSeal;
    }

    public void setNewUnloadContact(String newUnloadContact) {
        this.newUnloadContact = newUnloadContact;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getOtherDistributeNewPrice() {
        return otherDistributeNewPrice;
    }

    public void setContainerSize(String containerSize) {
        this.containerSize = containerSize;
    }

    public void setNewUnloadPhone(String newUnloadPhone) {
        this.newUnloadPhone = newUnloadPhone;
    }

    public String getEndLoc() {
        return endLoc;
    }

    public String getOtherNewSize() {
        return otherNewSize;
    }

    public void setContainerSum(String containerSum) {
        this.containerSum = containerSum;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The getFileOne to getFileFive getters return "" in place of null, so callers can test with
     * isEmpty alone; the getAnnex aliases read the same five fields without this mapping.
     */
    public String getFileFive() {
        return fileFive == null ? "" : fileFive;
    }

    public String getOtherNewPrice() {
        return otherNewPrice;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setContainerTypeName(String containerTypeName) {
        this.containerTypeName = containerTypeName;
    }

    public void setOtherDistributeIsChange(String otherDistributeIsChange) {
        this.otherDistributeIsChange = otherDistributeIsChange;
    }

    public String getFileFour() {
        return fileFour == null ? "" : fileFour;
    }

    public String getPayAgencyFee() {
        return payAgencyFee;
    }

    public void setDangerous(String dangerous) {
        this.dangerous = dangerous;
    }

    public void setOtherDistributeNewFreight(String otherDistributeNewFreight) {
        this.otherDistributeNewFreight = otherDistributeNewFreight;
    }

    public String getFileOne() {
        return fileOne == null ? "" : fileOne;
    }

    public String getPayBankId() {
        return payBankId;
    }

    public void setDeadWeightEnd(String deadWeightEnd) {
        this.deadWeightEnd = deadWeightEnd;
    }

    public void setOtherDistributeNewPrice(String otherDistributeNewPrice) {
        this.otherDistributeNewPrice = otherDistributeNewPrice;
    }

    public String getFileThree() {
        return fileThree == null ? "" : fileThree;
    }

    public String getPayBankName() {
        return payBankName;
    }

    public void setDeadWeightStart(String deadWeightStart) {
        this.deadWeightStart = deadWeightStart;
    }

    public void setOtherNewFreight(String otherNewFreight) {
        this.otherNewFreight = otherNewFreight;
    }

    public String getFileTwo() {
        return fileTwo == null ? "" : fileTwo;
    }

    public String getPayDistributeFreight() {
        return payDistributeFreight;
    }

    public void setDistributeCarNo(String distributeCarNo) {
        this.distributeCarNo = distributeCarNo;
    }

    public void setOtherNewPrice(String otherNewPrice) {
        this.otherNewPrice = otherNewPrice;
    }

    public String getFreight() {
        return freight;
    }

    /**
     * Null becomes "" here; getPrepayAmount reads the same preparePay field and can still return
     * null.
     */
    public String getPreparePay() {
        return preparePay==null?"":preparePay;
    }

    public void setDistributeDriverCancelState(String distributeDriverCancelState) {
        this.distributeDriverCancelState = distributeDriverCancelState;
    }

    public void setOtherNewSize(String otherNewSize) {
        this.otherNewSize = otherNewSize;
    }

    public String getFreightType() {
        return freightType;
    }

    public String getPrice() {
        return price;
    }

    public void setDistributeDriverId(String distributeDriverId) {
        this.distributeDriverId = distributeDriverId;
    }

    public void setPayAgencyFee(String payAgencyFee) {
        this.payAgencyFee = payAgencyFee;
    }

    public String getRemark() {
        return remark;
    }

    public void setDistributeFreight(String distributeFreight) {
        this.distributeFreight = distributeFreight;
    }

    public void setPayBankId(String payBankId) {
        this.payBankId = payBankId;
    }

    public String getHasRule() {
        return hasRule;
    }

    public String getRound() {
        return round;
    }

    public void setDistributeLinkName(String distributeLinkName) {
        this.distributeLinkName = distributeLinkName;
    }

    public void setPayBankName(String payBankName) {
        this.payBankName = payBankName;
    }

    public String getHasServer() {
        return hasServer;
    }

    public String getSealCard() {
        return sealCard;
    }

    public void setDistributePrice(String distributePrice) {
        this.distributePrice = distributePrice;
    }

    public void setPayDistributeFreight(String payDistributeFreight) {
        this.payDistributeFreight = payDistributeFreight;
    }

    public String getHidePrice() {
        return hidePrice;
    }

    /**
     * Null becomes ""; getServiceFee returns the same serverActual field without this mapping.
     */
    public String getServerActual() {
        return serverActual == null ? "" : serverActual;
    }

    public void setDriverCancelState(String driverCancelState) {
        this.driverCancelState = driverCancelState;
    }

    public void setPreparePay(String preparePay) {
        this.preparePay = preparePay;
    }

    /**
     * Null becomes "" so the frozen service fee can be shown or compared without a null check.
     */
    public String getServerFrozen() {
        return serverFrozen == null ? "" : serverFrozen;
    }

    public void setDriverHasComment(String driverHasComment) {
        this.driverHasComment = driverHasComment;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAgencyFeeMode() {
        return agencyFeeMode;
    }

    /**
     * infoActual and infoFrozen follow the same null-to-"" rule as the serverActual and
     * serverFrozen getters.
     */
    public String getInfoActual() {
        return infoActual == null ? "" : infoActual;
    }

    //车辆id
    public String getCarLinkId() {
        // getLinkedCarId returns the same carLinkId field, and setCarLinkId and setLinkedCarId
        // both write it, so either pair can be used.
        return carLinkId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAmount() {
        return amount;
    }

    public String getInfoFrozen() {
        return infoFrozen == null ? "" : infoFrozen;
    }

    public String getShipName() {
        return shipName;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setRound(String round) {
        this.round = round;
    }

    /**
     * 标的id
     */
    public String getInsuranceId() {
        return insuranceId;
    }

    /**
     * 获取货车判断信息
     */
    public String getCarSummary() {
        // Builds one line from carType, then the weight range, then the length, and skips any part
        // whose source is empty. Example: carType "厢式", deadWeightStart "5", deadWeightEnd "10"
        // and carLength "9.6" give "厢式  5 ~ 10吨 9.6米".
        String explan = getCarType();
        boolean carContion = false;
        // carContion records that a start weight was written, so the " ~ " separator appears only
        // when both ends of the range are present.
        if (!TextUtils.isEmpty(getDeadWeightStart())) {
            explan = explan + "  " + getDeadWeightStart();
            carContion = true;
        }
        // The 吨 suffix is added only in this branch. With only deadWeightEnd = "10" the text
        // becomes carType followed directly by "10吨". With only a start weight the number has no
        // unit.
        if (!TextUtils.isEmpty(getDeadWeightEnd())) {
            if (carContion) {
                explan = explan + " ~ ";
            }

            explan = explan + getDeadWeightEnd() + "吨";
        }
        // A length is shown only when it is non-empty and not "0" or "0米"; getDisplayCarLength has
        // already mapped "不限" to "车长不限".
        if (!TextUtils.isEmpty(getDisplayCarLength()) && !"0".equals(getDisplayCarLength()) && !"0米".equals(getDisplayCarLength())) {
            // This changes the stored carLength from "不限" to "车长不限", so calling getCarSummary
            // alters the object. The text it returns is the same either way, because
            // getDisplayCarLength yields "车长不限" for both values.
            if ("不限".equals(carLength)) {
                setCarLength("车长不限");
            }
            explan = explan + " " + getDisplayCarLength();
            // Adds 米 only to a bare number: "9.6" becomes "9.6米", while "9.6米" and the two
            // unlimited markers stay as they are. carLength cannot be null here, because the
            // display length was non-empty.
            if (!carLength.contains("米") && !"车长不限".equals(carLength) && !"不限".equals(carLength)) {
                explan = explan + "米";
            }
        } else {
            // This branch is reached for "0", "0米", an empty length or null. Only the non-empty
            // zero values add " 车长不限"; an empty or null length adds nothing.
            if (!TextUtils.isEmpty(getDisplayCarLength())) {
                explan = explan + " " + "车长不限";
            }
        }
        return explan;
    }
    public void setEndLoc(String endLoc) {
        this.endLoc = endLoc;
    }

    public void setSealCard(String sealCard) {
        this.sealCard = sealCard;
    }

    public String getBizBankName() {
        return bizBankName;
    }

    public String getInsurancePercentage() {
        return insurancePercentage;
    }

    public String getSourceModel() {
        return sourceModel;
    }

    public void setFileFive(String fileFive) {
        this.fileFive = fileFive;
    }

    public void setServerActual(String serverActual) {
        this.serverActual = serverActual;
    }

    /**
     * 获取车长显示
     */
    public String getDisplayCarLength() {
        // Only the exact value "不限" is rewritten. Any other value, including null, "" and "0", is
        // returned unchanged, which is why getCarSummary checks for zero itself.
        if ("不限".equals(carLength)) {
            return "车长不限";
        }
        return carLength;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setFileFour(String fileFour) {
        this.fileFour = fileFour;
    }

    public void setServerFrozen(String serverFrozen) {
        this.serverFrozen = serverFrozen;
    }

    /**
     * 车辆id
     */
    public String getLinkedCarId() {
        // This is an alias of getCarLinkId and reads the same carLinkId field.
        return carLinkId;
    }

    /**
     * 标的金额
     */
    public String getInsuranceSize() {
        return insuranceSize;
    }

    /**
     * 发货人城市
     */
    public String getStartCity() {
        return startCity;
    }

    public void setFileOne(String fileOne) {
        this.fileOne = fileOne;
    }

    /**
     * Writes carLinkId, the same field setCarLinkId writes.
     */
    public void setLinkedCarId(String carLinkId) {
        this.carLinkId = carLinkId;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getInsuranceState() {
        return insuranceState;
    }

    public String getStartLoc() {
        return startLoc;
    }

    public void setFileThree(String fileThree) {
        this.fileThree = fileThree;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getCarType() {
        return carType;
    }

    public String getIsChangeUnload() {
        return isChangeUnload;
    }

    public String getSurplusAmout() {
        return surplusAmout;
    }

    public void setFileTwo(String fileTwo) {
        this.fileTwo = fileTwo;
    }

    public void setSourceModel(String sourceModel) {
        this.sourceModel = sourceModel;
    }

    /**
     * 承运人公司名
     */
    public String getCarrierCompanyName() {
        return carrierCompanyName;
    }

    public String getIsMonthly() {
        return isMonthly;
    }

    public String getToleranceDays() {
        return toleranceDays;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getCarrierDriverId() {
        return carrierDriverId;
    }

    public String getIsPreparePay() {
        return isPreparePay== null ?"":isPreparePay;
    }

    public String getTolerate() {
        return tolerate;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getCode() {
        return code;
    }

    public String getIsTon() {
        return isTon;
    }

    public String getToleratePercentage() {
        return toleratePercentage;
    }

    public void setHasRule(String hasRule) {
        this.hasRule = hasRule;
    }

    public void setStartLoc(String startLoc) {
        this.startLoc = startLoc;
    }

    /**
     * 货物属性
     */
    public String getContainerAscription() {
        return containerAscription;
    }

    public String getLoadAreaCode() {
        return loadAreaCode;
    }

    public String getToleratePrice() {
        return toleratePrice;
    }

    public void setHasServer(String hasServer) {
        this.hasServer = hasServer;
    }

    public void setSurplusAmout(String surplusAmout) {
        this.surplusAmout = surplusAmout;
    }

    public String getContainerCard() {
        return containerCard;
    }

    public String getLoadContact() {
        return loadContact;
    }

    public String getTrueFreight() {
        return trueFreight;
    }

    public void setHidePrice(String hidePrice) {
        this.hidePrice = hidePrice;
    }

    public void setToleranceDays(String toleranceDays) {
        this.toleranceDays = toleranceDays;
    }

    public String getContainerCompany() {
        return containerCompany;
    }

    public String getLoadLatitude() {
        return loadLatitude;
    }

    public String getUnLoadAreaCode() {
        return unLoadAreaCode;
    }

    public void setInfoActual(String infoActual) {
        this.infoActual = infoActual;
    }

    public void setTolerate(String tolerate) {
        this.tolerate = tolerate;
    }

    public String getContainerCount() {
        return containerCount;
    }

    /**
     * 获取接单单位
     */
    public String getUnitText() {
        // Maps the stored unit code to a display word. Null or the text "null" in any case gives
        // "", "1" gives 吨, "2" gives 米 and "3" gives 方. Any other value is returned as stored, so
        // "件" stays "件".
        if (unit == null || "null".equalsIgnoreCase(unit)) return "";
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

    public void setInfoFrozen(String infoFrozen) {
        this.infoFrozen = infoFrozen;
    }

    public void setToleratePercentage(String toleratePercentage) {
        this.toleratePercentage = toleratePercentage;
    }

    public String getContainerNo() {
        return containerNo;
    }

    public String getLoadLongitude() {
        return loadLongitude;
    }

    public String getUnloadContact() {
        return unloadContact;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setToleratePrice(String toleratePrice) {
        this.toleratePrice = toleratePrice;
    }

    public String getContainerSeal() {
        return containerSeal;
    }

    public String getUnloadLatitude() {
        return unloadLatitude;
    }

    public void setInsurancePercentage(String insurancePercentage) {
        this.insurancePercentage = insurancePercentage;
    }

    public void setTrueFreight(String trueFreight) {
        this.trueFreight = trueFreight;
    }

    public String getContainerSize() {
        return containerSize;
    }

    public String getLoadPhone() {
        return loadPhone;
    }

    public String getUnloadLongitude() {
        return unloadLongitude;
    }

    public void setInsuranceSize(String insuranceSize) {
        this.insuranceSize = insuranceSize;
    }

    public void setUnLoadAreaCode(String unLoadAreaCode) {
        this.unLoadAreaCode = unLoadAreaCode;
    }

    //集装箱个数
    public String getContainerSum() {
        return containerSum;
    }

    public String getLoadingDateSummary() {
        // Appends the tolerance window to the loading date: a loading date L with toleranceDays
        // "3" yields L + "+3天". A value of "0", a negative number or text that Integer.valueOf
        // cannot parse leaves the date unchanged.
        String loadingDate = getLoadingDate();
        if (!TextUtils.isEmpty(getToleranceDays())) {
            try {
                // The parsed number is used only to test that the count is positive. The suffix
                // appends the original toleranceDays string, and a parse failure is caught below.
                int toleranceNum = Integer.valueOf(getToleranceDays());
                if (toleranceNum > 0) {
                    loadingDate = loadingDate + "+" + getToleranceDays() + "天";
                }
            } catch (Exception e) {
                // 天数不是数字时只显示装车日期
            }
        }
        return loadingDate;
    }

    /**
     * 卸货电话
     */
    public String getUnloadPhone() {
        return unloadPhone;
    }

    public void setInsuranceState(String insuranceState) {
        this.insuranceState = insuranceState;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getContainerType() {
        return containerType;
    }

    public String getLoadType() {
        return loadType;
    }

    //货物分类
    public String getWaybillClassify() {
        return waybillClassify;
    }

    public void setIsChangeUnload(String isChangeUnload) {
        this.isChangeUnload = isChangeUnload;
    }

    public void setUnloadContact(String unloadContact) {
        this.unloadContact = unloadContact;
    }

    public String getContainerTypeName() {
        return containerTypeName;
    }

    public String getLoadingDate() {
        return loadingDate;
    }

    public void setAgencyFeeMode(String agencyFeeMode) {
        this.agencyFeeMode = agencyFeeMode;
    }

    public void setIsMonthly(String isMonthly) {
        this.isMonthly = isMonthly;
    }

    public void setUnloadLatitude(String unloadLatitude) {
        this.unloadLatitude = unloadLatitude;
    }

    public String getDangerous() {
        return dangerous;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIsPreparePay(String isPreparePay) {
        this.isPreparePay = isPreparePay;
    }

    public void setUnloadLongitude(String unloadLongitude) {
        this.unloadLongitude = unloadLongitude;
    }

    private String carLinkId;//车辆绑定id
    private String carNo; //车牌号
    public String insuranceId;//标的id
    public String insuranceState;// 投保状态
    public String insuranceSize;// 钱数
    public String insurancePercentage;// 保险比例
    private String loadingDate;//装车日期
    private String loadLongitude;//装货地经度
    private String loadLatitude;//装货地纬度
    private String loadPhone;//装货电话
    private String loadContact;//装车联系人
    private String unloadLongitude;//卸货地经度
    private String unloadLatitude;//卸货地纬度
    private String unloadPhone;//卸货电话
    private String unloadContact;//卸货联系人
    private String waybillClassify;//货物分类
    public String price;//用户填写的运费金额
    public String trueFreight;//实际运费
    public String otherNewPrice;//更改条件的新运费
    public String otherNewFreight;//更改条件的新运费基准
    public String otherNewSize;//更改条件的新的吨数件数
    public String otherDistributeNewPrice;//调度更改条件的新运费
    public String otherDistributeNewFreight;//调度更改条件的新运费基准
    private String fileOne;//凭证照片1
    private String fileTwo;//凭证照片2
    private String fileThree;//凭证照片3
    private String fileFour;//凭证照片4
    private String fileFive;//凭证照片5
    private String remark;//备注
    public String sourceModel;//货源模式
    private String sourceType;//接单类型
    public String hidePrice;//是否隐藏运费价格
    public String distributePrice;//调度金额
    public String distributeFreight;//调度运费
    private String preparePay;//垫付运费
    public String payDistributeFreight;//支付调度司机运费的时候金额
    public String agencyFeeMode;//委托代办费支付方式
    public String payAgencyFee;//支付委托代办费时的金额
    private String bizBankId;//银行id（线下支付时）
    private String bizBankName;//银行名称（线下支付时）
    private String payBankId;//支付时填,银行id（线下支付时）
    private String payBankName;//支付时填,银行名称（线下支付时）
    public String otherDistributeIsChange;//调度能否修改
    private String isChangeUnload;//是否可以更改卸货位置
    private String newUnloadAddress;//新的卸货地址
    private String newUnloadContact;//新的卸货联系人
    private String newUnloadPhone;//新的卸货联系电话
    public String driverHasComment;//司机是否已经评价
    /**
     * round and the three tolerate fields start with non-null defaults ("0" and ""). Their getters
     * return these defaults until a setter stores another value, which may be null.
     */
    public String round = "0";
    public String tolerate = "";//可允许预约多少天内装车
    public String toleratePrice = "";//超出后每天多少元
    public String toleratePercentage = "";//超出后按比例每天收取
    private String isMonthly;//是否承接月结订单
    private String unit;//单位
    private String toleranceDays;//承接多少天装车
    private String hasServer;//是否开启信息费服务
    private String serverFrozen;
    private String serverActual;
    private String infoFrozen;//信息费冻结金额
    private String infoActual;//缓存支付信息费金额
    public String isTon;
    private String code;
    private String distributeLinkName;//调度的司机协助姓名
    private String distributeCarNo;//调度的司机车牌照
    private String deadWeightStart;
    private String deadWeightEnd;
    private String hasRule;
    private String isPreparePay;
    private String newFreightFrozen;
    public String surplusAmout;

    // Names the waybill detail, scan and change-confirm screens read the same values under.

    // the waybill state 1-8 (Commonbase's status would be the reply state)
    @Override
    public String getStatus() {
        // Because this overrides the inherited getter, code that calls getStatus() on a Commonbase
        // reference to this object gets orderState, the same value getOrderState returns.
        return orderState;
    }

    /**
     * Most getters from here on only return an existing field under another name, so changing a
     * field's meaning also changes every alias that reads it. getLoadTime, getUnit, getGoodsUnit
     * and getRuleValue go through other getters instead.
     */
    public String getWaybillNo() {
        return code;
    }

    public String getPlateNumber() {
        return carNo;
    }

    /**
     * Returns distributeLinkName, the dispatched driver's name field, not a value tied to
     * driverId.
     */
    public String getDriverName() {
        return distributeLinkName;
    }

    public String getStartAreaCode() {
        return loadAreaCode;
    }

    /**
     * getEndAreaCode and getUnloadAreaCode both return unLoadAreaCode, just as getUnLoadAreaCode
     * does.
     */
    public String getEndAreaCode() {
        return unLoadAreaCode;
    }

    public String getUnloadAreaCode() {
        return unLoadAreaCode;
    }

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

    public String getStartAddress() {
        // The start and end address getters and the location-text getters all return the city
        // fields. The detailed places come from getLoadAddress and getUnloadAddress, which read
        // startLoc and endLoc.
        return startCity;
    }

    public String getEndAddress() {
        return endCity;
    }

    public String getStartLocationText() {
        return startCity;
    }

    public String getEndLocationText() {
        return endCity;
    }

    public String getCarrierName() {
        return carrierCompanyName;
    }

    public String getLoadAddress() {
        return startLoc;
    }

    public String getUnloadAddress() {
        return endLoc;
    }

    public String getLoadName() {
        return loadContact;
    }

    public String getUnloadName() {
        return unloadContact;
    }

    public String getLoadTime() {
        // Returns the formatted date with its "+N天" suffix from getLoadingDateSummary;
        // getLoadingDate gives the stored value alone.
        return getLoadingDateSummary();
    }

    public String getMerchantAvatar() {
        return merchantUrl;
    }

    public String getMerchantName() {
        return merchant;
    }

    public String getGoodsType() {
        return waybillClassify;
    }

    // raw car type ("集装箱" = container)
    public String getVehicleCategory() {
        return carType;
    }

    public String getContainerSort() {
        return containerType;
    }

    public String getContainerNumber() {
        return containerCard;
    }

    public String getSealNumber() {
        return sealCard;
    }

    // the unit as text (吨, 米, 方)
    public String getUnit() {
        // getUnit and getGoodsUnit both return the display word from getUnitText; no getter in
        // this class returns the raw unit code.
        return getUnitText();
    }

    public String getGoodsUnit() {
        return getUnitText();
    }

    public String getUnitPrice() {
        return price;
    }

    // "2" = priced per vehicle
    public String getPricingMode() {
        // getPricingMode and getPriceType both return freightType, the field getFreightType also
        // reads.
        return freightType;
    }

    public String getPriceType() {
        return freightType;
    }

    public String getMonthly() {
        return isMonthly;
    }

    // "1" = monthly, shown in 积分
    public String getPointsFlag() {
        // Returns the same isMonthly field as getMonthly and getIsMonthly.
        return isMonthly;
    }

    public String getOrderType() {
        return sourceModel;
    }

    // "1" = published as a batch
    public String getPublishType() {
        // Returns isTon, the field getIsTon also returns.
        return isTon;
    }

    // "0" = shipper not rated yet
    public String getCommentState() {
        return driverHasComment;
    }

    // "1" = the shipper changed the waybill, to be confirmed
    public String getMerchantChangeState() {
        return isChangeUnload;
    }

    // "1" = the driver service changed the waybill
    public String getDistributeChangeState() {
        return otherDistributeIsChange;
    }

    public String getMerchantCancelState() {
        return merCancelState;
    }

    // "1" = the driver's cancel request is being audited
    public String getCancelAuditState() {
        return driverCancelState;
    }

    public String getDriverServiceCancelState() {
        return distributeDriverCancelState;
    }

    public String getAssignedDriverId() {
        return distributeDriverId;
    }

    // "0" = not dispatched
    public String getDispatchFlag() {
        // Returns the same distributeDriverId as getAssignedDriverId and getDistributeDriverId, so
        // the dispatch check compares the driver id string itself.
        return distributeDriverId;
    }

    public String getDispatchMode() {
        // The dispatch mode is read from agencyFeeMode, the field getAgencyFeeMode also returns.
        return agencyFeeMode;
    }

    public String getPrepayAmount() {
        // getPrepayAmount and getPrepayFlag return preparePay and isPreparePay raw, possibly null,
        // whereas getPreparePay and getIsPreparePay map null to "".
        return preparePay;
    }

    public String getPrepayFlag() {
        return isPreparePay;
    }

    public String getBankName() {
        return bizBankName;
    }

    public String getSettledFreight() {
        return trueFreight;
    }

    public String getSettledDistributeFreight() {
        return payDistributeFreight;
    }

    public String getServiceFee() {
        // Returns serverActual raw, so it can be null where getServerActual gives "".
        return serverActual;
    }

    public String getServiceFeeFlag() {
        return hasServer;
    }

    public String getRuleFlag() {
        return hasRule;
    }

    public String getRuleValue() {
        // Delegates to getToleratePrice, so it yields the field's "" default rather than null
        // unless setToleratePrice stored null.
        return getToleratePrice();
    }

    public String getAnnexPictures() {
        // The annex getters read fileOne to fileFive in order and return them unchanged, so a
        // missing file comes back as null here but as "" from getFileOne to getFileFive.
        return fileOne;
    }

    public String getAnnexReceipts() {
        return fileTwo;
    }

    public String getAnnexDocuments() {
        return fileThree;
    }

    public String getAnnexTickets() {
        return fileFour;
    }

    public String getAnnexOthers() {
        return fileFive;
    }

    // 社保标识: "1", "4" and "5" show the social-security mark
    private String socialSecurityType;

    /**
     * No setter or other method of this class assigns socialSecurityType, so this returns null
     * unless the field is filled by other means.
     */
    public String getSocialSecurityType() {
        return socialSecurityType;
    }
}
