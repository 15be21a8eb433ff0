/*
 * A row of LENGTH equal-width boxes, each showing a dot for one entered digit, with the digits
 * kept in password. add appends a digit and marks the next box, delete clears the last one and
 * clear empties both. Box i shows a dot exactly when i is less than the password length. The
 * listener is called once the length reaches LENGTH; further adds are ignored until a delete or
 * clear.
 */
package com.tordaro.dri.widget.board;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pay password field: LENGTH boxes showing a dot per digit entered. When the last box is
 * filled the whole password goes to the OnInputFinishedListener.
 */
public class PayEditText extends LinearLayout {
    public static final int LENGTH = 6;

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }

    public final StringBuilder password = new StringBuilder();
    public final TextView[] boxes = new TextView[LENGTH];
    public OnInputFinishedListener onInputFinishedListener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke((int) getResources().getDisplayMetrics().density, Color.LTGRAY);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            box.setTextColor(Color.BLACK);
            // Each box gets its own mutated copy of the border drawable, so the boxes do not share
            // drawable state.
            box.setBackground(border.getConstantState().newDrawable().mutate());
            // Width 0 with weight 1 splits the row equally among the boxes; the height is 48dp in
            // pixels.
            LayoutParams params = new LayoutParams(0, (int) (48 * getResources().getDisplayMetrics().density), 1);
            addView(box, params);
            boxes[i] = box;
        }
    }

    public void add(String digit) {
        if (password.length() >= LENGTH) {
            return;
        }
        password.append(digit);
        // After the append the new length minus one is the index of the box just filled, e.g. the
        // sixth digit fills boxes[5].
        boxes[password.length() - 1].setText("●");
        // Fires only on the add that brings the length to LENGTH.
        if (password.length() == LENGTH && onInputFinishedListener != null) {
            onInputFinishedListener.onInputFinished(password.toString());
        }
    }

    public void appendText(String digit) {
        add(digit);
    }

    public void delete() {
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        // After the removal the length equals the index of the box whose digit was removed.
        boxes[password.length()].setText("");
    }

    public void deleteText() {
        delete();
    }

    public void clear() {
        password.setLength(0);
        for (TextView box : boxes) {
            box.setText("");
        }
    }

    public String getText() {
        return password.toString();
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        this.onInputFinishedListener = listener;
    }
}
