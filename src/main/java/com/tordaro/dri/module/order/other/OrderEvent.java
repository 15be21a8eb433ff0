package com.tordaro.dri.module.order.other;

/**
 * Posted when a waybill changed (e.g. its attachments were saved); type tells what happened.
 */
public class OrderEvent {
    private int type;

    public OrderEvent(int type) {
        this.type = type;
    }
}
