/*
 * Single-method callback that hands four strings, named mac, ble, aux and wifi, to the
 * implementer.
 */
package com.tordaro.dri.module.main.utils;

public interface BindListener {
    void onBind(String mac,String ble,String aux,String wifi);
}
