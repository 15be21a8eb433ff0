/*
 * Wraps one string in a serializable holder; the field is public, so it can also be read or
 * replaced directly.
 */
package com.tordaro.dri.module.ship.entity;

import java.io.Serializable;

public class WeekEvent implements Serializable {

    public String val;

    public WeekEvent(String val) {
        this.val = val;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
