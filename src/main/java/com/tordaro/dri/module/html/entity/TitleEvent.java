package com.tordaro.dri.module.html.entity;

import java.io.Serializable;

/**
 * Posted by BaseWebViewActivity when a page has loaded: the page's url and its title.
 */
public class TitleEvent implements Serializable {

    public String url;
    public String title;

    public TitleEvent(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
