package com.tordaro.dri.common.utils;

/**
 * Text from the server as shown: a missing value (null or "null") shows as "", other text trimmed.
 */
public final class TextFormatter {

    public static String format(String text) {
        if (text == null || "null".equals(text.trim())) {
            return "";
        }
        return text.trim();
    }
}
