package com.tordaro.dri.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts as shown on screen: two decimals, rounded half up, e.g. "12.5" -> "12.50". An empty
 * amount shows as "0.00"; text that is not a number is shown as it is.
 */
public final class MoneyFormatter {

    public static String format(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}
