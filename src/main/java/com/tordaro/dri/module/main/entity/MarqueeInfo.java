package com.tordaro.dri.module.main.entity;

import java.io.Serializable;

/**
 * One line of the home marquee: a driver and what he did (registered or certified).
 */
public class MarqueeInfo implements Serializable {
    private String driverName;
    private String status;

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
