/*
 * Builds a Toast around its own TextView, styled once in the constructor; setMessage changes the
 * text and show displays it, as often as wanted.
 */
package com.tordaro.dri.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast with the app's own look: white text on a dark rounded box, placed where setGravity says.
 */
public class CustomToast {
    public final Toast toast;
    public final TextView messageView;

    public CustomToast(Context context) {
        toast = new Toast(context);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 10 dp in pixels, e.g. 30 px at density 3; used for the padding and the corner radius.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        // Horizontal padding is twice the vertical, 20 dp by 10 dp.
        messageView.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xCC makes the black about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(padding);
        messageView.setBackground(background);
        toast.setView(messageView);
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG; short is the default.
     */
    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void show() {
        toast.show();
    }
}
