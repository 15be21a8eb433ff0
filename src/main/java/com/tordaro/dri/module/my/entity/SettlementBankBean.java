/*
 * Serializable summary of one user's settlement balances: a success flag and message, overall
 * totals, the user's code and name, and the per-account BankBean list. As in BankBean, all amounts
 * are kept as Strings and no arithmetic happens here.
 */
package com.tordaro.dri.module.my.entity;

import java.io.Serializable;
import java.util.List;

public class SettlementBankBean implements Serializable{
    /**
     * Boxed Boolean, so it is null when never set, and unboxing it in an if or with ! then throws
     * NullPointerException.
     */
    private Boolean allSuccess;
    private String msg;
    /**
     * Totals are stored as given; nothing here checks that they match the sums over userBalances.
     */
    private String totalAvailableBalance;
    private String totalBalance;
    private String totalFrozend;
    private List<BankBean> userBalances;
    private String userCode;
    private String userName;

    public Boolean getAllSuccess() {
        return this.allSuccess;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getTotalAvailableBalance() {
        return this.totalAvailableBalance;
    }

    public String getTotalBalance() {
        return this.totalBalance;
    }

    public String getTotalFrozend() {
        return this.totalFrozend;
    }

    public List<BankBean> getUserBalances() {
        return this.userBalances;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setAllSuccess(Boolean paramBoolean) {
        this.allSuccess = paramBoolean;
    }

    public void setMsg(String paramString) {
        this.msg = paramString;
    }

    public void setTotalAvailableBalance(String paramString) {
        this.totalAvailableBalance = paramString;
    }

    public void setTotalBalance(String paramString) {
        this.totalBalance = paramString;
    }

    public void setTotalFrozend(String paramString) {
        this.totalFrozend = paramString;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up through
     * getUserBalances.
     */
    public void setUserBalances(List<BankBean> paramList) {
        this.userBalances = paramList;
    }

    public void setUserCode(String paramString) {
        this.userCode = paramString;
    }

    public void setUserName(String paramString) {
        this.userName = paramString;
    }
}
