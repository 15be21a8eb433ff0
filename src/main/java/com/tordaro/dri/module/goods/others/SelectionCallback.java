/*
 * Callback that receives a chosen key together with its value.
 */
package com.tordaro.dri.module.goods.others;

public interface SelectionCallback {
    void onSelected(String key, String val);
}
