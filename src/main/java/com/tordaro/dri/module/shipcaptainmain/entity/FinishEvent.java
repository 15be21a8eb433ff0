/*
 * Event object whose int constructor argument is ignored and never stored.
 */
package com.tordaro.dri.module.shipcaptainmain.entity;

public class FinishEvent {
    public FinishEvent() {
    }

    public FinishEvent(int type) {
    }
}
