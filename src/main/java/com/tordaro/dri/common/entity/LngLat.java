/*
 * Holds one longitude/latitude pair as public doubles; the constructor takes longitude first.
 */
package com.tordaro.dri.common.entity;

/**
 * A point in degrees.
 */
public class LngLat {
    public double longitude;
    public double latitude;

    public LngLat(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
