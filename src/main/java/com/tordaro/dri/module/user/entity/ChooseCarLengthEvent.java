/*
 * Serializable pair of a car length value and its display name, set through the constructor and
 * changeable by setters.
 */
package com.tordaro.dri.module.user.entity;

import java.io.Serializable;

public class ChooseCarLengthEvent implements Serializable {
    public String carLengthName;
    public String carLength;

    /**
     * The display name comes first and the value second. Swapping them still compiles, since both
     * are strings.
     */
    public ChooseCarLengthEvent(String carLengthName, String carLength) {
        this.carLengthName = carLengthName;
        this.carLength = carLength;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarLengthName() {
        return carLengthName;
    }

    public void setCarLengthName(String carLengthName) {
        this.carLengthName = carLengthName;
    }
}
