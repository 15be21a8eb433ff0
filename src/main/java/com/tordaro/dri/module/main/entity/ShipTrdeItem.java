/*
 * A plain bean that ShipTradeAct shows as one row. All values are strings, and the first photo
 * becomes the thumbnail.
 */
package com.tordaro.dri.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A published vehicle trade as the list shows it. tradeType is the dictionary key pub_tradeing_car.trade_type.0-3.
 */
public class ShipTrdeItem implements Serializable {
    private String id;
    private String tag;
    /**
     * ShipTradeAct filters on these same keys through its radio group.
     */
    private String tradeType;
    private String name;
    /**
     * Hyphens become dots when shown in the list.
     */
    private String date;
    private String sku;
    /**
     * Shown with 吨 appended; the weight sort in ShipTradeAct sends this field name, num.
     */
    private String num;
    /**
     * Empty or null shows 电议 and hides the unit; otherwise the value goes through PriceFormatter.
     * The price sort sends this field name.
     */
    private String price;
    /**
     * Displayed as received.
     */
    private String state;
    /**
     * Only the first element's url is used; null or empty leaves the default image.
     */
    private List<ShipTrdeItemPhoto> photos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<ShipTrdeItemPhoto> getPhotos() {
        return photos;
    }

    public void setPhotos(List<ShipTrdeItemPhoto> photos) {
        this.photos = photos;
    }
}
