/*
 * Serializable record for one bank account: its identity (id, code, full and short name,
 * sub-account), a default flag and its balance figures, read and written only through getters and
 * setters. SettlementBankBean keeps a list of these as its per-account balances.
 */
package com.tordaro.dri.module.my.entity;

import java.io.Serializable;

public class BankBean implements Serializable{
    /**
     * Every amount here is a String: no parsing, rounding or range check happens in this class, so
     * null, empty or non-numeric values pass through exactly as set.
     */
    private String accountBalance;
    private String availableBalance;
    private String bankCode;
    private String bankId;
    private String bankName;
    /**
     * A primitive boolean, so a bean whose flag was never set reports false from isDefaultBank
     * rather than null.
     */
    private boolean defaultBank;
    private String frozendBalance;
    private String payMoney;
    private String shortBankName;
    private String subAccount;

    public String getAccountBalance() {
        return this.accountBalance;
    }

    public String getAvailableBalance() {
        return this.availableBalance;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public String getBankId() {
        return this.bankId;
    }

    public String getBankName() {
        return this.bankName;
    }

    /**
     * The getter keeps the field's spelling, frozendBalance, so any property name derived from it
     * uses that spelling too.
     */
    public String getFrozendBalance() {
        return this.frozendBalance;
    }

    public String getPayMoney() {
        return this.payMoney;
    }

    public String getShortBankName() {
        return this.shortBankName;
    }

    public String getSubAccount() {
        return this.subAccount;
    }

    public boolean isDefaultBank() {
        return this.defaultBank;
    }

    public void setAccountBalance(String paramString) {
        this.accountBalance = paramString;
    }

    public void setAvailableBalance(String paramString) {
        this.availableBalance = paramString;
    }

    public void setBankCode(String paramString) {
        this.bankCode = paramString;
    }

    public void setBankId(String paramString) {
        this.bankId = paramString;
    }

    public void setBankName(String paramString) {
        this.bankName = paramString;
    }

    public void setDefaultBank(boolean paramBoolean) {
        this.defaultBank = paramBoolean;
    }

    public void setFrozendBalance(String paramString) {
        this.frozendBalance = paramString;
    }

    public void setPayMoney(String paramString) {
        this.payMoney = paramString;
    }

    public void setShortBankName(String paramString) {
        this.shortBankName = paramString;
    }

    public void setSubAccount(String paramString) {
        this.subAccount = paramString;
    }
}
