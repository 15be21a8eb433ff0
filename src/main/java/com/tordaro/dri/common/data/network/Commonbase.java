package com.tordaro.dri.common.data.network;

/**
 * Base of the reply payloads: state ("1" = done, "0" = refused; some calls use 2/3) and info (the
 * text to show). The other getters are the names callers read the same two values under.
 */
public class Commonbase {
    public String state;
    public String info;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCode() {
        return state;
    }

    public String getType() {
        return state;
    }

    public String getStatus() {
        return state;
    }

    public String getMessage() {
        return info;
    }

    public String getMsg() {
        return info;
    }
}
