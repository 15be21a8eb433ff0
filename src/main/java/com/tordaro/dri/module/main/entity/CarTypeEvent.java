package com.tordaro.dri.module.main.entity;

import java.io.Serializable;

/**
 * The car type picked in CarTypeDialog: the code that is sent and its shown name. Both are "" when
 * the choice is cleared.
 */
public class CarTypeEvent implements Serializable {
    public String carType;
    public String carTypeName;

    public CarTypeEvent(String carType, String carTypeName) {
        this.carType = carType;
        this.carTypeName = carTypeName;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarTypeName() {
        return carTypeName;
    }
}
