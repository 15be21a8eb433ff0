package com.tordaro.dri.module.my.entity;

/**
 * A bank name entry of the withdraw bank list.
 */
public class MoneyDetailsEvent {
    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
