/*
 * Holds a single list of BannerList records under records; the field is null until set, so readers
 * must check it before use.
 */
package com.tordaro.dri.module.main.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

/**
 * Portal banners, articles or shortcuts.
 */
public class BannerListData extends Commonbase implements Serializable {
    private List<BannerList> records;

    public List<BannerList> getRecords() {
        return records;
    }

    public void setRecords(List<BannerList> records) {
        this.records = records;
    }
}
