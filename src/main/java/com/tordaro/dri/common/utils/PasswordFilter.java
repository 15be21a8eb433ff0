package com.tordaro.dri.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Password input: only visible ASCII characters (letters, digits, signs; no spaces, no Chinese),
 * and at most maxLength characters when maxLength is above 0.
 */
public class PasswordFilter implements InputFilter {
    public final int maxLength;

    public PasswordFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c > ' ' && c < 127) {
                kept.append(c);
            }
        }
        if (maxLength > 0) {
            int room = maxLength - (dest.length() - (dend - dstart));
            if (room <= 0) {
                return "";
            }
            if (kept.length() > room) {
                kept.setLength(room);
            }
        }
        return kept.length() == end - start ? null : kept;
    }
}
