package com.tordaro.dri.common.data.network;

/**
 * The reply status read by TokenInterceptor.
 */
public class TokenResponse {
    public String status;

    public String getStatus() {
        return status;
    }
}
