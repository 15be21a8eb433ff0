package com.tordaro.dri.module.order.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of order/getTarck: state plus the track points. The track fragment reads locations, the
 * old one logs.
 */
public class LocationData extends Commonbase implements Serializable {
    private List<WaybillLocation> locations;
    private List<WaybillLocation> logs;

    public List<WaybillLocation> getLocations() {
        return locations;
    }

    public List<WaybillLocation> getLogs() {
        return logs;
    }
}
