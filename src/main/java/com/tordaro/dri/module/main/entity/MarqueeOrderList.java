/*
 * Both lists hold MarqueeOrderEntity. A reader uses only the getter for its own endpoint, and the
 * other field stays null unless the response also sends it.
 */
package com.tordaro.dri.module.main.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

/**
 * Running waybills shown in the home marquee ("records") and in OrderListAct ("list").
 */
public class MarqueeOrderList extends Commonbase implements Serializable {
    private List<MarqueeOrderEntity> list;
    private List<MarqueeOrderEntity> records;

    public List<MarqueeOrderEntity> getList() {
        return list;
    }

    public void setList(List<MarqueeOrderEntity> list) {
        this.list = list;
    }

    public List<MarqueeOrderEntity> getRecords() {
        return records;
    }

    public void setRecords(List<MarqueeOrderEntity> records) {
        this.records = records;
    }
}
