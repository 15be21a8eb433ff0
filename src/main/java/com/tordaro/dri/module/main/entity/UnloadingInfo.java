/*
 * Carries five String values describing an unloading record, on top of Commonbase, through plain
 * getters and setters. There is no validation, defaulting or conversion, and any field left unset
 * reads back as null.
 */
package com.tordaro.dri.module.main.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * 卸货地信息
 */

public class UnloadingInfo extends Commonbase implements Serializable {

    private String carrierCompanyName;

    private String code;

    /**
     * Held as a String rather than a boolean, so code reading it compares text, and a null value
     * is a distinct case from any flag value.
     */
    private String isChangeAddress;

    private String loadAreaCode;

    /**
     * Independent of loadAreaCode; setting one never changes the other.
     */
    private String unLoadAreaCode;

    public String getCarrierCompanyName() {
        return carrierCompanyName;
    }

    public String getCode() {
        return code;
    }

    public String getIsChangeAddress() {
        return isChangeAddress;
    }

    public String getLoadAreaCode() {
        return loadAreaCode;
    }

    public String getUnLoadAreaCode() {
        return unLoadAreaCode;
    }

    public void setCarrierCompanyName(String carrierCompanyName) {
        this.carrierCompanyName = carrierCompanyName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsChangeAddress(String isChangeAddress) {
        this.isChangeAddress = isChangeAddress;
    }

    public void setLoadAreaCode(String loadAreaCode) {
        this.loadAreaCode = loadAreaCode;
    }

    public void setUnLoadAreaCode(String unLoadAreaCode) {
        this.unLoadAreaCode = unLoadAreaCode;
    }
}
