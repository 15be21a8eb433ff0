/*
 * Groups two lists of CarLink records with an integer total. The lists stay null until set, and
 * total defaults to 0.
 */
package com.tordaro.dri.module.shipcaptainmain.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class CarLinkData extends Commonbase implements Serializable {
    private List<CarLink> carIdentityList;
    private List<CarLink> carLinkList;
    /**
     * Public, and also reachable through getTotal/setTotal. It is never derived from either list's
     * size.
     */
    public int total;

    public List<CarLink> getCarIdentityList() {
        return carIdentityList;
    }

    public List<CarLink> getCarLinkList() {
        return carLinkList;
    }

    public int getTotal() {
        return this.total;
    }

    public void setCarIdentityList(List<CarLink> carIdentityList) {
        this.carIdentityList = carIdentityList;
    }

    public void setCarLinkList(List<CarLink> carLinkList) {
        this.carLinkList = carLinkList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
