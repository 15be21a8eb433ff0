/*
 * A page of Order items in one list, plus whatever Commonbase adds; the list is null until it is
 * filled.
 */
package com.tordaro.dri.module.main.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

/**
 * One page of waybills.
 */
public class OrderData extends Commonbase implements Serializable {
    private List<Order> list;

    public List<Order> getList() {
        return list;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }
}
