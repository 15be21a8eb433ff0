/*
 * A plain bean of string fields and a photo list. GoodsTradeAct and GoodsTradeUpdateAct show its
 * fields as text, and the first photo becomes the thumbnail.
 */
package com.tordaro.dri.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A published goods trade (采购 or 供应) as the list shows it.
 */
public class GoodsTrdeItem implements Serializable {
    /**
     * Sent as the id parameter when trading is stopped.
     */
    private String id;
    private String tag;
    private String name;
    /**
     * In the list, hyphens are replaced by dots; the detail screen shows it unchanged.
     */
    private String date;
    private String sku;
    private String note;
    /**
     * Kept as text and shown as received, beside unit.
     */
    private String price;
    private String unit;
    /**
     * Shown verbatim as text; no code here interprets it.
     */
    private String state;
    /**
     * Only the first element is used, as the thumbnail; null or empty leaves the default image.
     */
    private List<GoodsTrdeItemPhoto> photos;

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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<GoodsTrdeItemPhoto> getPhotos() {
        return photos;
    }

    public void setPhotos(List<GoodsTrdeItemPhoto> photos) {
        this.photos = photos;
    }
}
