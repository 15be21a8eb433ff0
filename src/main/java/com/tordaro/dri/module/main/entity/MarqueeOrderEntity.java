/*
 * Holds one order record as Strings: goods name, quantity and unit, load and unload places and
 * times, car number, ship name and a state text. The fields are public and also have getters and
 * setters, so values can be set either way. The full constructor fills every field except
 * shipName.
 */
package com.tordaro.dri.module.main.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

public class MarqueeOrderEntity extends Commonbase implements Serializable{

    public String goodsName;
    public String quantity;
    public String loadingPlace;
    public String landingPlace;
    public String carNo;
    public String loadingTime;
    public String landingTime;
    public String unit;
    public String stateDesc;

    public String getCarNo() {
        return carNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getLandingPlace() {
        return landingPlace;
    }

    public String getLandingTime() {
        return landingTime;
    }

    public String getLoadingPlace() {
        return loadingPlace;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public String getQuantity() {
        return quantity;
    }



    public String getStateDesc() {
        return stateDesc;
    }

    public String getUnit() {
        return unit;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setLandingPlace(String landingPlace) {
        this.landingPlace = landingPlace;
    }

    public void setLandingTime(String landingTime) {
        this.landingTime = landingTime;
    }

    public void setLoadingPlace(String loadingPlace) {
        this.loadingPlace = loadingPlace;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    /**
     * Declared after its accessors but is an ordinary instance field. Neither constructor sets it,
     * so it stays null until setShipName or a direct write.
     */
    public String shipName;

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Assigns the nine arguments to the fields of the same names in order. Because all nine are
     * Strings, swapping two arguments such as loadingPlace and landingPlace still compiles.
     */
    public MarqueeOrderEntity(String goodsName, String quantity, String loadingPlace, String landingPlace, String carNo, String loadingTime, String landingTime, String unit, String stateDesc) {
        this.goodsName = goodsName;
        this.quantity = quantity;
        this.loadingPlace = loadingPlace;
        this.landingPlace = landingPlace;
        this.carNo = carNo;
        this.loadingTime = loadingTime;
        this.landingTime = landingTime;
        this.unit = unit;
        this.stateDesc = stateDesc;
    }

    /**
     * Leaves every field null, for code that fills the object through setters or direct field
     * writes.
     */
    public MarqueeOrderEntity() {
    }
}
