/*
 * Wraps a string-to-string HashMap. The getter and setter pass the same map reference, so changes
 * made through either side show in this object.
 */
package com.tordaro.dri.module.shipcaptainmain.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.HashMap;

public class SignCodeSerializableHasMap extends Commonbase implements Serializable {
    public HashMap<String, String> params;

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }
}
