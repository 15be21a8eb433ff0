/*
 * A vertical box holding a multi-line text field and a gray "length/MAX_COUNT" counter
 * right-aligned under it. The constructor builds both views, copies the layout's hint onto the
 * field and registers a watcher, so every text change, typed or set through setContentText,
 * rewrites the counter. getContentText and setContentText read and replace the field's text.
 */
package com.tordaro.dri.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A multi-line text box (showing the layout's android:hint) with a "count/max" counter under it;
 * input stops at MAX_COUNT characters.
 */
public class LinesEditView extends LinearLayout {
    public static final int MAX_COUNT = 200;

    public final EditText contentView;
    public final TextView countView;

    public LinesEditView(Context context) {
        this(context, null);
    }

    public LinesEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 8dp turned into pixels for the current screen, e.g. 16 px at density 2, and used as the
        // padding of both child views.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        contentView = new EditText(context);
        contentView.setGravity(Gravity.TOP | Gravity.START);
        contentView.setMinLines(4);
        // A null background removes the field's default underline.
        contentView.setBackground(null);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The length filter also applies to setText, so setContentText with 250 characters keeps
        // only the first 200.
        contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        contentView.setPadding(padding, padding, padding, padding);
        // The layout's android:hint goes to the text box.
        TypedArray hint = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        // getText(0) is null when the layout sets no hint, which leaves the field without one.
        contentView.setHint(hint.getText(0));
        // The TypedArray must be recycled once read.
        hint.recycle();
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        countView = new TextView(context);
        countView.setTextColor(Color.GRAY);
        countView.setGravity(Gravity.END);
        countView.setPadding(padding, 0, padding, padding);
        addView(countView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        // Fills the counter before any typing, showing "0/200" for an empty field.
        updateCount();
    }

    public void updateCount() {
        countView.setText(contentView.length() + "/" + MAX_COUNT);
    }

    public String getContentText() {
        return contentView.getText().toString();
    }

    public void setContentText(String text) {
        contentView.setText(text);
        // Puts the cursor after the last character of the new text.
        contentView.setSelection(contentView.length());
    }
}
