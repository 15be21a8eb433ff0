/*
 * Pairs a TextView with a value and a selected flag, and paints the view to match the flag: white
 * text on the selected drawable, or #414141 text on the unselected one. The flag and the view's
 * look match only after updateStyle runs.
 */
package com.tordaro.dri.module.main.entity;

import android.graphics.Color;
import android.widget.TextView;

import com.tordaro.dri.R;

import java.io.Serializable;

public class MenuTab implements Serializable {

    public TextView textView;
    public String val;
    public boolean seleced;

    public MenuTab(TextView textView, String val, boolean seleced) {
        this.textView = textView;
        this.val = val;
        this.seleced = seleced;
    }

    public TextView getTextView() {
        return textView;
    }

    public String getVal() {
        return val;
    }

    public boolean isSeleced() {
        return seleced;
    }

    /**
     * Call this after setSeleced or a direct write to seleced, since those change only the flag. A
     * null textView throws NullPointerException here.
     */
    public void updateStyle() {
        if (this.seleced) {
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setBackgroundResource(R.drawable.tv_select_gray_border);
        } else {
            textView.setTextColor(Color.parseColor("#414141"));
            textView.setBackgroundResource(R.drawable.tv_unselect_gray_border);
        }
    }

    public void setSeleced(boolean seleced) {
        this.seleced = seleced;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setVal(String val) {
        this.val = val;
    }

}
