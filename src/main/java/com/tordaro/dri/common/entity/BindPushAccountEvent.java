package com.tordaro.dri.common.entity;

/**
 * Asks the main screen to bind this push account to the device.
 */
public class BindPushAccountEvent {
    private final String account;

    public BindPushAccountEvent(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
