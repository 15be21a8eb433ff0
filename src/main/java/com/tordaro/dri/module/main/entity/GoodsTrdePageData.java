/*
 * One page as a single list; it does not extend Commonbase, so it carries only the list.
 */
package com.tordaro.dri.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of published goods trades.
 */
public class GoodsTrdePageData implements Serializable {
    private List<GoodsTrdeItem> list;

    public List<GoodsTrdeItem> getList() {
        return list;
    }

    public void setList(List<GoodsTrdeItem> list) {
        this.list = list;
    }
}
