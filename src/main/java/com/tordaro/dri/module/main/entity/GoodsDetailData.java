/*
 * Holds the detail of one material listing as Strings plus a list of attachments, filled through
 * setters and read through getters. Every getter returns its field as stored, null included,
 * except the attachment list getter, which never returns null.
 */
package com.tordaro.dri.module.main.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailData extends Commonbase implements Serializable {

    private String creator;
    private String creatorId;
    /**
     * May still be null when the object is created or filled. Read it through getPubAttachmentsVOs
     * rather than depending on the field.
     */
    private List<PubAttachmentsVO> pubAttachmentsVOs;
    private String description;
    private String id;
    private String locale;
    private String materialName;
    private String price;
    private String remark;
    private String stateAlias;
    private String stateVal;
    private String telephone;
    private String termOfValidity;
    private String tradeType;
    private String tradeTypeVal;
    private String unitVal;
    private String creatorImgUrl;

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPubAttachmentsVOs(List<PubAttachmentsVO> pubAttachmentsVOs) {
        this.pubAttachmentsVOs = pubAttachmentsVOs;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStateAlias(String stateAlias) {
        this.stateAlias = stateAlias;
    }

    public void setStateVal(String stateVal) {
        this.stateVal = stateVal;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTermOfValidity(String termOfValidity) {
        this.termOfValidity = termOfValidity;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setTradeTypeVal(String tradeTypeVal) {
        this.tradeTypeVal = tradeTypeVal;
    }

    public void setUnitVal(String unitVal) {
        this.unitVal = unitVal;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getCreatorImgUrl() {
        return creatorImgUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getLocale() {
        return locale;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getPrice() {
        return price;
    }

    public List<PubAttachmentsVO> getPubAttachmentsVOs() {
        // A null list yields a fresh empty ArrayList that is not stored, so adding to it changes
        // nothing here until setPubAttachmentsVOs is called. A non-null list is returned itself,
        // so edits to it do change this object.
        return pubAttachmentsVOs == null ? new ArrayList<>() : pubAttachmentsVOs;
    }

    public String getRemark() {
        return remark;
    }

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

    public String getUnitVal() {
        return unitVal;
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

    public void setId(String id) {
        this.id = id;
    }
}
