/*
 * Gives ViewHolder's view lookup, text setter and image setter shorter names that forward
 * unchanged to the inherited methods.
 */
package com.tordaro.dri.common.adapter;

import android.view.View;

import adapter.ViewHolder;

/**
 * Row holder of BaseRecyclerAdapter.
 */
public class SmartViewHolder extends ViewHolder {

    public SmartViewHolder(View itemView) {
        super(itemView);
    }

    public View findViewById(int viewId) {
        return getView(viewId);
    }

    public void text(int viewId, CharSequence text) {
        setText(viewId, text);
    }

    public void image(int viewId, int resId) {
        setImageResource(viewId, resId);
    }
}
