/*
 * Checks each edit of a text field against the resulting text and refuses it when the number would
 * break the decimal rule.
 */
package com.tordaro.dri.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a decimal number to one point and at most DECIMAL_DIGITS digits after it.
 */
public class DigitsInputFilter implements InputFilter {
    public static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point < 0) {
            return null;
        }
        if (result.indexOf('.', point + 1) >= 0 || result.length() - point - 1 > DECIMAL_DIGITS) {
            // Returning "" drops the whole edit: typing 3 after "1.25" would give "1.253" and is
            // refused.
            return "";
        }
        return null;
    }
}
