/*
 * Callback interface whose onResult receives a posCodeId string and a posName string.
 */
package com.tordaro.dri.module.goods.others;

public interface SelectFromListener {
    void onResult(String posCodeId, String posName);
}
