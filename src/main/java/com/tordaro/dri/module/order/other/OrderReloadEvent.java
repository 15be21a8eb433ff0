package com.tordaro.dri.module.order.other;

/**
 * Holds no data. Its type alone asks the waybill detail to reload.
 */
public class OrderReloadEvent {

    public OrderReloadEvent() {
    }
}
