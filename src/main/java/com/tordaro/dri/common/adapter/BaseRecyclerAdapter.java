/*
 * Adapts ItemAdapter so subclasses bind rows against SmartViewHolder. Creation wraps the row view
 * in a new SmartViewHolder, and convert casts back and forwards to the abstract bind method.
 */
package com.tordaro.dri.common.adapter;

import android.view.ViewGroup;

import adapter.ItemAdapter;
import adapter.ViewHolder;

/**
 * One-layout adapter of the older list fragments: each row is bound through a SmartViewHolder.
 */
public abstract class BaseRecyclerAdapter<T> extends ItemAdapter<T> {

    public BaseRecyclerAdapter(int layoutId) {
        super(layoutId);
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the itemView of the holder ItemAdapter built is kept, so holders made here are
        // SmartViewHolders and the cast in convert holds.
        return new SmartViewHolder(super.onCreateViewHolder(parent, viewType).itemView);
    }

    @Override
    public void convert(ViewHolder holder, T item, int position) {
        onBindViewHolder((SmartViewHolder) holder, item, position);
    }
}
