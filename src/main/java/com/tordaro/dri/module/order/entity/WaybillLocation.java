package com.tordaro.dri.module.order.entity;

import java.io.Serializable;

/**
 * One track point: coordinates as text and type ("1" start, "2" on the way, "3" end).
 */
public class WaybillLocation implements Serializable {
    private String latitude;
    private String longitude;
    private String type;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getType() {
        return type;
    }
}
