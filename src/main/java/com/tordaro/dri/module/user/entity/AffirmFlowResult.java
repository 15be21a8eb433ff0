package com.tordaro.dri.module.user.entity;

import java.io.Serializable;

/**
 * Reply of the real-name and sign-flow confirmations.
 */
public class AffirmFlowResult implements Serializable {

    public boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
