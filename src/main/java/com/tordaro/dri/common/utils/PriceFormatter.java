package com.tordaro.dri.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Prices of trade listings and the emptiness test of ids that arrive as text.
 */
public final class PriceFormatter {

    /**
     * True for null, blank and the text "null" (how a missing value comes back from the server).
     */
    public static boolean isEmpty(String value) {
        return value == null || TextUtils.isEmpty(value.trim()) || "null".equals(value.trim());
    }

    /**
     * The price without trailing zeros, e.g. "12.50" -> "12.5", "3.00" -> "3". Text that is not a
     * number is shown as it is.
     */
    public static String format(String price) {
        if (isEmpty(price)) {
            return "";
        }
        try {
            return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }
}
