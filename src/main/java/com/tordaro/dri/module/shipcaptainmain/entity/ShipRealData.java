/*
 * Holds three strings, a flow id, a short link and a URL, as public fields with matching
 * accessors; with no constructor declared, each is null until set.
 */
package com.tordaro.dri.module.shipcaptainmain.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

public class ShipRealData extends Commonbase implements Serializable {

    public String flowId;
    public String shortLink;
    public String url;

    public String getFlowId() {
        return flowId;
    }
    public String getShortLink(){
        return shortLink;
    }
    public String getUrl(){
        return url;
    }
    public void setFlowId(String flowId)
    {
        this.flowId = flowId;
    }
    public void setShortLink(String shortLink){
        this.shortLink=shortLink;
    }
    public void setUrl(String url){
        this.url=url;
    }
}
