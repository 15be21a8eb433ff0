/*
 * A three-column grid whose keys come from the array given to setKeyboardKeys, each drawn as a
 * white 54dp-high cell. The grid's background shows through the one-pixel-per-density gaps as
 * lines between the keys. A tap on a cell passes its position and the string at that index of the
 * same array to the listener, if one is set. onMeasure makes the grid as tall as all its rows.
 */
package com.tordaro.dri.widget.board;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

/**
 * The pay password keypad: a three-column grid of the keys set by setKeyboardKeys. A tap reports
 * the key's position and text.
 */
public class Keyboard extends GridView {

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }

    public String[] keys = new String[0];
    public OnClickKeyboardListener onClickKeyboardListener;

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
        setBackgroundColor(0xFFD1D5DB);
        // Density in whole pixels, e.g. 3 px at density 3, so the gaps are about 1dp wide.
        int gap = (int) getResources().getDisplayMetrics().density;
        setHorizontalSpacing(gap);
        setVerticalSpacing(gap);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onClickKeyboardListener != null) {
                    // The grid position is the array index because the adapter shows keys in array
                    // order; the listener is optional.
                    onClickKeyboardListener.onKeyClick(position, keys[position]);
                }
            }
        });
    }

    /** In a ScrollView the height comes unbounded, and a GridView then measures one row only: take them all. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size must fit in 30 bits;
        // MAX_VALUE >> 2 is the largest such size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public void setKeyboardKeys(String[] keyboardKeys) {
        // The adapter below reads this field on every call, so the adapter and the click handler
        // use the same array.
        this.keys = keyboardKeys;
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return keys.length;
            }

            @Override
            public Object getItem(int position) {
                return keys[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused only if it is a TextView; every property is set again,
                // so reuse carries no old text over.
                TextView key = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                key.setText(keys[position]);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                key.setTextColor(Color.BLACK);
                key.setBackgroundColor(Color.WHITE);
                // 54dp in pixels, e.g. 108 px at density 2.
                key.setHeight((int) (54 * getResources().getDisplayMetrics().density));
                return key;
            }
        });
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        this.onClickKeyboardListener = listener;
    }
}
