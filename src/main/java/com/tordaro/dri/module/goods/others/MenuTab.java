/*
 * Pairs a menu TextView with its value and a selected flag, and paints the view to match that flag
 * when applyStyle is called.
 */
package com.tordaro.dri.module.goods.others;

import android.graphics.Color;
import android.widget.TextView;

import com.tordaro.dri.R;

import java.io.Serializable;

/**
 * 类描述：选择菜单
 */
public class MenuTab implements Serializable {

    public TextView textView;
    public String val;
    public boolean seleced;

    /**
     * The constructor only stores the values; the view keeps its old look until applyStyle runs.
     */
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

    public boolean getSeleced() {
        return seleced;
    }

    /**
     * Chooses the text colour and the bordered background from seleced. setSeleced does not
     * repaint, so callers must call applyStyle after changing the flag.
     */
    public void applyStyle() {
        if (seleced) {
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
