package com.tordaro.dri.module.user.entity;

import java.io.Serializable;

/**
 * The cab position picked in JSCWZDialog: val is the code that is submitted, unit the label shown.
 */
public class JSCWZEvent implements Serializable {

    public String val;
    public String unit;

    public JSCWZEvent(String val, String unit) {
        this.val = val;
        this.unit = unit;
    }

    public String getVal() {
        return val;
    }

    public String getUnit() {
        return unit;
    }
}
