package com.tordaro.dri.module.bankcard.entity;

/**
 * Reply of the card-info check (validateAndCacheCardInfo.json), parsed with Gson. bank is the
 * issuing bank's code, e.g. "ICBC".
 */
public class BankVialidate {
    private String bank;

    public String getBank() {
        return bank;
    }

    /**
     * The bank code, read under this name by UserAuthenticationActivity.
     */
    public String getBankCode() {
        return bank;
    }
}
