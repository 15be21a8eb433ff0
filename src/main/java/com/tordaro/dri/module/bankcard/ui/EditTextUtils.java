/*
 * Reads an EditText's current text as a String without leading or trailing whitespace.
 */
package com.tordaro.dri.module.bankcard.ui;

import android.widget.EditText;

public final class EditTextUtils {
    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
