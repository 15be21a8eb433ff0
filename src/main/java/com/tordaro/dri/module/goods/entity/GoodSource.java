/*
 * Holds one cargo listing as plain string fields, filled and read through getters and setters or
 * directly through its public fields, and turns some of those raw values into Chinese display
 * text. getCarTypeDesc and getCarTypeCDesc build a vehicle summary from a car type, a tonnage
 * range and a car length. getUnitName maps unit codes to unit names. The draft-text getters add a
 * metre suffix or a placeholder. The two date-text getters format a load date as month and day and
 * add toleranceDays. The two vehicle helpers can rewrite carLength while they run, so calling them
 * changes the object's state.
 */
package com.tordaro.dri.module.goods.entity;

import android.text.TextUtils;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Every field is a String, including counts, money, coordinates and yes/no flags, so any caller
 * that needs a number must parse it and handle text that does not parse.
 */
public class GoodSource extends Commonbase implements Serializable {

    /**
     * Has no default, so getIsPublic returns null until a value is set.
     */
    private String isPublic;
    /**
     * 货源Id
     */
    private String sourceId;
    /**
     * 货源编码
     */
    public String sourceCode = "";
    /**
     * 货源名称
     */
    private String sourceName;
    /**
     * 货源类型
     */
    private String sourceType;
    /**
     * 模式
     */
    private String sourceModel;
    /**
     * 货源状态
     */
    private String sourceState;
    /**
     * 吨位开始
     */
    private String deadWeightStart;
    /**
     * 吨位结束
     */
    private String deadWeightEnd;
    /**
     * 货源备注
     */
    private String remark;
    /**
     * Public like several other fields, so code can write it directly and skip setIsTon; unset, it
     * stays null.
     */
    public String isTon;
    /**
     * 货品类型
     */
    private String freightType;
    /**
     * 所需数量
     */
    private String needCount;
    /**
     * 待调度数量
     */
    private String pendingCount;
    /**
     * Both surplus fields are public and have no default, so their getters return null until a
     * value is assigned.
     */
    public String surplusAmout;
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
     * Returned unchanged by getHasRule, so null passes through to callers.
     */
    private String hasRule;
    /**
     * 发布车长
     */
    private String carLength;
    /**
     * 发布车型
     */
    private String carType;
    /**
     * 运费
     */
    private String freight;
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
     * Read through getHasServer, which turns null into an empty string so callers can compare
     * without a null check.
     */
    private String hasServer;
    /**
     * Like hasServer, getServerMoney returns an empty string rather than null.
     */
    private String serverMoney;
    /**
     * Unlike serverMoney, getPrice returns the stored value as is, so it may be null.
     */
    private String price;
    /**
     * getIsPreparePay also replaces null with an empty string.
     */
    private String isPreparePay;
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
     * 是否包月
     */
    private String isMonthly;
    /**
     * 装货地址code
     */
    public String loadAreaCode;
    /**
     * 装货人
     */
    private String loadContact;
    /**
     * 装货人电话
     */
    private String loadPhone;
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
     * Kept as text like the other coordinates; the getters return it unchanged, so any map or
     * distance code must parse it.
     */
    private String unloadLatitude;
    /**
     * 接单状态
     */
    private String receiveState;
    /**
     * 出发地城市
     */
    private String startCity;
    /**
     * 出发地地址
     */
    private String startLoc;
    /**
     * 目的地地址
     */
    private String endLoc;
    /**
     * 目的地城市
     */
    private String endCity;
    /**
     * 创建人名称
     */
    private String creatorName;
    /**
     * 创建人手机号
     */
    private String creatorMobile;
    /**
     * 装货时间
     */
    private String loadDate;
    private String isAutoChoiceDriver;
    private String agencyFeeMode;
    /**
     * 装货时间 区间
     */
    private String loadingDate;
    /**
     * Read by both date-text getters, which add "+N天" only when this parses as an int greater than
     * zero; empty, non-numeric, zero or negative values add nothing.
     */
    private String toleranceDays;
    private String merchantCompanyCode;//商户companyCode号
    private String merchant;//商户名称
    private String merchantUrl;//商户的logo
    /**
     * 司机联系人电话
     */
    public String phoneContact;
    //车辆规格要求
    private String carLoadSize;
    //车辆数量要求
    private String carTimesTotal;
    //车辆标签
    private String carLinkNo;
    //需要车型
    private String carTypeC;

    /**
     * Public, so it can be set either directly or through setCarrierCompanyName with the same
     * effect.
     */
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
     * Stored and returned without any check or conversion.
     */
    private String containerSum;
    //集装箱类型
    private String containerType;
    //发布方铅封号
    private String sealCard;
    //集装箱类型名字
    private String containerTypeName;

    /**
     * Stored and returned without any check or conversion.
     */
    private String autoUpdate;
    //接单人的id
    public String receiveId = "";

    /**
     * Holds a raw code or a unit name; getUnitName maps "1", "2" and "3" to names, returns other
     * values unchanged and gives an empty string for null or the text "null".
     */
    private String unit;

    private String dangerous;//是否危险品

    private String distributeDate;//调度时间

    /**
     * These three tolerance fields start as empty strings, so their getters return "" rather than
     * null until a setter assigns something else.
     */
    public String toleratePercentage = "";
    /**
     * Starts as "0" rather than empty, so an unset round reads as zero text.
     */
    public String round = "0";
    public String tolerate = "";
    public String toleratePrice = "";

    /**
     * Defaults to an empty string, so a new object reads as not yet set rather than null.
     */
    public String collectState = "";//是否收藏

    public String hidePrice = "";//是否隐藏价格

    /**
     * Defaults to an empty string; passing null to setAgentSourceId replaces that default with
     * null.
     */
    public String agentSourceId = "";

    public String getCreatorName() {
        return creatorName;
    }

    public void setContainerSeal(String containerSeal) {
        this.containerSeal = containerSeal;
    }

    /**
     * The field starts as an empty string, but a null passed here is stored as is, so
     * getSourceCode can then return null.
     */
    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getDangerous() {
        return dangerous;
    }

    public String getReceiveState() {
        return receiveState;
    }

    public void setContainerSize(String containerSize) {
        this.containerSize = containerSize;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Read by both vehicle summaries; a non-empty value is added with the "吨" suffix.
     */
    public String getDeadWeightEnd() {
        return deadWeightEnd;
    }

    public void setContainerSum(String containerSum) {
        this.containerSum = containerSum;
    }

    public void setSourceModel(String sourceModel) {
        this.sourceModel = sourceModel;
    }

    /**
     * Read by both vehicle summaries as the lower tonnage bound; its presence decides whether " ~
     * " comes before the upper bound.
     */
    public String getDeadWeightStart() {
        return deadWeightStart;
    }

    public String getRemark() {
        return remark;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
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

    public String getDistributeDate() {
        return distributeDate;
    }

    public String getSealCard() {
        return sealCard;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    /**
     * Returns an empty string for null, the same as the other fee and flag getters that use this
     * pattern.
     */
    public String getServerFrozen() {
        return serverFrozen == null ? "" : serverFrozen;
    }

    public void setDangerous(String dangerous) {
        this.dangerous = dangerous;
    }

    public void setStartLoc(String startLoc) {
        this.startLoc = startLoc;
    }

    public String getServerMoney() {
        return serverMoney == null ? "" : serverMoney;
    }

    public void setDeadWeightEnd(String deadWeightEnd) {
        this.deadWeightEnd = deadWeightEnd;
    }

    public void setSurplusAmout(String surplusAmout) {
        this.surplusAmout = surplusAmout;
    }

    public String getEndCity() {
        return endCity;
    }

    /**
     * Builds a vehicle summary in a fixed order: car type, then tonnage, then car length. For
     * example, type "高栏", start "10", end "20" and length "9.6" give "高栏  10 ~ 20吨 9.6米". Each
     * part is read through its getter and joined by string concatenation.
     */
    public String getCarTypeDesc() {
        // When carType is null and any part is added, Java concatenation puts the word "null" at
        // the front of the result; when nothing is added, the method returns null.
        String result = getCarType();
        boolean isMinValid = false;
        // A lower bound alone gets no unit. Start "10" with no end gives "高栏  10".
        if (!TextUtils.isEmpty(getDeadWeightStart())) {
            result += "  " + getDeadWeightStart();
            isMinValid = true;
        }
        // With no lower bound, the upper bound follows the type with no space. End "20" alone
        // gives "高栏20吨".
        if (!TextUtils.isEmpty(getDeadWeightEnd())) {
            if (isMinValid)
                result += " ~ ";
            result += getDeadWeightEnd() + "吨";
        }
        // A length of "0" or "0米" is treated as unspecified and goes to the final branch instead
        // of being printed.
        if (!TextUtils.isEmpty(getCarLength()) && !"0".equals(getCarLength()) && !"0米".equals(getCarLength())) {
            // Writes back through setCarLength, so after this call the object stores "车长不限"
            // instead of "不限", and later reads see the new text.
            if ("不限".equals(carLength)) {
                setCarLength("车长不限");
            }
            result += " " + getCarLength();
            // Adds "米" only to a bare number. "9.6" becomes "9.6米", while "9.6米" and "车长不限" are
            // left as they are.
            if (!carLength.contains("米") && !"车长不限".equals(carLength) && !"不限".equals(carLength))
                result += "米";
        } else if (!TextUtils.isEmpty(getCarLength())) {
            // Reached only for the zero lengths "0" and "0米", which are shown as unlimited length;
            // an empty or null length adds nothing here.
            result += " 车长不限";
        }
        return result;
    }

    public void setDeadWeightStart(String deadWeightStart) {
        this.deadWeightStart = deadWeightStart;
    }

    public void setSurplusSize(String surplusSize) {
        this.surplusSize = surplusSize;
    }

    public String getEndLoc() {
        return endLoc;
    }

    /**
     * Follows the same steps as getCarTypeDesc but starts from carTypeC. The final fallback
     * differs: here an empty or null car length is shown as unlimited, while "0" and "0米" add
     * nothing.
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
        // The same zero filter as in getCarTypeDesc; with the different else branch, a length of
        // "0" leaves the summary with no length part at all.
        if (!TextUtils.isEmpty(getCarLength()) && !"0".equals(getCarLength()) && !"0米".equals(getCarLength())) {
            // Also rewrites the stored carLength, so calling either summary method changes what
            // the other one then sees.
            if ("不限".equals(carLength)) {
                setCarLength("车长不限");
            }
            result += " " + getCarLength();
            if (!carLength.contains("米") && !"车长不限".equals(carLength) && !"不限".equals(carLength))
                result += "米";
        } else if (TextUtils.isEmpty(getCarLength()))
            result += " 车长不限";
        // As in getCarTypeDesc, a null carTypeC gives a result that starts with "null" when any
        // part is added, or null when none is.
        return result;
    }

    public void setDispatch(String dispatch) {
        this.dispatch = dispatch;
    }


    public void setToleranceDays(String toleranceDays) {
        this.toleranceDays = toleranceDays;
    }

    public String getFinishCount() {
        return finishCount;
    }

    public String getSize() {
        return size;
    }

    public void setDistributeDate(String distributeDate) {
        this.distributeDate = distributeDate;
    }

    public void setTolerate(String tolerate) {
        this.tolerate = tolerate;
    }

    public String getFreight() {
        return freight;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setToleratePercentage(String toleratePercentage) {
        this.toleratePercentage = toleratePercentage;
    }

    public String getFreightType() {
        return freightType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setEndLoc(String endLoc) {
        this.endLoc = endLoc;
    }

    public void setToleratePrice(String toleratePrice) {
        this.toleratePrice = toleratePrice;
    }

    public String getSourceModel() {
        return sourceModel;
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

    public String getSourceName() {
        return sourceName;
    }

    public void setFreight(String freight) {
        this.freight = freight;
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

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public void setUnLoadAreaCode(String unLoadAreaCode) {
        this.unLoadAreaCode = unLoadAreaCode;
    }

    /**
     * Maps the unit code to a display name. The literal text "null" is handled like a real null,
     * in case that text was stored.
     */
    public String getUnitName() {
        if (unit == null || "null".equalsIgnoreCase(unit)) {
            return "";
        }

        // The codes are compared as exact digit strings, so "01" or " 1" fall through and are
        // returned unchanged.
        if ("1".equalsIgnoreCase(unit)) {
            return "吨";
        } else if ("2".equalsIgnoreCase(unit)) {
            return "米";
        } else if ("3".equalsIgnoreCase(unit)) {
            return "方";
        } else {
            // Any value other than the three codes is assumed to already be a readable name and is
            // shown as is.
            return unit;
        }
    }

    public String getHidePrice() {
        return hidePrice;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setHasRule(String hasRule) {
        this.hasRule = hasRule;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStartCity() {
        return startCity;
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

    public void setHidePrice(String hidePrice) {
        this.hidePrice = hidePrice;
    }

    public void setUnloadDraft(String unloadDraft) {
        this.unloadDraft = unloadDraft;
    }

    /**
     * Null becomes an empty string, so a caller that parses this as a number must still handle "".
     */
    public String getInfoMoney() {
        return infoMoney == null ? "" : infoMoney;
    }

    public String getSurplusAmout() {
        return surplusAmout;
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

    public String getIsMonthly() {
        return isMonthly;
    }

    /**
     * Returns the raw text; only the date-text getters check whether it is a positive integer.
     */
    public String getToleranceDays() {
        return toleranceDays;
    }

    public void setIsAutoChoiceDriver(String isAutoChoiceDriver) {
        this.isAutoChoiceDriver = isAutoChoiceDriver;
    }

    public void setUnloadLongitude(String unloadLongitude) {
        this.unloadLongitude = unloadLongitude;
    }

    public String getIsPreparePay() {
        return isPreparePay == null ? "" : isPreparePay;
    }

    public String getTolerate() {
        return tolerate;
    }

    public void setIsMonthly(String isMonthly) {
        this.isMonthly = isMonthly;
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

    public void setIsPreparePay(String isPreparePay) {
        this.isPreparePay = isPreparePay;
    }

    public String getToleratePrice() {
        return toleratePrice;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getIsTon() {
        return isTon;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setIsTon(String isTon) {
        this.isTon = isTon;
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

    public String getLoadDate() {
        return loadDate;
    }

    public String getUnloadContact() {
        return unloadContact;
    }

    public void setLoadDraft(String loadDraft) {
        this.loadDraft = loadDraft;
    }

    /**
     * Null or empty gives the placeholder "暂无信息"; otherwise the stored value gets "米", so "3.5"
     * shows as "3.5米". A value that already ends in "米" would get a second one.
     */
    public String getLoadDraftText() {
        return loadDraft == null || TextUtils.isEmpty(loadDraft) ? "暂无信息" : loadDraft + "米";
    }
    /**
     * Uses the same rule as getLoadDraftText, applied to unloadDraft.
     */
    public String getUnloadDraftText() {
        return unloadDraft == null || TextUtils.isEmpty(unloadDraft) ? "暂无信息" : unloadDraft + "米";
    }

    public void setLoadDate(String loadDate) {
        this.loadDate = loadDate;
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

    public void setLoadPhone(String loadPhone) {
        this.loadPhone = loadPhone;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public String getLoadPhone() {
        return loadPhone;
    }

    public String getLoadType() {
        return loadType;
    }

    public String getLoadFreight() {
        return loadFreight;
    }

    public void setAgencyFeeMode(String agencyFeeMode) {
        this.agencyFeeMode = agencyFeeMode;
    }

    public void setLoadingDate(String loadingDate) {
        this.loadingDate = loadingDate;
    }

    public String getAgencyFeeMode() {
        return agencyFeeMode;
    }

    /**
     * Returns the raw stored text; getLoadingDateText expects it to start with a yyyy-MM-dd date.
     */
    public String getLoadingDate() {
        return loadingDate;
    }

    // 格式化为"M月d日"，有浮动天数时追加"+N天"
    public String getLoadingDateText() {
        // Holds the month and day for the positional format below.
        Object[] args = new Object[2];
        // A new formatter is made on each call. DateFormat.parse(String) reads from the start and
        // may ignore trailing text, so a value with a time after the date still parses.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Stays empty if parsing fails, so a bad date still lets the tolerance suffix run.
        String result = "";
        try {
            // A null or malformed loadingDate throws here; the empty catch below swallows it and
            // leaves the result as "".
            Date date = format.parse(getLoadingDate());
            // Date.getMonth is zero-based, so a month index of 2 becomes 3 for display.
            // Date.getDate returns the day of the month.
            args[0] = date.getMonth() + 1;
            args[1] = date.getDate();
            // The numbers are printed without padding, so the month and day appear as "3月5日", not
            // "03月05日".
            result = String.format("%1$s月%2$s日", args);
        } catch (Exception e) {
        }
        // The suffix is checked even when the date failed, so a bad date with toleranceDays "2"
        // returns just "+2天".
        if (!TextUtils.isEmpty(getToleranceDays())) {
            try {
                // Parses as a whole int; text such as "1.5" or " 2" throws and is ignored, and
                // values of zero or less add no suffix.
                if (Integer.valueOf(getToleranceDays()).intValue() > 0) {
                    // Adds the original text, not the parsed number, so "2" gives "+2天".
                    result = result + "+" + getToleranceDays() + "天";
                }
            } catch (Exception e) {
            }
        }
        // Returns an empty string when there is no usable date and no positive tolerance.
        return result;
    }

    // 格式化为"M月d日"，有浮动天数时追加"+N天"
    public String getLoadDateText() {
        // Works the same way as getLoadingDateText, but reads loadDate; both use the same
        // toleranceDays.
        Object[] args = new Object[2];
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = "";
        try {
            // A parse failure, including a null loadDate, is swallowed by the empty catch, leaving
            // an empty date part.
            Date date = format.parse(getLoadDate());
            args[0] = date.getMonth() + 1;
            args[1] = date.getDate();
            result = String.format("%1$s月%2$s日", args);
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(getToleranceDays())) {
            try {
                // Any exception from Integer.valueOf is caught below, so bad tolerance text never
                // stops the method.
                if (Integer.valueOf(getToleranceDays()).intValue() > 0) {
                    result = result + "+" + getToleranceDays() + "天";
                }
            } catch (Exception e) {
            }
        }
        // The result can be a date, a date with a suffix, a suffix alone, or an empty string.
        return result;
    }

    public void setAgentSourceId(String agentSourceId) {
        this.agentSourceId = agentSourceId;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getAgentSourceId() {
        return agentSourceId;
    }

    public String getMerchant() {
        return merchant;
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

    public void setMerchantUrl(String merchantUrl) {
        this.merchantUrl = merchantUrl;
    }

    public String getMerchantUrl() {
        return merchantUrl;
    }

    /**
     * The vehicle summary methods also call this, turning "不限" into "车长不限".
     */
    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarTimesTotal(String carTimesTotal) {
        this.carTimesTotal = carTimesTotal;
    }

    public String getCarTimesTotal() {
        return carTimesTotal;
    }

    public void setCarLoadSize(String carLoadSize) {
        this.carLoadSize = carLoadSize;
    }

    public String getCarLoadSize() {
        return carLoadSize;
    }

    public void setCarLinkNo(String carLinkNo) {
        this.carLinkNo = carLinkNo;
    }

    public void setPhoneContact(String phoneContact) {
        this.phoneContact = phoneContact;
    }

    public String getCarLinkNo() {
        return carLinkNo;
    }

    public String getPhoneContact() {
        return phoneContact;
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

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getContainerAscription() {
        return containerAscription;
    }

    /**
     * Used as the start of getCarTypeDesc, so a null here affects that summary text.
     */
    public String getCarType() {
        return carType;
    }

    public void setContainerCard(String containerCard) {
        this.containerCard = containerCard;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContainerCard() {
        return containerCard;
    }

    public String getPrice() {
        return price;
    }

    public void setContainerCompany(String containerCompany) {
        this.containerCompany = containerCompany;
    }

    public void setCarTypeC(String carTypeC) {
        this.carTypeC = carTypeC;
    }

    public String getContainerCompany() {
        return containerCompany;
    }

    /**
     * Used as the start of getCarTypeCDesc, in the same way carType is used by getCarTypeDesc.
     */
    public String getCarTypeC() {
        return carTypeC;
    }

    public void setContainerCount(String containerCount) {
        this.containerCount = containerCount;
    }

    /**
     * Replaces the empty-string default; passing null makes getReceiveId return null.
     */
    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getContainerCount() {
        return containerCount;
    }

    public String getReceiveId() {
        return receiveId;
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

    public void setReceiveState(String receiveState) {
        this.receiveState = receiveState;
    }

    public String getContainerSeal() {
        return containerSeal;
    }

    public String getCarrierCompanyName() {
        return carrierCompanyName;
    }

    /**
     * Overwrites the empty-string default with whatever value is passed, including null.
     */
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

    /**
     * Replaces the "0" default; there is no check that the new value is numeric.
     */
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

    /**
     * The value is stored as given, but getServerFrozen returns an empty string if it is null.
     */
    public void setServerFrozen(String serverFrozen) {
        this.serverFrozen = serverFrozen;
    }

    public String getContainerTypeName() {
        return containerTypeName;
    }

    /**
     * Stored as given, while getServerMoney turns null into an empty string.
     */
    public void setServerMoney(String serverMoney) {
        this.serverMoney = serverMoney;
    }

    public String getCreatorMobile() {
        return creatorMobile;
    }

    /**
     * Stored as given, with no check on units or format.
     */
    public void setSize(String size) {
        this.size = size;
    }
}
