/*
 * Holds one banner entry: an icon, an id, a shortcut name, a title, a subtitle and two URL fields.
 * Every getter returns an empty string in place of null, so callers can show or compare a value
 * without a null check. Being Serializable, an entry can be passed in Intent extras.
 */
package com.tordaro.dri.module.main.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

public class BannerList extends Commonbase implements Serializable {

    private String iconUrl;
    private String id;
    private String shortCutName;
    /**
     * Stored as sub_title, while its accessors are named getSubTitle and setSubTitle.
     */
    private String sub_title;
    private String targetUrl;
    private String title;
    private String url;

    public String getIconUrl() {
        // A null field reads back as an empty string, so an icon that was never set gives ""
        // rather than null.
        return iconUrl == null ? "" : iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        // Setters store null as given; the replacement with an empty string happens only on
        // reading.
        this.iconUrl = iconUrl;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShortCutName() {
        return shortCutName == null ? "" : shortCutName;
    }

    public void setShortCutName(String shortCutName) {
        this.shortCutName = shortCutName;
    }

    public String getSubTitle() {
        return sub_title == null ? "" : sub_title;
    }

    public void setSubTitle(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getTargetUrl() {
        return targetUrl == null ? "" : targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
