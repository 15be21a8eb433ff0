package com.tordaro.dri.module.main.entity;

import java.io.Serializable;

/**
 * A photo of a published vehicle trade.
 */
public class ShipTrdeItemPhoto implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
