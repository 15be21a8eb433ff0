package com.tordaro.dri.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Checks a mainland resident ID number: 18 characters, 17 digits and a check character (digit or
 * X), a real birth date in positions 7-14, and the ISO 7064 MOD 11-2 checksum.
 */
public final class IdCardUtils {
    public static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    public static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValid(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase();
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            format.parse(id.substring(6, 14));
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CHARS[sum % 11] == id.charAt(17);
    }
}
