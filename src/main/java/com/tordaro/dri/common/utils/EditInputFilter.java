/*
 * An input filter that limits an edit field to digits and points, with at most two fractional
 * digits and a value no greater than MAX_VALUE. For each edit, returning "" rejects the inserted
 * text, returning sourceText accepts it, and any other string replaces it.
 */
package com.tordaro.dri.common.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文件名：EditInputFilter
 * 描述：input输入框过滤器
 */
public class EditInputFilter implements InputFilter {
    private static final String POINTER = ".";

    public static final int POINTER_LENGTH = 2;
    public static final int MAX_VALUE = 100000;

    Pattern p = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        if (TextUtils.isEmpty(sourceText)) {
            // When the leading digit of text like "5.3" is deleted, returning "0" leaves "0.3"
            // rather than ".3".
            if (dstart == 0 && destText.indexOf(POINTER) == 1) {
                return "0";
            }
            return "";
        }

        //输入的内容
        Matcher matcher = p.matcher(source);

        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText)) {
                    return "";
                }

                int index = destText.indexOf(POINTER);
                int length = destText.trim().length();

                //当输入的时小数位数超过2位
                if (length - index > 2 && dstart > index) {
                    // Example: in "1.23" the point is at index 1 and 4 − 1 = 3 > 2, so a further
                    // digit after the point is rejected.
                    return "";
                }
            }

        } else {
            if (!matcher.matches()) {
                return "";
            } else {

                //输入小数点，转为“0.”
                if (POINTER.equals(source) && dstart == 0) {
                    return "0.";
                }

                if ("0".equals(source) && dstart == 0) {
                    return "";
                }
            }
        }

        //真实的输入内容+之前的输入内容
        double dr;
        try {
            // The candidate value is the old text with the range dstart..dend replaced. For
            // example, "99999" with "9" added at the end parses as 999999, which is above
            // MAX_VALUE.
            dr = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend, destText.length()));
        } catch (NumberFormatException e) {
            return "";
        }
        if (dr > MAX_VALUE) {
            // Returning the replaced part of dest leaves the old text unchanged.
            return dest.subSequence(dstart, dend);
        }

        return sourceText;
    }
}
