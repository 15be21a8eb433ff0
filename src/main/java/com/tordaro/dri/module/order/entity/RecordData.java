package com.tordaro.dri.module.order.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of wallet/getTransRecords: one page of transaction records. The list fragment reads list,
 * the old one records.
 */
public class RecordData extends Commonbase implements Serializable {
    private List<Record> list;
    private List<Record> records;

    public List<Record> getList() {
        return list;
    }

    public List<Record> getRecords() {
        return records;
    }
}
