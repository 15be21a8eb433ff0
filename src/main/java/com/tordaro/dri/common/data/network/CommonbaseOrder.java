package com.tordaro.dri.common.data.network;

/**
 * Reply of goodsource/takeOrder: state 1 = taken, 2 = submitted, 3 = ask to continue; div as sent
 * by the server.
 */
public class CommonbaseOrder extends Commonbase {
    public String div;

    public String getDiv() {
        return div;
    }
}
