/*
 * Carries the details of one shipping note as plain strings: carrier, driver, vehicle, serial and
 * note numbers, a remark, and a start and an end point. Each point is given by a subdivision code,
 * a latitude, a longitude and a location text. Only the implicit no-argument constructor exists,
 * so every field is null until its setter is called. Each of the fourteen fields has a matching
 * getter and setter.
 */
package com.tordaro.dri.module.sdk;

import java.io.Serializable;

public class ShippingNoteInfoReq implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds only while it
     * stays unchanged; changing it breaks reading data written with the old value.
     */
    public static final long serialVersionUID = 536871009L;

    private String carrierCompanyName;
    private String driverName;
    private String endCountrySubdivisionCode;
    /**
     * Coordinates are held as text, so nothing here parses them or checks that they fall in a
     * latitude or longitude range.
     */
    private String endLatitude;
    private String endLocationText;
    private String endLongitude;
    private String remark;
    private String serialNumber;
    private String shippingNoteNumber;
    private String startCountrySubdivisionCode;
    private String startLatitude;
    private String startLocationText;
    private String startLongitude;
    private String vehicleNumber;

    /**
     * The start-longitude and vehicle-number setters sit apart from the others but behave the
     * same, storing the value as given with no checks.
     */
    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getCarrierCompanyName() {
        return carrierCompanyName;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getEndCountrySubdivisionCode() {
        return endCountrySubdivisionCode;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getEndLocationText() {
        return endLocationText;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getRemark() {
        return remark;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getShippingNoteNumber() {
        return shippingNoteNumber;
    }

    public String getStartCountrySubdivisionCode() {
        return startCountrySubdivisionCode;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getStartLocationText() {
        return startLocationText;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * Like every setter here, this stores the reference as given and accepts empty or null
     * strings.
     */
    public void setCarrierCompanyName(String carrierCompanyName) {
        this.carrierCompanyName = carrierCompanyName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setEndCountrySubdivisionCode(String endCountrySubdivisionCode) {
        this.endCountrySubdivisionCode = endCountrySubdivisionCode;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLocationText(String endLocationText) {
        this.endLocationText = endLocationText;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setShippingNoteNumber(String shippingNoteNumber) {
        this.shippingNoteNumber = shippingNoteNumber;
    }

    public void setStartCountrySubdivisionCode(String startCountrySubdivisionCode) {
        this.startCountrySubdivisionCode = startCountrySubdivisionCode;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setStartLocationText(String startLocationText) {
        this.startLocationText = startLocationText;
    }
}
