/*
 * Holds one record row on top of what Commonbase carries, with every value kept as a raw string,
 * including money and both time fields. Nothing is parsed or validated. Getters return stored
 * values unchanged, and getOpType is the only one that replaces null with an empty string.
 */
package com.tordaro.dri.module.order.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

public class Record extends Commonbase implements Serializable {
    private String recordId;
    private String type;
    private String money;
    private String time;
    private String drawTime;
    private String typeStr;
    private String unit;
    private String bizBankName;
    private String bizBankId;

    /**
     * This setter sits above the transState field it writes; Java resolves members regardless of
     * their order, so the placement has no effect.
     */
    public void setTransState(String transState) {
        this.transState = transState;
    }

    private String transState;
    private String opType;

    public String getBizBankId() {
        return bizBankId;
    }

    public String getBizBankName() {
        return bizBankName;
    }

    public String getDrawTime() {
        return drawTime;
    }

    private String isMonthly;
    private String transNo;

    public String getIsMonthly() {
        return isMonthly;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Unlike the other getters, an unset opType reads as "", so the result can be compared with
     * equals without a null check.
     */
    public String getOpType() {
        return opType == null ? "" : opType;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getTime() {
        return time;
    }

    public String getTransNo() {
        return transNo;
    }

    /**
     * Returns null when transState was never set, so comparisons should call equals on the literal
     * rather than on the result.
     */
    public String getTransState() {
        return transState;
    }

    public String getType() {
        return type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public String getUnit() {
        return unit;
    }

    public void setBizBankId(String bizBankId) {
        this.bizBankId = bizBankId;
    }

    public void setBizBankName(String bizBankName) {
        this.bizBankName = bizBankName;
    }

    public void setDrawTime(String drawTime) {
        this.drawTime = drawTime;
    }

    public void setIsMonthly(String isMonthly) {
        this.isMonthly = isMonthly;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
