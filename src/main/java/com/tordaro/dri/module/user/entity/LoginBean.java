/*
 * Holds one stored account's user name, password, head image URL and name, set together in the
 * constructor and read through getters; the fields are public and have no setters, so any change
 * goes through direct field access.
 */
package com.tordaro.dri.module.user.entity;

import java.io.Serializable;

/**
 * One account stored on the device (table UserInfo), listed by AccountManagementActivity.
 */
public class LoginBean implements Serializable {

    public String userName;
    public String password;
    public String headUrl;
    public String name;

    public LoginBean(String userName, String password, String headUrl, String name) {
        this.userName = userName;
        this.password = password;
        this.headUrl = headUrl;
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getName() {
        return name;
    }
}
