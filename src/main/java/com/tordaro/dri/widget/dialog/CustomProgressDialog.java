package com.tordaro.dri.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The download progress dialog of the app update (a horizontal ProgressDialog set up by its
 * caller).
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setCancelable(false);
    }
}
