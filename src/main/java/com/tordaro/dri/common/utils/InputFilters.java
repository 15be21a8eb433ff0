/*
 * Supplies an InputFilter that strips every character except the ASCII digits and '.' from each
 * edit before it reaches the field; create returns the same filter.
 */
package com.tordaro.dri.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filters of number fields.
 */
public final class InputFilters {

    /**
     * Lets only digits and the decimal point through.
     */
    public static InputFilter numberFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if ((c >= '0' && c <= '9') || c == '.') {
                        kept.append(c);
                    }
                }
                // Returning null keeps the edit as typed; otherwise only the kept characters go
                // in, e.g. pasting "1a2" inserts "12".
                return kept.length() == end - start ? null : kept;
            }
        };
    }

    public static InputFilter create() {
        return numberFilter();
    }
}
