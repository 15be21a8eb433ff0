/*
 * Bundles a User, a BankCard and two authentication strings, with plain accessors over fields that
 * are also public.
 */
package com.tordaro.dri.module.user.entity;

import com.tordaro.dri.module.bankcard.entity.BankCard;

import java.io.Serializable;

/**
 * Writing a Profile with Java serialization also writes its User and BankCard, so those must be
 * serializable too, or a NotSerializableException is thrown.
 */
public class Profile implements Serializable {
    public User driver;

    public BankCard banckCard;

    public String authReason;

    public String authStatus;

    public String getAuthReason() {
        return authReason;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public BankCard getBanckCard() {
        return banckCard;
    }

    public User getDriver() {
        return driver;
    }

    public void setAuthReason(String authReason) {
        this.authReason = authReason;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setBanckCard(BankCard banckCard) {
        this.banckCard = banckCard;
    }

    public void setDriver(User driver) {
        this.driver = driver;
    }
}
