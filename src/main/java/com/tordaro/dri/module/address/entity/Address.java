package com.tordaro.dri.module.address.entity;

import java.io.Serializable;

/**
 * A merchant address of address/getList. Serializable: ChooseAddressAct returns it in an Intent.
 */
public class Address implements Serializable {
    private String name;
    private String address;
    private String contact;
    private String phone;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }
}
