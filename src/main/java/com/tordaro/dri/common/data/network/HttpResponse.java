/*
 * Carries a request's outcome as plain public fields: a success flag, a message and typed data,
 * read through getters.
 */
package com.tordaro.dri.common.data.network;

/**
 * A request result handed to BaseView.onHttpResponse.
 */
public class HttpResponse<T> {
    public boolean success;
    public String message;
    public T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
