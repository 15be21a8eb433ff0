/*
 * Carries the bank-card reply: the shared status fields come from Commonbase, and getCardList
 * returns the parsed card list unchanged.
 */
package com.tordaro.dri.module.bankcard.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of user/getBankCards.
 */
public class BankCardData extends Commonbase implements Serializable {
    private List<BankCard> cardList;

    public List<BankCard> getCardList() {
        return cardList;
    }
}
