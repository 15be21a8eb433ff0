/*
 * Builds a two-button confirmation dialog from the view_alert_dialog_confirm layout and routes
 * both button taps to one listener held in a static field. The setter for that listener is an
 * instance method, but it writes the static field, so every DialogUtils object and every dialog
 * shares the last listener set. The listener must be set before either button is tapped. The
 * listener is handed the dialog itself, and it decides whether to dismiss it.
 */
package com.tordaro.dri.module.order.other;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tordaro.dri.R;

public class DialogUtils {
    private OnDialogItemSelectListener onDialogItemSelectListener;
    /**
     * Static, so it is shared by all instances. setOnButtonClickListener overwrites it, and
     * showConfirmDialog reads it at click time, not when the dialog is built.
     */
    private static OnButtonClickListener onButtonClickListener;

    /**
     * Returns a new object on each call. Listeners set through it still end up in the shared
     * static field.
     */
    public static DialogUtils getInstance() {
        return new DialogUtils();
    }

    public void setOnDialogItemSelectListener(OnDialogItemSelectListener onDialogItemSelectListener) {
        this.onDialogItemSelectListener = onDialogItemSelectListener;
    }

    public static void showConfirmDialog(Context context, String message, String leftStr, String rightStr) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // show() runs before setContentView on the window, so the custom view set at the end
        // replaces the default alert content that show() installs.
        dialog.show();
        View dialogView = View.inflate(context, R.layout.view_alert_dialog_confirm, null);
        TextView tvMessage = dialogView.findViewById(R.id.tv_message_dialog);
        TextView tvLeft = dialogView.findViewById(R.id.tv_cancel_dialog);
        TextView tvRight = dialogView.findViewById(R.id.tv_confirm_dialog);
        tvLeft.setText(leftStr);
        tvRight.setText(rightStr);
        tvMessage.setText(message);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left view is the negative action. The listener is looked up when the tap
                // happens, so a listener set after the dialog opened still receives the tap.
                onButtonClickListener.onNegativeButtonClick(dialog);
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonClickListener.onPositiveButtonClick(dialog);
            }
        });
        dialog.getWindow().setContentView(dialogView);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        // Writes the static field. Calling this on any instance replaces the listener for every
        // confirm dialog.
        DialogUtils.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onPositiveButtonClick(AlertDialog dialog);
        void onNegativeButtonClick(AlertDialog dialog);
    }

    public interface OnDialogItemSelectListener {
        void onItemSelect(String selectItem);
    }
}
