package com.tordaro.dri.module.bankcard.entity;

/**
 * Holds no data. Posted by PayPwdDialog once the pay password was accepted.
 */
public class PwdEvent {

    public PwdEvent() {
    }
}
