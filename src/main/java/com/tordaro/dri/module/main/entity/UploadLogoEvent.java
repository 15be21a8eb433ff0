/*
 * Carries one logo string, set through either constructor or setLogo, or directly because the
 * field is public.
 */
package com.tordaro.dri.module.main.entity;

import java.io.Serializable;

/**
 * 头像上传事件
 */
public class UploadLogoEvent implements Serializable {
    public String logo;

    public UploadLogoEvent() {
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public UploadLogoEvent(String logo) {

        this.logo = logo;
    }
}
