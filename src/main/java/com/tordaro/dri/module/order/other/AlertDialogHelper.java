/*
 * Builds and shows a two-button confirmation dialog from a custom layout, and forwards each button
 * tap to a ConfirmListener held in a static field. Because the field is static, calling
 * setListener on any instance replaces the listener for every dialog. It must be set before a
 * button is tapped. The buttons never dismiss the dialog themselves; the listener receives the
 * dialog and decides.
 */
package com.tordaro.dri.module.order.other;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tordaro.dri.R;

public class AlertDialogHelper {

    /**
     * This field is shared by all instances and by showConfirmDialog; if it is null, either button
     * tap throws a NullPointerException.
     */
    public static ConfirmListener listener;
    public StringCallback callback;

    public AlertDialogHelper() {
    }

    public AlertDialogHelper(int i) {
    }

    public static ConfirmListener getListener() {
        return listener;
    }


    public static AlertDialogHelper create2() {
        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(0);
        return alertDialogHelper;
    }

    public static void showConfirmDialog(Context context, String message, String cancelText, String sureText) {
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context).create();
        dialog.show();
        View confirmView = View.inflate(context, R.layout.view_alert_dialog_confirm, null);
        TextView title = confirmView.findViewById(R.id.tv_message_dialog);
        TextView cancel = confirmView.findViewById(R.id.tv_cancel_dialog);
        TextView confirm = confirmView.findViewById(R.id.tv_confirm_dialog);
        cancel.setText(cancelText);
        confirm.setText(sureText);
        title.setText(message);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(dialog);
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm(dialog);
            }
        });
        // The custom view is installed only after show(), because AlertDialog sets up its own
        // content when first shown and would replace a view set earlier.
        dialog.getWindow().setContentView(confirmView);

    }

    public void setListener(ConfirmListener listener) {
        AlertDialogHelper.listener = listener;
    }

    public void setCallback(StringCallback callback) {
        this.callback = callback;
    }

    public interface StringCallback {
        void onResult(String message);
    }

    public interface ConfirmListener {
        void onCancel(android.app.AlertDialog dialog);

        void onConfirm(android.app.AlertDialog dialog);

    }

}
