package com.tordaro.dri.module.main.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

/**
 * One page of goods sources. The list comes under "list"; the portal pages send "records" and
 * the old agent list "sourceList".
 */
public class GoodSourceData extends Commonbase implements Serializable {
    private List<GoodSource> list;
    private List<GoodSource> records;
    private List<GoodSource> sourceList;

    public List<GoodSource> getList() {
        return list;
    }

    public void setList(List<GoodSource> list) {
        this.list = list;
    }

    public List<GoodSource> getRecords() {
        return records;
    }

    public void setRecords(List<GoodSource> records) {
        this.records = records;
    }

    public List<GoodSource> getSourceList() {
        return sourceList;
    }

    public void setSourceList(List<GoodSource> sourceList) {
        this.sourceList = sourceList;
    }
}
