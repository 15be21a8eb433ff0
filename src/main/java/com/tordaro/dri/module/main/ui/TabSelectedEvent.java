/*
 * Holds a single mutable tab position; being Serializable, an instance can be stored wherever
 * serializable values are accepted.
 */
package com.tordaro.dri.module.main.ui;

import java.io.Serializable;

/**
 * 更改tab 事件
 */

public class TabSelectedEvent implements Serializable {
    private int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
