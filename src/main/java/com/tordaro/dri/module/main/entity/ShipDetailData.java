/*
 * Holds the details of one record as plain Serializable fields layered on Commonbase. Every value
 * except the attachment list is a String, set and read through matching setters and getters with
 * no validation, conversion or cross-field logic. Paired fields such as carType and carTypeVal,
 * tradeType and tradeTypeVal, carAgeRequire and carAgeRequireVal, or stateAlias and stateVal are
 * stored independently. Setting one never updates its partner, so code filling the object must set
 * both. The only getter with behaviour is getPubAttachmentsVOs, which hides a null list behind an
 * empty one.
 */
package com.tordaro.dri.module.main.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance works only if every element placed in pubAttachmentsVOs is
 * itself serializable; a non-serializable element makes writeObject throw
 * NotSerializableException.
 */
public class ShipDetailData extends Commonbase implements Serializable {

    private String buildedDate;

    private String carAgeRequire;

    private String carAgeRequireVal;

    private String carDepth;

    private String carLength;

    private String carType;

    private String carTypeVal;

    private String carWidth;

    private String contacts;

    private String creator;

    private String creatorId;

    private String creatorImgUrl;

    private String description;

    private String dwcA;

    private String dwcB;

    private String engineModel;

    private String id;

    private String materialName;

    private String power;

    /**
     * Nothing initialises this field and the setter accepts null, so it can be null. Only the
     * getter turns that into an empty list, and any other code reading the field directly must
     * expect null.
     */
    private List<PubAttachmentsVO> pubAttachmentsVOs;

    /**
     * quotedPrice is kept as text, like carLength, carWidth, carDepth and power. Callers do any
     * numeric parsing and must handle empty or malformed strings themselves.
     */
    private String quotedPrice;

    private String remark;

    private String stateAlias;

    private String stateVal;

    private String telephone;

    private String termOfValidity;

    private String tradeType;

    private String tradeTypeVal;

    public String getStateAlias() {
        return stateAlias;
    }

    public String getStateVal() {
        return stateVal;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTermOfValidity() {
        return termOfValidity;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getTradeTypeVal() {
        return tradeTypeVal;
    }

    public void setBuildedDate(String buildedDate) {
        this.buildedDate = buildedDate;
    }

    public void setCarAgeRequire(String carAgeRequire) {
        this.carAgeRequire = carAgeRequire;
    }

    public void setCarAgeRequireVal(String carAgeRequireVal) {
        this.carAgeRequireVal = carAgeRequireVal;
    }

    public void setCarDepth(String carDepth) {
        this.carDepth = carDepth;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarTypeVal(String carTypeVal) {
        this.carTypeVal = carTypeVal;
    }

    public void setCarWidth(String carWidth) {
        this.carWidth = carWidth;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorImgUrl(String creatorImgUrl) {
        this.creatorImgUrl = creatorImgUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDwcA(String dwcA) {
        this.dwcA = dwcA;
    }

    public void setDwcB(String dwcB) {
        this.dwcB = dwcB;
    }

    public void setEngineModel(String engineModel) {
        this.engineModel = engineModel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuildedDate() {
        return buildedDate;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getCarAgeRequire() {
        return carAgeRequire;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getCarAgeRequireVal() {
        return carAgeRequireVal;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through the
     * getter. Passing null makes the getter hand out empty lists again.
     */
    public void setPubAttachmentsVOs(List<PubAttachmentsVO> pubAttachmentsVOs) {
        this.pubAttachmentsVOs = pubAttachmentsVOs;
    }

    public String getCarDepth() {
        return carDepth;
    }

    public void setQuotedPrice(String quotedPrice) {
        this.quotedPrice = quotedPrice;
    }

    public String getCarLength() {
        return carLength;
    }

    public String getCarType() {
        return carType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCarTypeVal() {
        return carTypeVal;
    }

    public void setStateAlias(String stateAlias) {
        this.stateAlias = stateAlias;
    }

    public String getCarWidth() {
        return carWidth;
    }

    public void setStateVal(String stateVal) {
        this.stateVal = stateVal;
    }

    public String getContacts() {
        return contacts;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCreator() {
        return creator;
    }

    public void setTermOfValidity(String termOfValidity) {
        this.termOfValidity = termOfValidity;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getCreatorImgUrl() {
        return creatorImgUrl;
    }

    public void setTradeTypeVal(String tradeTypeVal) {
        this.tradeTypeVal = tradeTypeVal;
    }

    public String getDescription() {
        return description;
    }

    public String getDwcA() {
        return dwcA;
    }

    public String getDwcB() {
        return dwcB;
    }

    public String getEngineModel() {
        return engineModel;
    }

    public String getId() {
        return id;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getPower() {
        return power;
    }

    public List<PubAttachmentsVO> getPubAttachmentsVOs() {
        // While the field is null, each call builds a new ArrayList and does not store it back.
        // Items added to the returned list are therefore lost; use setPubAttachmentsVOs to keep a
        // list.
        if (pubAttachmentsVOs == null) {
            return new ArrayList<PubAttachmentsVO>();
        } else {
            // The stored list itself is returned, not a copy, so a caller that modifies it changes
            // this object's state.
            return pubAttachmentsVOs;
        }
    }

    public String getQuotedPrice() {
        return quotedPrice;
    }

    public String getRemark() {
        return remark;
    }
}
