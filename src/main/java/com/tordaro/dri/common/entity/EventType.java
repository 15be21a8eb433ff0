package com.tordaro.dri.common.entity;

/**
 * Types of BaseEvent.
 */
public class EventType {
    /**
     * Close screens; code 0 all, 1 all but the one named in the message, 2 also keeps the main one.
     */
    public static final String CLOSE = "CLOSE";
    /**
     * The server is being upgraded; data carries the notice JSON.
     */
    public static final String UPGRAPE_SERVICE = "UPGRAPE_SERVICE";
    /**
     * Download progress of the update apk; the message is the percentage.
     */
    public static final String DownloadProgress = "DownloadProgress";
    public static final String CancelDownload = "CancelDownload";
}
