package com.tordaro.dri.common.utils;

/**
 * Hides the middle of a phone number: "13812345678" -> "138****5678". Shorter numbers are shown
 * as they are.
 */
public final class PhoneMasker {

    public static String mask(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
