/*
 * Holds the settings for one carrier company: its name, an app security string, an enterprise
 * sender code and an upload flag. All four are given at construction and can be changed afterwards
 * through setters.
 */
package com.tordaro.dri.module.sdk;

import java.io.Serializable;

public class SdkCarrierCompanyCoifng implements Serializable {

    private String carrierCompnayName;
    private String appSecurity;
    private String enterpriseSenderCode;
    private boolean isUpload;

    /**
     * This is the only constructor, so every instance starts with all four values exactly as
     * passed, nulls included.
     */
    public SdkCarrierCompanyCoifng(String carrierCompnayName, String appSecurity, String enterpriseSenderCode, boolean isUpload) {
        this.carrierCompnayName = carrierCompnayName;
        this.appSecurity = appSecurity;
        this.enterpriseSenderCode = enterpriseSenderCode;
        this.isUpload = isUpload;
    }

    public String getAppSecurity() {
        return appSecurity;
    }

    /**
     * The accessor names spell CarrierCompanyName while the field keeps its own spelling, and
     * toString prints the field's spelling.
     */
    public String getCarrierCompanyName() {
        return carrierCompnayName;
    }

    public String getEnterpriseSenderCode() {
        return enterpriseSenderCode;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setAppSecurity(String appSecurity) {
        this.appSecurity = appSecurity;
    }

    public void setCarrierCompanyName(String carrierCompnayName) {
        this.carrierCompnayName = carrierCompnayName;
    }

    public void setEnterpriseSenderCode(String enterpriseSenderCode) {
        this.enterpriseSenderCode = enterpriseSenderCode;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    /**
     * Lists every field with each string in single quotes, so a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "SdkCarrierCompanyCoifng{" +
                "carrierCompnayName='" + carrierCompnayName + '\'' +
                ", appSecurity='" + appSecurity + '\'' +
                ", enterpriseSenderCode='" + enterpriseSenderCode + '\'' +
                ", isUpload=" + isUpload +
                '}';
    }
}
