package com.tordaro.dri.common.data.network;

/**
 * The outer fields of a reply, read before its data is parsed. code and message are those of the
 * portal replies that carry no status.
 */
public class RootResponse {
    public String status;
    public String errorCode;
    public String errorMessage;
    public String successMessage;
    public String secret;
    public String code;
    public String message;

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getSecret() {
        return secret;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
