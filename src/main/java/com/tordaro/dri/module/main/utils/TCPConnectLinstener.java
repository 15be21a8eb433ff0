package com.tordaro.dri.module.main.utils;

/**
 * Callback with two no-argument methods, one named for success and one for failure.
 */
public interface TCPConnectLinstener {
    void success();

    void fail();
}
