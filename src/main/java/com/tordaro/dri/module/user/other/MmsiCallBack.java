/*
 * Callback with two no-argument outcomes, success() and fail(), carrying no data.
 */
package com.tordaro.dri.module.user.other;

public interface MmsiCallBack {

    void success();

    void fail();

}
