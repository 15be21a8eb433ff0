/*
 * Carries a driver selection as a checked flag plus a driver id and a car-link id, all set by the
 * one constructor. The fields are public, so direct writes and the setters change the same state.
 */
package com.tordaro.dri.module.shipcaptainmain.entity;

import java.io.Serializable;

public class ConfirmDriverEvent implements Serializable {
    public boolean checked;
    public String driverId;
    public String carLinkId;

    public ConfirmDriverEvent(boolean checked, String driverId, String carLinkId) {
        this.checked = checked;
        this.driverId = driverId;
        this.carLinkId = carLinkId;
    }

    public String getCarLinkId() {
        return carLinkId;
    }

    public String getDriverId() {
        return driverId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCarLinkId(String carLinkId) {
        this.carLinkId = carLinkId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
