/*
 * Holds no state; the int constructor discards its argument.
 */
package com.tordaro.dri.module.order.other;

public class RefreshEvent {

    public RefreshEvent() {

    }

    public RefreshEvent(int type) {

    }
}
