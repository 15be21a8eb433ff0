/*
 * Builds a row of digit boxes and lays a transparent number field over them, so typing goes to the
 * field and its text is echoed one character per box. A text watcher on the field redraws every
 * box after each edit and then tells the one registered listener whether the code is full.
 * getEditContent reads the code from the field, not from the boxes.
 */
package com.tordaro.dri.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The SMS code input: LENGTH boxes over one hidden number field. Filling the last box reports
 * onInputComplete; any other change reports onInputIncomplete.
 */
public class VerifyCodeView extends FrameLayout {
    /**
     * Sets the box count, the field's length cap and the length that counts as complete, so all
     * three change together.
     */
    public static final int LENGTH = 6;

    public interface InputCompleteListener {
        void onInputComplete();

        void onInputIncomplete();
    }

    public final EditText editText;
    public final TextView[] boxes = new TextView[LENGTH];
    public InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pixels per dp; at a density of 2.0 the boxes are 96 px tall with a 2 px border.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) density, Color.GRAY);
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            // Zero width with weight 1 splits the row evenly among the boxes.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Added after the row, the field lies on top in the FrameLayout and receives the taps,
        // while transparent text and no cursor leave only the boxes visible.
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setCursorVisible(false);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density)));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // Text "123" fills the first three boxes and blanks the last three, so
                    // deletions clear boxes too.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (inputCompleteListener != null) {
                    // Fires on every edit, so onInputIncomplete also arrives when the field is
                    // emptied.
                    if (s.length() == LENGTH) {
                        inputCompleteListener.onInputComplete();
                    } else {
                        inputCompleteListener.onInputIncomplete();
                    }
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }
}
