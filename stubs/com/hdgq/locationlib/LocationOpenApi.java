/* Stand-in for the freight-monitoring location SDK (com.hdgq.locationlib, a local AAR): no platform service; it keeps the started waybills in memory and answers every call with success through the listener, each note carrying the send interval (setInterval hook, 60 s by default). */
package com.hdgq.locationlib;

import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocationOpenApi {
    private static final Map<String, ShippingNoteInfo> started = new LinkedHashMap<>();
    private static final List<ShippingNoteInfo> sent = new ArrayList<>();
    private static long interval = 60000L;

    /** Run/test hook: the send interval (ms) handed back with each note. */
    public static synchronized void setInterval(long millis) {
        interval = millis;
    }

    /** Run/test hook: the waybills started and not yet stopped. */
    public static synchronized List<ShippingNoteInfo> getStartedNotes() {
        return new ArrayList<>(started.values());
    }

    /** Run/test hook: every note sent so far, in order. */
    public static synchronized List<ShippingNoteInfo> getSentNotes() {
        return new ArrayList<>(sent);
    }

    /** Run/test hook: forget all started and sent notes. */
    public static synchronized void reset() {
        started.clear();
        sent.clear();
    }

    /** Answers with the waybills already started. */
    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        listener.onSuccess(getStartedNotes());
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        synchronized (LocationOpenApi.class) {
            for (ShippingNoteInfo info : shippingNoteInfos) {
                info.setInterval(interval);
                started.put(info.getShippingNoteNumber(), info);
            }
        }
        listener.onSuccess(new ArrayList<>(Arrays.asList(shippingNoteInfos)));
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] shippingNoteInfos, OnSendResultListener listener) {
        synchronized (LocationOpenApi.class) {
            for (ShippingNoteInfo info : shippingNoteInfos) {
                info.setInterval(interval);
                sent.add(info);
            }
        }
        listener.onSuccess(new ArrayList<>(Arrays.asList(shippingNoteInfos)));
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        synchronized (LocationOpenApi.class) {
            for (ShippingNoteInfo info : shippingNoteInfos) {
                started.remove(info.getShippingNoteNumber());
            }
        }
        listener.onSuccess(new ArrayList<>(Arrays.asList(shippingNoteInfos)));
    }
}
