package com.tordaro.dri.common.utils;

/**
 * Small string helpers.
 */
public final class StringUtils {

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * text followed by the ellipsis, e.g. a name already cut to 8 characters and "...".
     */
    public static String ellipsize(String text, String ellipsis) {
        return text + ellipsis;
    }

    /**
     * True for null, empty and whitespace-only text.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
