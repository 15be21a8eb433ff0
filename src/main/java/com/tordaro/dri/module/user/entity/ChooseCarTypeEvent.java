package com.tordaro.dri.module.user.entity;

import java.io.Serializable;

/**
 * The car type picked in ChooseCarTypeDialog: its shown name and the code that is submitted.
 */
public class ChooseCarTypeEvent implements Serializable {
    public String carTypeName;
    public String carType;

    public ChooseCarTypeEvent(String carTypeName, String carType) {
        this.carTypeName = carTypeName;
        this.carType = carType;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarTypeName() {
        return carTypeName;
    }
}
