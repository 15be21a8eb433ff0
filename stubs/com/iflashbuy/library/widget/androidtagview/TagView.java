/* Stand-in for the iflashbuy library's AndroidTagView TagView (com.iflashbuy.library.widget.androidtagview): one tag, its text and a cross that removes it. */
package com.iflashbuy.library.widget.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TagView extends LinearLayout {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        /**
         * Nothing in these stubs calls this, since their tags have no selection or dragging.
         */
        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    private final TextView textView;
    private final TextView crossView;

    public TagView(Context context, String text) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        setPadding(padding, padding / 2, padding / 2, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(12 * density);
        background.setStroke((int) density, Color.GRAY);
        setBackground(background);

        textView = new TextView(context);
        textView.setText(text);
        addView(textView);

        crossView = new TextView(context);
        crossView.setText("×");
        crossView.setPadding(padding / 2, 0, padding / 2, 0);
        addView(crossView);
    }

    public String getText() {
        return textView.getText().toString();
    }

    TextView getTextView() {
        return textView;
    }

    TextView getCrossView() {
        return crossView;
    }
}
