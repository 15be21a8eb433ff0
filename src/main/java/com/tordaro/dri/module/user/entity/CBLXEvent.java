package com.tordaro.dri.module.user.entity;

import java.io.Serializable;

/**
 * The car type picked in CarTypePickerDialog, as its label.
 */
public class CBLXEvent implements Serializable {

    public String val;

    public CBLXEvent(String val) {
        this.val = val;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
