package com.tordaro.dri.module.bankcard.entity;

import java.io.Serializable;

/**
 * A bound bank card of user/getBankCards. Serializable: it travels in Intents and in Profile.
 */
public class BankCard implements Serializable {
    private String cardId;
    private String cardNo;
    private String bank;

    public String getCardId() {
        return cardId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getBank() {
        return bank;
    }
}
