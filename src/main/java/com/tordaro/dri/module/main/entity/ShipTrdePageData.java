/*
 * One page of vehicle trades as a single list; with no Commonbase it carries nothing else.
 */
package com.tordaro.dri.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of published vehicle trades.
 */
public class ShipTrdePageData implements Serializable {
    private List<ShipTrdeItem> list;

    public List<ShipTrdeItem> getList() {
        return list;
    }

    public void setList(List<ShipTrdeItem> list) {
        this.list = list;
    }
}
