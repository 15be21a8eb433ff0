package com.tordaro.dri.module.order.entity;

/**
 * Posted by ChooseDateDialog with the picked date ("yyyy-MM-dd").
 */
public class ChoseDateEvent {
    private String date;

    public ChoseDateEvent(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
