package com.tordaro.dri.module.user.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * Reply of a verification-code request: state and info come from Commonbase, validateCode is the
 * token sent back with the code.
 */
public class RegisterCode extends Commonbase implements Serializable {

    public String validateCode;

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
