/*
 * Carries a count and two lists of ShipLink records. total is set on its own and is never computed
 * from either list's size, and both lists stay null until set.
 */
package com.tordaro.dri.module.shipcaptainmain.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class ShipLinkData extends Commonbase implements Serializable {
    /**
     * Public as well as behind getTotal and setTotal, so direct writes bypass the setter; an unset
     * instance reports 0.
     */
    public int total;
    private List<ShipLink> shipLinkList;
    private List<ShipLink> driverIdentityList;

    public List<ShipLink> getDriverIdentityList() {
        return driverIdentityList;
    }

    public List<ShipLink> getShipLinkList() {
        return shipLinkList;
    }

    public int getTotal() {
        return total;
    }

    public void setDriverIdentityList(List<ShipLink> driverIdentityList) {
        this.driverIdentityList = driverIdentityList;
    }

    public void setShipLinkList(List<ShipLink> shipLinkList) {
        this.shipLinkList = shipLinkList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
