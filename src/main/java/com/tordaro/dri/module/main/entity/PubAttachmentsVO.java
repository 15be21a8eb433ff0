package com.tordaro.dri.module.main.entity;

import java.io.Serializable;

/**
 * An attachment of a trade: the address to show and the stored path.
 */
public class PubAttachmentsVO implements Serializable {
    private String url;
    private String storagePathUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStoragePathUrl() {
        return storagePathUrl;
    }

    public void setStoragePathUrl(String storagePathUrl) {
        this.storagePathUrl = storagePathUrl;
    }
}
