package com.tordaro.dri.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import app.prefs.AppPrefs;

/**
 * Signs request parameters: adds "timestamp" (milliseconds) and "sign", the upper-case MD5 of the
 * parameters sorted by name as "k1=v1&k2=v2..." followed by "&key=" and the session's secret.
 * A sign the caller set itself (registration's) is kept.
 */
public final class RequestSigner {

    /**
     * Adds timestamp and sign to params in place and returns params.
     */
    public static Map sign(Map params) {
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        if (params.containsKey("sign")) {
            return params;
        }
        StringBuilder text = new StringBuilder();
        for (Object entry : new TreeMap<Object, Object>(params).entrySet()) {
            Map.Entry<?, ?> pair = (Map.Entry<?, ?>) entry;
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(pair.getKey()).append('=').append(pair.getValue() == null ? "" : pair.getValue());
        }
        String secret = AppPrefs.getAesSecret();
        text.append("&key=").append(secret == null ? "" : secret);
        params.put("sign", md5(text.toString()));
        return params;
    }

    /**
     * The parameters of a request that sends nothing else: just timestamp and sign.
     */
    public static HashMap<String, String> getBaseParams() {
        HashMap<String, String> params = new HashMap<>();
        sign(params);
        return params;
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
