/*
 * Wraps a single ShipTrdePageData under pageDate, which stays null until setPageDate is called, on
 * top of Commonbase.
 */
package com.tordaro.dri.module.main.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

public class ShipTrdeData extends Commonbase implements Serializable {

    private ShipTrdePageData pageDate;

    public ShipTrdePageData getPageDate() {
        return pageDate;
    }

    public void setPageDate(ShipTrdePageData pageDate) {
        this.pageDate = pageDate;
    }
}
