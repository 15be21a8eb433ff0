package com.tordaro.dri.common.entity;

import android.content.Context;

/**
 * An app-wide EventBus event: type (an EventType constant), code and message as the type needs
 * them, and for the service-upgrade notice its data and the context to show it on.
 */
public class BaseEvent {
    private final String type;
    private final int code;
    private final String message;
    public String data;
    public Context context;

    public BaseEvent(String type, int code) {
        this(type, code, null);
    }

    public BaseEvent(String type, int code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
