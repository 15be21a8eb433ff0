package com.tordaro.dri.common.data.network;

/**
 * The server's reply wrapper:
 * {"status":"success","errorCode":"","errorMessage":"","successMessage":"","secret":"0","data":T}.
 * secret "1" means data is an AES-encrypted string (login replies).
 * isError, hasError, isFailed and isSuccess are the callers' names for that same flag, not for the status:
 * CommonCallback turns an error reply into data (a Commonbase with state "0" and the info), which the callers show.
 */
public class CommonResponse<T> {
    public String status;
    public String errorCode;
    public String errorMessage;
    public String successMessage;
    public String secret;
    public String code;
    public T data;

    public CommonResponse() {
    }

    /**
     * 数据是否加密
     */
    public boolean isScecret() {
        return "1".equals(secret);
    }

    public boolean isSecret() {
        return isScecret();
    }

    public boolean isEncrypted() {
        return isScecret();
    }

    public boolean isError() {
        return isScecret();
    }

    public boolean hasError() {
        return isScecret();
    }

    public boolean isFailed() {
        return isScecret();
    }

    public boolean isSuccess() {
        return isScecret();
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getMessage() {
        return errorMessage;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
