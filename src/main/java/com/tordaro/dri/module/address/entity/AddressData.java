/*
 * Carries one address reply: the shared status fields come from Commonbase, and getAddressList
 * returns the parsed address list unchanged.
 */
package com.tordaro.dri.module.address.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

/**
 * One page of address/getList.
 */
public class AddressData extends Commonbase implements Serializable {
    private List<Address> addressList;

    public List<Address> getAddressList() {
        return addressList;
    }
}
