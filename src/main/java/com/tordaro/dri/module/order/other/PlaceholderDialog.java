/*
 * Holds no state or behaviour; both constructors do nothing, and the int argument is ignored.
 */
package com.tordaro.dri.module.order.other;

public class PlaceholderDialog {

    public PlaceholderDialog() {
    }

    public PlaceholderDialog(int i) {
    }
}
