package com.tordaro.dri.module.startup.bean;

import java.io.Serializable;

/**
 * Reply of the crash-report upload; resultCode "200" means the report was saved.
 */
public class CrashBean implements Serializable {

    public String resultCode;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
