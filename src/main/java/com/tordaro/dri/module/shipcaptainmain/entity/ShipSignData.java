/*
 * Holds five independent string values, each null until set, behind plain getters and setters with
 * no checks.
 */
package com.tordaro.dri.module.shipcaptainmain.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

public class ShipSignData extends Commonbase implements Serializable {
    /**
     * All five fields are public, so code can read or write them directly and skip the accessors.
     * Both paths reach the same field, so either way the last write wins.
     */
    public String contractCode;
    public String contractUrl;
    public String esiAccountId;
    public String flowId;
    public String singUrl;

    public String getContractCode() {
        return contractCode;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public String getEsiAccountId() {
        return esiAccountId;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getSingUrl() {
        return singUrl;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public void setEsiAccountId(String esiAccountId) {
        this.esiAccountId = esiAccountId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setSingUrl(String singUrl) {
        this.singUrl = singUrl;
    }
}
