package com.tordaro.dri.module.my.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * Reply of the waybill status check after a scan. orderId above 0 means the driver has a running
 * waybill for the scanned source; waybillNo, shipper and receiver describe it.
 */
public class ScannerBean extends Commonbase implements Serializable {
    private long orderId;
    private String waybillNo;
    private String shipper;
    private String receiver;

    public long getOrderId() {
        return orderId;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public String getShipper() {
        return shipper;
    }

    public String getReceiver() {
        return receiver;
    }
}
