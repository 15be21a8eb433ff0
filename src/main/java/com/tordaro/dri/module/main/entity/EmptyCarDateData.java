/*
 * Carries the empty-vehicle periods as a single list; the field stays null until it is set, so
 * check it before iterating.
 */
package com.tordaro.dri.module.main.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

/**
 * The published empty-vehicle periods.
 */
public class EmptyCarDateData extends Commonbase implements Serializable {
    private List<EmptyCarDate> list;

    public List<EmptyCarDate> getList() {
        return list;
    }

    public void setList(List<EmptyCarDate> list) {
        this.list = list;
    }
}
